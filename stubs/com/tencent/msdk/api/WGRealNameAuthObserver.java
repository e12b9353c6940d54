// Plain stand-in for Tencent MSDK, which is not rebuilt here.
package com.tencent.msdk.api;

public interface WGRealNameAuthObserver {
	void OnRealNameAuthNotify(RealNameAuthRet ret);
}
