// Plain stand-in for Tencent MSDK, which is not rebuilt here.
package com.tencent.msdk.api;

public interface WGADObserver {
	void OnADNotify(ADRet ret);

	void OnADBackPressedNotify(ADRet ret);
}
