// Plain stand-in for Tencent's login-report SDK (TDataMaster), which is not rebuilt here.
package com.tencent.tdm.defines;

public class UserInfo {
	public String UserID = "";
	public String NickName = "";
	public String Region = "";
	public int AccountType;
}
