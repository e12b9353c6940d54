/*
 * Drives the activity with Robolectric through the stub SDK. onCreate leaves its observers in
 * WGPlatform's static fields, and each test calls them with hand-built result objects. It then
 * counts the exact log lines the stubs write per tag (MSDK, Midas, AdSDK, TDataMaster), or reads
 * the latest toast. The activity, MsdkCallback and the stubs share static state, so launch resets
 * it before building each activity. The helpers play the SDK's side: storing an account and
 * delivering login, profile and wakeup results.
 */
package com.garvarel.catsanddogs.hoolai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.tencent.msdk.WeGame;
import com.tencent.msdk.api.ADRet;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.RealNameAuthRet;
import com.tencent.msdk.api.ShareRet;
import com.tencent.msdk.api.TokenRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.api.WakeupRet;
import com.tencent.msdk.remote.api.PersonInfo;
import com.tencent.msdk.remote.api.RelationRet;
import com.tencent.tmgp.catsanddogs.wxapi.WXEntryActivity;

import java.util.Date;
import java.util.TimeZone;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(org.robolectric.RobolectricTestRunner.class)
public class CatsAndDogsTest {
	private ActivityController<CatsAndDogs> controller;
	private CatsAndDogs game;

	/** Static state carries over between tests: each starts from a fresh launch. */
	@Before
	public void launch() {
		// Logging out clears the open id but sets isLoginOut, hence the reset on the next line.
		// The log clear below drops its WGLogout line.
		CatsAndDogs.tencentLoginOut();
		CatsAndDogs.isLoginOut = false;
		CatsAndDogs.isAutoLoginTipShowed = false;
		MsdkCallback.bIsFirstTimeLaungh = true;
		MsdkCallback.sLoginType = "First";
		// A fresh LoginRet has flag -1, so no account is stored on the device.
		WGPlatform.loginRecord = new LoginRet();
		ShadowLog.clear();
		// setup runs onCreate, so every test starts with one WGLogin ePlatform_None logged and
		// isCheckLogin true.
		controller = Robolectric.buildActivity(CatsAndDogs.class).setup();
		game = controller.get();
	}

	/**
	 * Counts the log lines of a tag whose message matches exactly since the last clear. Gives 0
	 * when there are none.
	 */
	private static int asked(String tag, String msg) {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(msg)) {
				n++;
			}
		}
		return n;
	}

	private static LoginRet login(int flag, int platform, String openId, int tokenType) {
		LoginRet ret = new LoginRet();
		ret.flag = flag;
		ret.platform = platform;
		ret.open_id = openId;
		TokenRet token = new TokenRet();
		token.type = tokenType;
		token.value = "token-" + openId;
		ret.token.add(token);
		return ret;
	}

	/** Stores the account on the device, as the SDK would, and delivers its login result. */
	private static void loginAs(int platform, String openId) {
		// The stored record carries token type 2 for QQ and 3 for WeChat, the delivered result
		// type 0. Both tokens read "token-" plus the open id, so loginAs(QQPLATID, "qq1") leaves
		// "token-qq1".
		WGPlatform.loginRecord = login(0, platform, openId, platform == WeGame.QQPLATID ? 2 : 3);
		WGPlatform.observer.OnLoginNotify(login(0, platform, openId, 0));
	}

	private static void loginFlag(int flag, int platform) {
		WGPlatform.observer.OnLoginNotify(login(flag, platform, "", 0));
	}

	private static void profile(String nickName) {
		RelationRet relation = new RelationRet();
		PersonInfo person = new PersonInfo();
		person.nickName = nickName;
		relation.persons.add(person);
		WGPlatform.observer.OnRelationNotify(relation);
		// Runs what the callbacks posted to the main looper, so their effects are in place before
		// the test checks them.
		ShadowLooper.idleMainLooper();
	}

	private static void wakeup(int flag, int platform) {
		WakeupRet ret = new WakeupRet();
		ret.flag = flag;
		ret.platform = platform;
		WGPlatform.observer.OnWakeupNotify(ret);
	}

	@Test
	public void startRegistersObserversAndChecksStoredLogin() {
		assertTrue(WGPlatform.observer instanceof MsdkCallback);
		assertTrue(WGPlatform.adObserver instanceof MsdkADCallback);
		assertTrue(WGPlatform.groupObserver instanceof MsdkGroupCallback);
		assertTrue(WGPlatform.realNameAuthObserver instanceof MsdkRealNameAuthCallback);
		assertEquals(game, Cocos2dxGLSurfaceView.getInstance().getContext());
		assertEquals("com.tencent.tmgp.catsanddogs", game.getPackageName());
		assertTrue(CatsAndDogs.isCheckLogin);
		assertEquals(1, asked("MSDK", "WGLogin ePlatform_None"));
	}

	@Test
	public void loginSuccessFillsPaymentAndAdDataPerPlatform() {
		loginAs(WeGame.QQPLATID, "qq1");
		assertEquals("token-qq1", game.userKey);
		assertEquals(1, asked("Midas", "init env=test log=true offerId=YOUR_MIDAS_OFFER_ID openId=qq1 openKey=token-qq1"
				+ " sessionId=openid sessionType=kp_actoken pf=wechat_qq-2001-android pfKey=pfKey"));
		assertEquals(1, asked("AdSDK", "setLoginData 0 YOUR_QQ_APP_ID qq1 0"));
		assertEquals(1, asked("MSDK", "WGQueryQQMyInfo"));
		assertEquals("授权成功！", ShadowToast.getTextOfLatestToast());

		CatsAndDogs.isCheckLogin = true;
		loginAs(WeGame.WXPLATID, "wx1");
		assertEquals(1, asked("Midas", "init env=test log=true offerId=YOUR_MIDAS_OFFER_ID openId=wx1 openKey=token-wx1"
				+ " sessionId=hy_gameid sessionType=wc_actoken pf=wechat_wx-2001-android pfKey=pfKey"));
		assertEquals(1, asked("AdSDK", "setLoginData 1 YOUR_WX_APP_ID wx1 1"));
		assertEquals(1, asked("MSDK", "WGQueryWXMyInfo"));
		// Still one toast, because only the QQ success above showed one.
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void loginWithoutStoredAccountEndsTheCheck() {
		// A successful result with no stored account (flag -1 from launch) ends the check as
		// failed and starts no payment init.
		WGPlatform.observer.OnLoginNotify(login(0, WeGame.QQPLATID, "qq1", 2));
		assertEquals(1, asked("MSDK", "javaCheckLoginFaildFinish None"));
		assertTrue(ShadowLog.getLogsForTag("Midas").isEmpty());
	}

	@Test
	public void loginOtherFlags() {
		loginFlag(-2, WeGame.QQPLATID);
		assertEquals(1, asked("MSDK", "javaCheckLoginFaildFinish None"));
		assertTrue(!CatsAndDogs.isCheckLogin);

		// With sLoginType "WeiXin", two -2 results during the check bring one WeChat login between
		// them, not two.
		MsdkCallback.sLoginType = "WeiXin";
		CatsAndDogs.isCheckLogin = true;
		loginFlag(-2, WeGame.WXPLATID);
		CatsAndDogs.isCheckLogin = true;
		loginFlag(-2, WeGame.WXPLATID);
		assertEquals(1, asked("MSDK", "WGLogin ePlatform_Weixin"));

		// Flag 2000 on WeChat turns into a QR-code login and shows no toast.
		loginFlag(2000, WeGame.WXPLATID);
		assertEquals(1, asked("MSDK", "WGQrCodeLogin ePlatform_Weixin"));
		assertNull(ShadowToast.getTextOfLatestToast());

		loginFlag(1001, WeGame.QQPLATID);
		assertEquals("登录授权失败！", ShadowToast.getTextOfLatestToast());
		assertTrue(CatsAndDogs.isLoginOut);
	}

	@Test
	public void profileFinishesGameLoginAndReportsAccountType() {
		CatsAndDogs.isLoginOut = true;
		loginAs(WeGame.QQPLATID, "qq1");
		// An empty nickname is reported as "空".
		profile("");
		assertEquals("qq1", CatsAndDogs.getTencentStatus());
		assertEquals(1, asked("MSDK", "tencentLoginFinish openId:qq1 nickName:空 headUrl:"));
		assertEquals(1, asked("AdSDK", "showFloatingAdView"));
		// AccountType is 0 for a QQ login and 1 for WeChat.
		assertEquals(1, asked("TDataMaster", "reportLogin UserID=qq1 NickName=空 Region=chinese server 1 AccountType=0"));
		assertTrue(!CatsAndDogs.isLoginOut);

		loginAs(WeGame.WXPLATID, "wx1");
		profile("Wx");
		assertEquals(1, asked("TDataMaster", "reportLogin UserID=wx1 NickName=Wx Region=chinese server 1 AccountType=1"));
		CatsAndDogs.tencentLoginOut();
		loginAs(WeGame.QQPLATID, "qq2");
		profile("Qq");
		assertEquals(1, asked("TDataMaster", "reportLogin UserID=qq2 NickName=Qq Region=chinese server 1 AccountType=0"));

		// A profile result with no persons changes neither the open id nor the report count.
		WGPlatform.observer.OnRelationNotify(new RelationRet());
		assertEquals("qq2", CatsAndDogs.getTencentStatus());
		assertEquals(3, ShadowLog.getLogsForTag("TDataMaster").size());
	}

	@Test
	public void wakeupRelogsInPerFlagAndPlatform() {
		// Flag 3003 on QQ with no game login only logs in. With an open id set, 3003 logs out
		// first and clears it.
		wakeup(3003, WeGame.QQPLATID);
		assertEquals(1, asked("MSDK", "WGLogin ePlatform_QQ"));
		game.tencentLoginFinish("wx1", "n", "");
		wakeup(3003, WeGame.WXPLATID);
		assertEquals(1, asked("MSDK", "WGLogout"));
		assertEquals(1, asked("MSDK", "WGLogin ePlatform_Weixin"));
		assertEquals("", CatsAndDogs.getTencentStatus());

		// Flag 3001 logs in only while no open id is set.
		wakeup(3001, WeGame.WXPLATID);
		assertEquals(2, asked("MSDK", "WGLogin ePlatform_Weixin"));
		game.tencentLoginFinish("wx1", "n", "");
		wakeup(3001, WeGame.WXPLATID);
		assertEquals(2, asked("MSDK", "WGLogin ePlatform_Weixin"));
		CatsAndDogs.isCheckLogin = false;
		loginFlag(-2, WeGame.WXPLATID);
		assertTrue(MsdkCallback.bIsNeedWeiXinAutoLogin);

		// After a QQ wakeup with flag 0 or 3004, which starts no login, the WeChat auto-login flag
		// is true after one -2 result and false after the next.
		for (int flag : new int[] {0, 3004}) {
			wakeup(flag, WeGame.QQPLATID);
			loginFlag(-2, WeGame.WXPLATID);
			assertTrue(MsdkCallback.bIsNeedWeiXinAutoLogin);
			loginFlag(-2, WeGame.WXPLATID);
			assertTrue(!MsdkCallback.bIsNeedWeiXinAutoLogin);
		}
		assertEquals(1, asked("MSDK", "WGLogin ePlatform_QQ"));
	}

	@Test
	public void qqWakeupAfterLogoutRelogsInOnLaterWakeupAndDropsItsResult() {
		// Logged out on the first launch, a QQ 3002 wakeup starts no login.
		CatsAndDogs.isLoginOut = true;
		wakeup(3002, WeGame.QQPLATID);
		assertEquals(0, asked("MSDK", "WGLogin ePlatform_QQ"));

		controller.newIntent(new Intent(Intent.ACTION_VIEW));
		wakeup(3002, WeGame.QQPLATID);
		assertEquals(1, asked("MSDK", "WGLogin ePlatform_QQ"));
		// The first failure after that login is dropped without a toast. The next one shows it.
		loginFlag(1001, WeGame.QQPLATID);
		assertNull(ShadowToast.getTextOfLatestToast());
		loginFlag(1001, WeGame.QQPLATID);
		assertEquals("登录授权失败！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSuccessGrantsRewardOnly() {
		// The type is set before the result arrives. A -1 result shows nothing, and a 0 result
		// passes the type to shareFinish and shows a toast.
		CatsAndDogs.sShareType = "Moments";
		ShareRet ret = new ShareRet();
		ret.flag = -1;
		WGPlatform.observer.OnShareNotify(ret);
		assertNull(ShadowToast.getTextOfLatestToast());
		ret.flag = 0;
		WGPlatform.observer.OnShareNotify(ret);
		assertEquals(1, asked("MSDK", "shareFinish Moments"));
		assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backPressClosesTheAdOfItsScene() {
		ADRet ret = new ADRet();
		ret.scene = 2;
		WGPlatform.adObserver.OnADBackPressedNotify(ret);
		assertEquals(1, asked("MSDK", "WGCloseAD 2"));
	}

	@Test
	public void realNameSuccessLogsInAgainAndFailureDoesNot() {
		// Drops the launch's WGLogin ePlatform_None line, so the count below starts at 0.
		ShadowLog.clear();
		RealNameAuthRet ret = new RealNameAuthRet();
		// A failed check (-1) starts no login. Success (0) logs in again with no platform chosen.
		ret.flag = -1;
		ret.errorCode = 101;
		WGPlatform.realNameAuthObserver.OnRealNameAuthNotify(ret);
		assertEquals(0, asked("MSDK", "WGLogin ePlatform_None"));
		ret.flag = 0;
		WGPlatform.realNameAuthObserver.OnRealNameAuthNotify(ret);
		assertEquals(1, asked("MSDK", "WGLogin ePlatform_None"));
	}

	@Test
	public void weChatEntryHandsItsIntentToMsdkAndFinishes() {
		Intent intent = new Intent().setClassName(game, "com.tencent.tmgp.catsanddogs.wxapi.WXEntryActivity");
		// Fails unless the manifest declares the entry activity under the app package.
		assertNotNull(game.getPackageManager().resolveActivity(intent, 0));
		Activity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
		assertEquals(1, asked("MSDK", "handleCallback " + intent));
		assertTrue(entry.isFinishing());
	}

	@Test
	public void crashExtrasCarryTheTime() {
		// The message ends with the current time as yyyy-MM-dd HH:mm:ss in the default zone.
		assertTrue(WGPlatform.observer.OnCrashExtMessageNotify()
				.matches("new Upload extra crashing message for bugly on \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		assertEquals("OnCrashExtDataNotify test crash java", new String(WGPlatform.observer.OnCrashExtDataNotify()));

		// A zone where it is now 15:xx: an afternoon crash shows its hour as 15, not 03.
		TimeZone zone = TimeZone.getDefault();
		// Epoch milliseconds / 3600000 % 24 is the UTC hour h, and (15 - h + 24) % 24 is the
		// offset that makes it 15. At 20 UTC that is 19, written as GMT-5. At 3 UTC it is 12,
		// written as GMT+12. So offsets stay in -11..+12.
		int offset = (int) ((15 - new Date().getTime() / 3600000 % 24 + 24) % 24);
		TimeZone.setDefault(TimeZone.getTimeZone("GMT" + (offset > 12 ? offset - 24 : "+" + offset)));
		try {
			// The hour 16 is allowed in case the clock passes 16:00 between setting the zone and
			// the call.
			assertTrue(WGPlatform.observer.OnCrashExtMessageNotify().matches(".* 1[56]:\\d\\d:\\d\\d"));
		} finally {
			// The default zone is JVM-wide, and restoring it keeps other tests on the old zone.
			TimeZone.setDefault(zone);
		}
	}
}
