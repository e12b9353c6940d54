// Plain stand-in for Tencent's login-report SDK (TDataMaster), which is not rebuilt here: it logs the report.
package com.tencent.tdm;

import android.util.Log;

import com.tencent.tdm.defines.UserInfo;

public class TDataMaster {
	private static final TDataMaster INSTANCE = new TDataMaster();

	public static TDataMaster getInstance() {
		return INSTANCE;
	}

	public void reportLogin(UserInfo info) {
		Log.i("TDataMaster", "reportLogin UserID=" + info.UserID + " NickName=" + info.NickName
				+ " Region=" + info.Region + " AccountType=" + info.AccountType);
	}
}
