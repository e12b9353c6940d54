// Plain stand-in for Tencent MSDK, which is not rebuilt here.
package com.tencent.msdk.api;

public class LocationRet {
	public int flag;
	public int platform;
	public double longitude;
	public double latitude;
}
