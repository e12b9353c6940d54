/*
 * Handles real-name verification results by printing them to standard output; success starts an
 * MSDK login with ePlatform_None, failure prints a further line for error code 101, and other
 * flags are only printed.
 */
package com.garvarel.catsanddogs.hoolai;

import com.tencent.msdk.api.RealNameAuthRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.api.WGRealNameAuthObserver;
import com.tencent.msdk.consts.EPlatform;

class MsdkRealNameAuthCallback implements WGRealNameAuthObserver {

	@Override
	public void OnRealNameAuthNotify(RealNameAuthRet ret) {
		System.out.println("ret:" + ret.toString());
		switch (ret.flag) {
		case 0:
			System.out.println("实名认证成功");
			 WGPlatform.WGLogin(EPlatform.ePlatform_None);
			break;
		case -1:
			System.out.println("实名认证失败");
			if (ret.errorCode == 101) {
				System.out.println("身份证不合法");
			}
			break;

		default:
			break;
		}
	}

}
