// Plain stand-in for Tencent MSDK, which is not rebuilt here.
package com.tencent.msdk.api;

import java.util.ArrayList;
import java.util.List;

public class LoginRet {
	/** 0 is a successful login; -1 until a result is set. */
	public int flag = -1;
	public int platform;
	public String open_id = "";
	public List<TokenRet> token = new ArrayList<TokenRet>();
}
