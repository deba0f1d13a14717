package com.letv.bigstar.platform.biz.share;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class ShareToastListener
  implements PlatformActionListener
{
  /**
   * Cancelling shows no toast.
   */
  public void onCancel(Platform paramPlatform, int paramInt)
  {
    Log.i("", "");
  }

  public void onComplete(Platform paramPlatform, int paramInt, HashMap<String, Object> paramHashMap)
  {
    // The toast goes through the shared handler with a 500 ms delay instead of being shown
    // directly.
    ShareManager.handler.sendEmptyMessageDelayed(1, 500L);
  }

  public void onError(Platform paramPlatform, int paramInt, Throwable paramThrowable)
  {
    ShareManager.handler.sendEmptyMessageDelayed(2, 500L);
  }
}
