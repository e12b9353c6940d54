/*
 * Supplies the wxapi entry activity the WeChat SDK expects, inheriting all behaviour from MSDK's
 * base class.
 */
package com.tencent.tmgp.catsanddogs.wxapi;

import com.tencent.msdk.weixin.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {
}
