// Plain stand-in for Tencent MSDK, which is not rebuilt here.
package com.tencent.msdk.api;

public interface WGGroupObserver {
	void OnQueryGroupInfoNotify(GroupRet groupRet);

	void OnBindGroupNotify(GroupRet groupRet);

	void OnUnbindGroupNotify(GroupRet groupRet);

	void OnQueryQQGroupKeyNotify(GroupRet groupRet);

	void OnJoinWXGroupNotify(GroupRet groupRet);

	void OnCreateWXGroupNotify(GroupRet groupRet);
}
