// Plain stand-in for Tencent MSDK, which is not rebuilt here.
package com.tencent.msdk.api;

import com.tencent.msdk.remote.api.RelationRet;

/**
 * Callbacks an implementer supplies to receive login, share, wakeup, relation and location
 * results, and to return extra crash-report data.
 */
public interface WGPlatformObserver {
	void OnLoginNotify(LoginRet ret);

	void OnShareNotify(ShareRet ret);

	void OnWakeupNotify(WakeupRet ret);

	String OnCrashExtMessageNotify();

	byte[] OnCrashExtDataNotify();

	void OnRelationNotify(RelationRet relationRet);

	void OnFeedbackNotify(int flag, String desc);

	void OnLocationNotify(RelationRet relationRet);

	void OnLocationGotNotify(LocationRet locationRet);

	void OnAddWXCardNotify(CardRet ret);
}
