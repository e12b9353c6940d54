package com.tencent.tmgp.catsanddogs;

public final class BuildConfig { 
	public static final boolean DEBUG=false;
}
