/*
 * Bridges MSDK platform events to the game activity and to payment setup. A successful login
 * notification records the open id, configures the ad SDK and calls letUserLogin, which reads the
 * stored login record, initialises Midas payment and starts the QQ or WeChat profile query.
 * OnRelationNotify then takes the first returned person, hands open id, nickname and avatar to the
 * game on the GL thread and reports the login. Wake-up notifications set sLoginType and the
 * bIsFromGameCenter and bIsFromQQNotLogin flags, which change how the next login notification is
 * handled, so a wake-up must arrive before the login it is meant to affect. All state is static
 * and shared with CatsAndDogs.
 */
package com.garvarel.catsanddogs.hoolai;

import android.app.Activity;

import com.tencent.midas.api.APMidasPayAPI;
import com.tencent.midas.api.request.APMidasGameRequest;
import com.tencent.msdk.WeGame;
import com.tencent.msdk.api.CardRet;
import com.tencent.msdk.api.LocationRet;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.ShareRet;
import com.tencent.msdk.api.TokenRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.api.WGPlatformObserver;
import com.tencent.msdk.api.WakeupRet;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.msdk.remote.api.PersonInfo;
import com.tencent.msdk.remote.api.RelationRet;
import com.tencent.msdk.tools.Logger;
import com.tencent.singlegame.adsdk.AdSDK;
import com.tencent.tdm.TDataMaster;
import com.tencent.tdm.defines.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MsdkCallback implements WGPlatformObserver {
	
	 private static String sOpenId = "";
	 private static String sNickName = "";
	 private static String sHeadUrl = "";
	 /**
	  * Account type for reporting: 0 for a QQ login, 1 for WeChat, set in the flag-0 login branch
	  * and passed as AccountType in OnRelationNotify.
	  */
	 private static int nUserPf = 0;
	 /**
	  * Set only in OnWakeupNotify's QQ relogin path; it makes OnLoginNotify drop exactly one
	  * notification and clear the flag, skipping the usual resets.
	  */
	 private static boolean bIsFromQQNotLogin = false;
	 private static boolean bIsFromGameCenter = false;
	 /**
	  * Recomputed on each login notification that is not dropped; true only after a -2 WeChat
	  * result that followed a game-center wake-up while no login check was running.
	  */
	 public static boolean bIsNeedWeiXinAutoLogin = false;
	 public static boolean bIsFirstTimeLaungh = true;
	 /**
	  * Starts as "First" so a -2 login result during a check ends the check as failed; wake-ups
	  * overwrite it with "QQ", "WeiXin" or "None", and the WeChat retry clears it to "".
	  */
	 public static String sLoginType = "First";
	 public static final String LOCAL_ACTION = "com.tencent.tmgp.catsanddogs";
	 
   public static CatsAndDogs mainActivity;
	 
	 MsdkCallback(Activity activity) {
		 
    mainActivity = (CatsAndDogs)activity;
	 }
	 
	 public static void sendResult(String message) {
	 }
	 
	 
  /**
   * Reads the cached login record; flag 0 means a usable record, and any other flag ends the
   * pending login check as failed with "None".
   */
  public void letUserLogin(){
       LoginRet ret = new LoginRet();
       WGPlatform.WGGetLoginRecord(ret);
       
       if (ret.flag == 0)
       {
           final APMidasGameRequest initRequest = new APMidasGameRequest();
           mainActivity.offerId = "YOUR_MIDAS_OFFER_ID";
           mainActivity.userId = ret.open_id;
           mainActivity.pfKey = "pfKey";
           mainActivity.zoneId = "1";
           
           initRequest.offerId = mainActivity.offerId;
           initRequest.openId = mainActivity.userId;
           
           
           // Both the QQ token (type 2) and the WeChat token (type 3) go to userKey; if several
           // match, the last one in the list wins, and with none userKey keeps its earlier value.
           for (TokenRet tr : ret.token) 
           {
               switch (tr.type) 
               {
                   case 2:
                       /*QQ平台返回:QQ的access_token(string类型)*/
                      mainActivity.userKey = tr.value;
                       break;
                   case 3:
                       /*wx平台返回:wx的access_token(string类型)*/
                       mainActivity.userKey = tr.value;
                       break;
                   default:
                       break;
               }
           }

           // For a platform that is neither QQ nor WeChat, the session fields and pf keep whatever
           // the activity held before, and no profile query starts.
           if (ret.platform == WeGame.QQPLATID) 
           {
            mainActivity.sessionId = "openid";
            mainActivity.sessionType = "kp_actoken";
            mainActivity.pf = "wechat_qq-2001-android";
           	
            WGPlatform.WGQueryQQMyInfo();
           } else if (ret.platform == WeGame.WXPLATID) {
            mainActivity.sessionId = "hy_gameid";
            mainActivity.sessionType = "wc_actoken";
            mainActivity.pf = "wechat_wx-2001-android";
           	
            WGPlatform.WGQueryWXMyInfo();
           }

           initRequest.sessionId = mainActivity.sessionId;
           initRequest.sessionType = mainActivity.sessionType;
           initRequest.pf = mainActivity.pf;
           initRequest.openKey = mainActivity.userKey;
           initRequest.pfKey = mainActivity.pfKey;
           
           
           APMidasPayAPI.setEnv(mainActivity.env);
           APMidasPayAPI.setLogEnable(true);

           APMidasPayAPI.init(mainActivity,initRequest);
          
       } else {
       	
       	CatsAndDogs.javaCheckLoginFaildFinish("None");
       }
 	}
	
	@Override
	public void OnLoginNotify(LoginRet ret) {
		
		// Set by a QQ relogin in OnWakeupNotify; the resulting notification is dropped here
		// without resetting isCheckLogin or the other flags.
		if (bIsFromQQNotLogin) {
			
			bIsFromQQNotLogin = false;
		} else {
		  boolean bIsNeedWeiXinAutoLoginTmp = false;
			switch(ret.flag) {
		  case 0: { //登录成功
		      sOpenId = ret.open_id;
		      String appIdType = "0";
		      String appId = "YOUR_QQ_APP_ID";
		      int loginType = 0;
		      // The defaults are the QQ values; a WeChat login switches all four, so AdSDK gets
		      // ("1", the WeChat app id, openId, 1).
		      nUserPf = 0;
		      if(ret.platform == WeGame.WXPLATID){ 
		          appIdType = "1";
		          appId = "YOUR_WX_APP_ID";
		          loginType = 1;
		          nUserPf = 1;
		      }
		      
		      AdSDK.setLoginData(appIdType, appId, sOpenId, loginType);
		      
		      letUserLogin();

		      if(CatsAndDogs.isCheckLogin && !CatsAndDogs.isAutoLoginTipShowed){
		          CatsAndDogs.isAutoLoginTipShowed = true;
		          CatsAndDogs.javaShowMsg("授权成功！");
		      }
		     
          break;
       }
			// A WeChat retry on -2 happens only once: sLoginType is cleared before retrying, so a
			// second -2 matches neither branch below.
			case -2:{
				
				if (bIsFromGameCenter && ret.platform == WeGame.WXPLATID) {
					
				  if (!CatsAndDogs.isCheckLogin) {
					
				      bIsNeedWeiXinAutoLoginTmp = true;
				  }
				}
				
				if (sLoginType.equals("WeiXin") && CatsAndDogs.isCheckLogin) {
					
					sLoginType = "";
          mainActivity.javaTencentAutoReLogin("WeiXin");
				} else if (sLoginType.equals("First") && CatsAndDogs.isCheckLogin) {
				
          CatsAndDogs.javaCheckLoginFaildFinish("None");	
				}
				break;
			}
		  case 3005:{
              break;
		     }
		  case 2000:
		  	WGPlatform.WGQrCodeLogin(EPlatform.ePlatform_Weixin);
          break;
		  default:
		      CatsAndDogs.javaShowMsg("登录授权失败！");
		      CatsAndDogs.tencentLoginOut();
		      break;
		    	 }
		
			   // Runs for every notification that is not dropped: the check ends, the game-center
			   // flag resets, and the WeChat auto-login flag takes this notification's result, so
			   // it never carries over to the next one.
			   CatsAndDogs.isCheckLogin = false; 
		     bIsFromGameCenter = false;
		     
		     if (bIsNeedWeiXinAutoLoginTmp) {
					
				    bIsNeedWeiXinAutoLogin = true;
				  } else {
						
   		        bIsNeedWeiXinAutoLogin = false;
				  }
		}
		
	}

	@Override
	public void OnShareNotify(ShareRet ret) {
		
		switch (ret.flag) {//根据返回码来判断分享标识
		  case 0:
		  {//分享成功
			  CatsAndDogs.shareFinish(CatsAndDogs.sShareType);
		    CatsAndDogs.javaShowMsg("分享成功！");
		    break;
		  }
		  case -1:
		  case -2:
		      break;  
		  default:
		      break;
		       }
	}

	@Override
	public void OnWakeupNotify(WakeupRet ret) {
		
		sLoginType = "None";
	  if (ret.platform == WeGame.QQPLATID) {
	  	sLoginType = "QQ";
	  } else if (ret.platform == WeGame.WXPLATID) {
	  	
	  	sLoginType = "WeiXin";
	  }
		
		// Flags 0 and 3004 only mark the wake-up as coming from the game center; any other flag
		// may relogin, take the different-account path, set that same flag, or do nothing.
		if (ret.flag != 0 && 3004 != ret.flag) {
			
			if (3002 == ret.flag) {
				
				if (sLoginType.equals("WeiXin")) {
				  mainActivity.javaTencentAutoReLogin(sLoginType);
				} else if (sLoginType.equals("QQ") && CatsAndDogs.isLoginOut && !bIsFirstTimeLaungh) {
					
					bIsFromQQNotLogin = true;
				  mainActivity.javaTencentAutoReLogin(sLoginType);
				}
			} else if (ret.flag == 3003) {
				
				if (CatsAndDogs.getTencentStatus().equals("")) {
					mainActivity.javaTencentAutoReLogin(sLoginType);
				} else {
					
					mainActivity.javaTencentDiffAccount(sLoginType);
				}
				
			} else if (ret.flag == 3001) {
				
				// For 3001, WeChat with a non-empty status only marks a game-center wake-up, which
				// a later -2 login result can turn into WeChat auto-login; every other platform,
				// including "None", relogs in.
				if (sLoginType.equals("WeiXin")) {
					
					if (CatsAndDogs.getTencentStatus().equals("")) { 
					  mainActivity.javaTencentAutoReLogin(sLoginType);
					} else {
						
						bIsFromGameCenter = true;
					}
				} else {
					mainActivity.javaTencentAutoReLogin(sLoginType);
				}
			}   else {
				
	      // Unlisted non-zero flags relogin with whatever sLoginType was derived above, even
	      // "None".
	      mainActivity.javaTencentAutoReLogin(sLoginType);
			}
		} else {
			
			bIsFromGameCenter = true;
		}
	}

	@Override
	public String OnCrashExtMessageNotify() {
		Logger.d(String.format(Locale.CHINA, "OnCrashExtMessageNotify called"));
		// The pattern uses the device's default locale and time zone, so the message carries local
		// time.
		SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
		return "new Upload extra crashing message for bugly on "+time.format(new Date());
	}

	@Override
	public byte[] OnCrashExtDataNotify() {
		return "OnCrashExtDataNotify test crash java".getBytes();
	}
	
	@Override
	public void OnRelationNotify(RelationRet relationRet) {
		
		// Null or empty results are ignored, so finishing the login, showing the floating ad and
		// reporting happen only when at least one person is returned.
		if (relationRet != null && relationRet.persons != null
				&& relationRet.persons.size() > 0) {
			final PersonInfo pUser = relationRet.persons.get(0);
			
			sNickName = pUser.nickName;
			if (sNickName.equals("")){
	      sNickName = "空";
			}
			sHeadUrl = pUser.pictureLarge;
	    // tencentLoginFinish runs later on the GL render thread and reads the static fields as
	    // they are at that moment, not when the event is queued.
	    Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
	            @Override
	            public void run() {
	          	  mainActivity.tencentLoginFinish(sOpenId,sNickName,sHeadUrl);
	            }
	        });
	
	    AdSDK.showFloatingAdView();
			UserInfo info = new UserInfo();
			info.UserID = sOpenId;
			info.NickName = sNickName;
			info.Region = "chinese server 1";
			info.AccountType = nUserPf; // 0 QQ, 1 WeChat
			TDataMaster.getInstance().reportLogin(info);
	      
			// Clearing isLoginOut blocks the QQ 3002 relogin path in OnWakeupNotify until the flag
			// is set true again.
			CatsAndDogs.isLoginOut = false;
		}
	}
	
	@Override
	public void OnFeedbackNotify(int flag, String desc){
		Logger.d(String.format(Locale.CHINA, "flag: %d; desc: %s;", flag, desc));
	}
	
	@Override
	public void OnLocationNotify(RelationRet relationRet) { 
		Logger.d(relationRet);
		}

	@Override
	public void OnLocationGotNotify(LocationRet locationRet) {
		Logger.d(locationRet.toString());
	}
	
	@Override
	public void OnAddWXCardNotify(CardRet ret) {
		Logger.d(ret.toString());
		if (0 == ret.flag) {
			// 卡包添加成功
			Logger.d(ret.toString());
		} else {
			// 卡包添加失败
			Logger.d(ret.toString());
		}

	}
 
}
