// Plain stand-in for Tencent MSDK, which is not rebuilt here.
package com.tencent.msdk.remote.api;

public class PersonInfo {
	public String nickName = "";
	public String pictureLarge = "";
}
