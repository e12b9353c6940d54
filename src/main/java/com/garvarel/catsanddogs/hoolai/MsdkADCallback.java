/*
 * Receives MSDK advertisement notifications: an ordinary notify is only logged, while a back-press
 * notify is logged and then closes the ad for the scene the result reports.
 */
package com.garvarel.catsanddogs.hoolai;

import com.tencent.msdk.api.ADRet;
import com.tencent.msdk.api.WGADObserver;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.tools.Logger;

class MsdkADCallback implements WGADObserver {

	@Override
	public void OnADNotify(ADRet ret) {
		Logger.d("MsdkADCallback OnADNotify:" + ret.toString());
	}

	@Override
	public void OnADBackPressedNotify(ADRet ret) {
    Logger.d("MsdkADCallback OnADBackPressedNotify:"+ret.toString());
		WGPlatform.WGCloseAD(ret.scene);
	}

}
