// Plain stand-in for Tencent's ad SDK, which is not rebuilt here: it shows no ad, it logs what it is asked.
package com.tencent.singlegame.adsdk;

import android.util.Log;

public class AdSDK {
	public static void setLoginData(String appIdType, String appId, String openId, int loginType) {
		Log.i("AdSDK", "setLoginData " + appIdType + " " + appId + " " + openId + " " + loginType);
	}

	public static void showFloatingAdView() {
		Log.i("AdSDK", "showFloatingAdView");
	}
}
