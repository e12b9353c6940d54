// Plain stand-in for Tencent Midas payment, which is not rebuilt here: it makes no payment, nothing is paid.
package com.tencent.midas.api;

import android.app.Activity;
import android.util.Log;

import com.tencent.midas.api.request.APMidasGameRequest;

public class APMidasPayAPI {
	private static String env = "";
	private static boolean logEnable = false;

	public static void setEnv(String e) {
		env = e;
	}

	public static void setLogEnable(boolean enable) {
		logEnable = enable;
	}

	public static void init(Activity activity, APMidasGameRequest r) {
		Log.i("Midas", "init env=" + env + " log=" + logEnable + " offerId=" + r.offerId + " openId=" + r.openId
				+ " openKey=" + r.openKey + " sessionId=" + r.sessionId + " sessionType=" + r.sessionType
				+ " pf=" + r.pf + " pfKey=" + r.pfKey);
	}
}
