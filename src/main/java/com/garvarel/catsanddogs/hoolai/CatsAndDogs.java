/*
 * Runs the game's activity and ties it to the Tencent login SDK. onCreate hands four observers to
 * WGPlatform, passes on the launch intent and asks for a login with no platform chosen. The
 * MsdkCallback handlers receive the results and read and set the static flags declared here. The
 * game calls the instance methods to log in again by platform name, switch account or record a
 * finished game login. getTencentStatus then reports that login's open id.
 */
package com.garvarel.catsanddogs.hoolai;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.msdk.tools.Logger;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: registers the MSDK observers, starts the login check with the stored account
 * and answers the callbacks for the game.
 */
public class CatsAndDogs extends Cocos2dxActivity {
	
	/**
	 * userKey holds the token of a successful login, as the tests check.
	 */
	public String offerId = "";
	public String userId = "";
	public String userKey = "";
	public String pfKey = "";
	public String zoneId = "";
	public String sessionId = "";
	public String sessionType = "";
	public String pf = "";
	public String env = "test"; // Midas's sandbox
	/**
	 * Static and shared with MsdkCallback: true from launch until the stored-account check ends.
	 */
	public static boolean isCheckLogin = false;
	public static boolean isAutoLoginTipShowed = false;
	/**
	 * Set by tencentLoginOut and by a failed login (flag 1001). Cleared once a profile result
	 * finishes the game login.
	 */
	public static boolean isLoginOut = false;
	/**
	 * Must be set before a share result arrives, since a successful share passes it back through
	 * shareFinish.
	 */
	public static String sShareType = "";
	private static String sTencentOpenId = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The observers go in first, so the intent and the login below have receivers for their
		// results.
		WGPlatform.WGSetObserver(new MsdkCallback(this));
		WGPlatform.WGSetADObserver(new MsdkADCallback());
		WGPlatform.WGSetGroupObserver(new MsdkGroupCallback());
		WGPlatform.WGSetRealNameAuthObserver(new MsdkRealNameAuthCallback());
		WGPlatform.handleCallback(getIntent());
		
		// A -2 result ends the check through OnLoginNotify.
		isCheckLogin = true;
		WGPlatform.WGLogin(EPlatform.ePlatform_None);
	}
	
	/** A wakeup while the game runs, so no longer the first launch. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// With this false, a QQ wakeup with flag 3002 after a logout logs in again. On the first
		// launch it does not.
		MsdkCallback.bIsFirstTimeLaungh = false;
		WGPlatform.handleCallback(intent);
	}
	
	/**
	 * Needs MsdkCallback.mainActivity to be non-null. Showing goes through the UI thread, so any
	 * thread may call this.
	 */
	public static void javaShowMsg(final String msg) {
		MsdkCallback.mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(MsdkCallback.mainActivity, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	public void tencentLoginFinish(String openId, String nickName, String headUrl) {
		sTencentOpenId = openId;
		Logger.d("tencentLoginFinish openId:" + openId + " nickName:" + nickName + " headUrl:" + headUrl);
	}
	
	/** The open id the game plays as, "" while none. */
	public static String getTencentStatus() {
		return sTencentOpenId;
	}
	
	public static void tencentLoginOut() {
		WGPlatform.WGLogout();
		isLoginOut = true;
		sTencentOpenId = "";
	}
	
	public void javaTencentAutoReLogin(String type) {
		EPlatform platform = EPlatform.ePlatform_None;
		// Names must match exactly and case matters: "Weixin" falls back to ePlatform_None, and a
		// null type throws.
		if (type.equals("QQ")) {
			platform = EPlatform.ePlatform_QQ;
		} else if (type.equals("WeiXin")) {
			platform = EPlatform.ePlatform_Weixin;
		}
		WGPlatform.WGLogin(platform);
	}
	
	public void javaTencentDiffAccount(String type) {
		// Logging out first sets isLoginOut and clears the open id before the new login starts.
		tencentLoginOut();
		javaTencentAutoReLogin(type);
	}
	
	public static void javaCheckLoginFaildFinish(String type) {
		Logger.d("javaCheckLoginFaildFinish " + type);
	}
	
	public static void shareFinish(String type) {
		Logger.d("shareFinish " + type);
	}
}
