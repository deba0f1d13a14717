/*
 * Receives ShareSDK results for QZone shares started by ShareManager.shareToQZone. Success goes to
 * the debug log, and cancel or error print a fixed line to standard output, with no toast shown.
 */
package com.letv.bigstar.platform.biz.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.letv.bigstar.platform.lib.log.LogGloble;

import java.util.HashMap;

final class QZoneShareListener
  implements PlatformActionListener
{
  public void onCancel(Platform platform, int action)
  {
    System.out.println("取消操作");
  }

  public void onComplete(Platform platform, int action, HashMap<String, Object> result)
  {
    LogGloble.d("info", "QQ分享操作成功");
  }

  public void onError(Platform platform, int action, Throwable throwable)
  {
    System.out.println("失败:");
  }
}
