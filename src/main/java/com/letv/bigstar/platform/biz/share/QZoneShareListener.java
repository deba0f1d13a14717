package com.letv.bigstar.platform.biz.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.letv.bigstar.platform.lib.log.LogGloble;

import java.util.HashMap;

/**
 * Logs only, with the same success message as QQ; errors print without the throwable.
 */
final class QZoneShareListener
  implements PlatformActionListener
{
  public void onCancel(Platform paramPlatform, int paramInt)
  {
    System.out.println("取消操作");
  }

  public void onComplete(Platform paramPlatform, int paramInt, HashMap<String, Object> paramHashMap)
  {
    LogGloble.d("info", "QQ分享操作成功");
  }

  public void onError(Platform paramPlatform, int paramInt, Throwable paramThrowable)
  {
    System.out.println("失败:");
  }
}
