/*
 * Turns ShareSDK results for Sina Weibo shares into toasts. It posts code 1 on success or code 2
 * on error to ShareManager.handler with a 500 ms delay, while cancel only writes an empty log
 * entry.
 */
package com.letv.bigstar.platform.biz.share;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class ShareToastListener
  implements PlatformActionListener
{
  public void onCancel(Platform platform, int action)
  {
    Log.i("", "");
  }

  public void onComplete(Platform platform, int action, HashMap<String, Object> result)
  {
    ShareManager.handler.sendEmptyMessageDelayed(1, 500L);
  }

  public void onError(Platform platform, int action, Throwable throwable)
  {
    ShareManager.handler.sendEmptyMessageDelayed(2, 500L);
  }
}
