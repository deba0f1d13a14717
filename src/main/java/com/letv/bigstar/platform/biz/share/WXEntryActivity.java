/*
 * An empty subclass that inherits all of its WeChat callback handling from ShareSDK's
 * WechatHandlerActivity.
 */
package com.letv.bigstar.platform.biz.share;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity
{
}
