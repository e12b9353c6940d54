// Plain stand-in for Tencent MSDK, which is not rebuilt here.
package com.tencent.msdk.api;

public class GroupRet {
	public int flag;
	public int errorCode;
	public String desc = "";
	public int platform;
}
