/*
 * Receives results for WeChat Moments shares. Success is logged, cancel prints a line, and each
 * error prints its class name.
 */
package com.letv.bigstar.platform.biz.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.letv.bigstar.platform.lib.log.LogGloble;

import java.util.HashMap;

final class WechatMomentsShareListener
  implements PlatformActionListener
{
  public void onCancel(Platform platform, int action)
  {
    System.out.println("取消操作");
  }

  public void onComplete(Platform platform, int action, HashMap<String, Object> result)
  {
    LogGloble.d("info", "微信分享操作成功");
  }

  public void onError(Platform platform, int action, Throwable throwable)
  {
    String errorName = throwable.getClass().getSimpleName();
    // Exceptions are matched by simple class name. Any of these three posts code 3, which
    // ShareHandler shows as a toast after 500 ms; other errors are only printed.
    if (("WechatClientNotExistException".equals(errorName)) || ("WechatTimelineNotSupportedException".equals(errorName)) || ("WechatFavoriteNotSupportedException".equals(errorName)))
      ShareManager.handler.sendEmptyMessageDelayed(3, 500L);
    System.out.println("失败:" + errorName);
  }
}
