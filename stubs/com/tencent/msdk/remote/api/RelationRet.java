// Plain stand-in for Tencent MSDK, which is not rebuilt here.
package com.tencent.msdk.remote.api;

import java.util.ArrayList;
import java.util.List;

public class RelationRet {
	public List<PersonInfo> persons = new ArrayList<PersonInfo>();
}
