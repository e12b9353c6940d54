/*
 * Receives MSDK group notifications and logs each one's flag, error code and description. WeChat
 * query, join and create results with a non-zero flag go to handleWXGroupNotifyErrorCode, which
 * rechecks the flag and switches on errorCode. A query reporting neither WeChat nor QQ logs a
 * platform error, and bind, unbind and QQ group-key results are only logged.
 */
package com.garvarel.catsanddogs.hoolai;

import com.tencent.msdk.api.GroupRet;
import com.tencent.msdk.api.WGGroupObserver;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.msdk.tools.Logger;

class MsdkGroupCallback implements WGGroupObserver {
	
	@Override
	public void OnQueryGroupInfoNotify(GroupRet groupRet) {
    Logger.d("flag:"+groupRet.flag + ";errorCode：" + groupRet.errorCode + ";desc:" +groupRet.desc);
    // GroupRet carries the platform as a number, so it is compared with the enum's val().
    if(EPlatform.ePlatform_Weixin.val() == groupRet.platform){
    	if(groupRet.flag != 0){
    		handleWXGroupNotifyErrorCode(groupRet);
    	}
    } else if(EPlatform.ePlatform_QQ.val() == groupRet.platform){
      if(groupRet.flag == 0 || 2002 == groupRet.errorCode || 2003 == groupRet.errorCode){
      }else{
      }
    	
    } else {
   	 Logger.d("查询失败，平台错误，请重试！");
    }
	}
	
	@Override
	public void OnBindGroupNotify(GroupRet groupRet) {
		Logger.d("flag:"+groupRet.flag + ";errorCode：" + groupRet.errorCode + ";desc:" +groupRet.desc);
		switch (groupRet.flag) {//根据返回码来判断请求发送是否成功。
        case 0://请求成功
            break;
        default:
            break;
		}
	}
  
	@Override
	public void OnUnbindGroupNotify(GroupRet groupRet) {
		Logger.d("flag:"+groupRet.flag + ";errorCode：" + groupRet.errorCode + ";desc:" +groupRet.desc);
		if(groupRet.flag == 0 || 2001 == groupRet.errorCode || 2003 == groupRet.errorCode || 2004 == groupRet.errorCode){
		}else{
		}
	}

	@Override
	public void OnQueryQQGroupKeyNotify(GroupRet groupRet) {
		Logger.d("flag:"+groupRet.flag + ";errorCode：" + groupRet.errorCode + ";desc:" +groupRet.desc);
		switch (groupRet.flag) {//根据返回码来判断请求发送是否成功。
        case 0://请求成功
            break;
        default:
            break;
		}
	}
	
	@Override
	public void OnJoinWXGroupNotify(GroupRet groupRet) {
		Logger.d("flag:"+groupRet.flag + ";errorCode：" + groupRet.errorCode + ";desc:" +groupRet.desc);
		if(groupRet.flag != 0){
    	handleWXGroupNotifyErrorCode(groupRet);
    }
	}

	@Override
	public void OnCreateWXGroupNotify(GroupRet groupRet) {
		Logger.d("flag:"+groupRet.flag + ";errorCode：" + groupRet.errorCode + ";desc:" +groupRet.desc);
		if(groupRet.flag != 0){
    	handleWXGroupNotifyErrorCode(groupRet);
    }
	}
	
	/**
	 * Every caller tests the flag first and this method tests it again, so a result with flag zero
	 * never reaches the errorCode switch.
	 */
	public void handleWXGroupNotifyErrorCode(GroupRet groupRet){
		if(groupRet.flag != 0){
			switch (groupRet.errorCode) {
				default:
					 break;
			}
		}
    
	}

}
