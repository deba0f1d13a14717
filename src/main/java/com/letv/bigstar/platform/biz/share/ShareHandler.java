/*
 * Shows a centered toast for codes posted through ShareManager.handler. Codes 1 and 2 come from
 * ShareToastListener's success and error callbacks, and code 3 comes from the WeChat listeners
 * when the client is missing or unsupported; other codes are ignored.
 */
package com.letv.bigstar.platform.biz.share;

import android.os.Handler;
import android.os.Message;

import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.lib.dialog.ToastUtil;

final class ShareHandler extends Handler
{
  public void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    if (msg.what == 1)
      ToastUtil.getInstance().toastInCenter(BaseApplication.getInstance(), "分享成功");
    else if (msg.what == 2)
      ToastUtil.getInstance().toastInCenter(BaseApplication.getInstance(), "分享失败");
    else if (msg.what == 3)
      ToastUtil.getInstance().toastInCenter(BaseApplication.getInstance(), "您还没有安装微信客户端或者当前微信版本过低");
  }
}
