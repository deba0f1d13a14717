package com.letv.bigstar.platform.biz.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.letv.bigstar.platform.lib.log.LogGloble;

import java.util.HashMap;

/**
 * Success and cancel are only logged; only certain errors reach the user.
 */
final class WechatShareListener
  implements PlatformActionListener
{
  public void onCancel(Platform paramPlatform, int paramInt)
  {
    System.out.println("取消操作");
  }

  public void onComplete(Platform paramPlatform, int paramInt, HashMap<String, Object> paramHashMap)
  {
    LogGloble.d("info", "微信分享操作成功");
  }

  public void onError(Platform paramPlatform, int paramInt, Throwable paramThrowable)
  {
    String str = paramThrowable.getClass().getSimpleName();
    // Errors are matched by simple class name; only these three show the install-or-upgrade toast,
    // any other is just printed.
    if (("WechatClientNotExistException".equals(str)) || ("WechatTimelineNotSupportedException".equals(str)) || ("WechatFavoriteNotSupportedException".equals(str)))
      ShareManager.handler.sendEmptyMessageDelayed(3, 500L);
    System.out.println("失败:" + str);
  }
}
