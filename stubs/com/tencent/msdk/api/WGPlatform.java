// Plain stand-in for Tencent MSDK, which is not rebuilt here.
package com.tencent.msdk.api;

import android.content.Intent;
import android.util.Log;

import com.tencent.msdk.consts.EPlatform;

/**
 * Logs each call it is asked (tag MSDK) and keeps the observers through which the sign-in service's
 * side, a test or a run, delivers results.
 */
public class WGPlatform {
	private static final String TAG = "MSDK";
	public static WGPlatformObserver observer;
	public static WGADObserver adObserver;
	public static WGGroupObserver groupObserver;
	public static WGRealNameAuthObserver realNameAuthObserver;
	/** The account stored on the device; its flag is not 0 until a login is stored. */
	public static LoginRet loginRecord = new LoginRet();

	public static void WGSetObserver(WGPlatformObserver o) {
		observer = o;
	}

	public static void WGSetADObserver(WGADObserver o) {
		adObserver = o;
	}

	public static void WGSetGroupObserver(WGGroupObserver o) {
		groupObserver = o;
	}

	public static void WGSetRealNameAuthObserver(WGRealNameAuthObserver o) {
		realNameAuthObserver = o;
	}

	public static void WGGetLoginRecord(LoginRet ret) {
		ret.flag = loginRecord.flag;
		ret.platform = loginRecord.platform;
		ret.open_id = loginRecord.open_id;
		ret.token = loginRecord.token;
	}

	public static void handleCallback(Intent intent) {
		Log.i(TAG, "handleCallback " + intent);
	}

	public static void WGLogin(EPlatform platform) {
		// Only logs, unlike MSDK, where a login request ends with its result sent to
		// OnLoginNotify. Here no result follows.
		Log.i(TAG, "WGLogin " + platform);
	}

	public static void WGQrCodeLogin(EPlatform platform) {
		Log.i(TAG, "WGQrCodeLogin " + platform);
	}

	public static void WGLogout() {
		Log.i(TAG, "WGLogout");
	}

	public static void WGQueryQQMyInfo() {
		Log.i(TAG, "WGQueryQQMyInfo");
	}

	public static void WGQueryWXMyInfo() {
		Log.i(TAG, "WGQueryWXMyInfo");
	}

	public static void WGCloseAD(int scene) {
		Log.i(TAG, "WGCloseAD " + scene);
	}
}
