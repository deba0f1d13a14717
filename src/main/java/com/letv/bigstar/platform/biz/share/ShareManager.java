/*
 * Starts shares to five ShareSDK platforms and opens the picker that leads to them.
 * showShareWindow builds a ShareItemClickListener holding the title and image URL and hands it to
 * a SharePopWindow. A grid tap then calls the matching shareTo method, which fills
 * Platform.ShareParams, attaches a per-platform listener and calls share. Results come back
 * through those listeners, and the ones that notify the user post codes to the shared handler,
 * which ShareHandler turns into toasts.
 */
package com.letv.bigstar.platform.biz.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.lib.log.LogGloble;
import com.letv.bigstar.platform.lib.utils.FileUtils;
import com.letv.bigstar.platform.lib.utils.imgshow.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ShareManager
{
  public static String defaultText = "大咖台";
  /**
   * This handler is shared by ShareToastListener and the WeChat listeners. Because it is created
   * at class load with no looper argument, it posts to the looper of the thread that first loads
   * ShareManager.
   */
  static Handler handler = new ShareHandler();

  // Writes the bundled logo to the root directory and returns its path.
  private static String saveLogo()
  {
    Bitmap bitmap = BitmapUtil.ReadBitmapById(BaseApplication.getInstance(), R.drawable.logo);
    String path = FileUtils.getRootDir() + "bigstarlogo.jpg";
    try
    {
      OutputStream out = new FileOutputStream(path);
      try
      {
        // The stream is closed in the finally block, so a failed compress does not leave it open.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.flush();
      }
      finally
      {
        out.close();
      }
    }
    catch (Exception e)
    {
      // Any failure, including a null bitmap, is only logged, and the path is still returned even
      // if no file was written.
      LogGloble.e("ShareManager", e.getMessage(), e);
    }
    return path;
  }

  public static void shareToQQ(String title, String url, String imageUrl)
  {
    Platform platform = ShareSDK.getPlatform("QQ");
    Platform.ShareParams params = new Platform.ShareParams();
    params.setTitle(title);
    // QQ takes the title both as the title and as the site name, with the link set as the title
    // URL.
    params.setSite(title);
    params.setShareType(4);
    params.setTitleUrl(url);
    params.setImageUrl(imageUrl);
    platform.setPlatformActionListener(new QQShareListener());
    platform.share(params);
  }

  public static void shareToQZone(String title, String url, String imageUrl)
  {
    Platform platform = ShareSDK.getPlatform("QZone");
    Platform.ShareParams params = new Platform.ShareParams();
    params.setTitle(title);
    params.setSite(title);
    params.setShareType(4);
    params.setTitleUrl(url);
    params.setImageUrl(imageUrl);
    platform.setPlatformActionListener(new QZoneShareListener());
    platform.share(params);
  }

  public static void shareToSinaWeibo(String title, String url, String imageUrl)
  {
    // Only the Weibo path initializes the SDK with the application context before it looks up its
    // platform.
    ShareSDK.initSDK(BaseApplication.appContext);
    Platform platform = ShareSDK.getPlatform("SinaWeibo");
    Platform.ShareParams params = new Platform.ShareParams();
    // Weibo gets no separate title or URL field. The link is appended to the title with no
    // separator, so title "abc" and url "u" give the text "abcu".
    params.setText(title + url);
    params.setImageUrl(imageUrl);
    params.setShareType(4);
    platform.setPlatformActionListener(new ShareToastListener());
    platform.share(params);
  }

  public static void shareToWechat(String title, String url, String imageUrl)
  {
    Platform platform = ShareSDK.getPlatform("Wechat");
    Platform.ShareParams params = new Platform.ShareParams();
    params.setTitle(title);
    params.setText(title);
    params.setShareType(4);
    params.setUrl(url);
    new File(saveLogo()).length();
    params.setImageUrl(imageUrl);
    platform.setPlatformActionListener(new WechatShareListener());
    platform.share(params);
  }

  public static void shareToWechatMoments(String title, String url, String imageUrl)
  {
    Platform platform = ShareSDK.getPlatform("WechatMoments");
    Platform.ShareParams params = new Platform.ShareParams();
    params.setTitle(title);
    params.setText(title);
    params.setShareType(4);
    params.setUrl(url);
    params.setImageUrl(imageUrl);
    platform.setPlatformActionListener(new WechatMomentsShareListener());
    platform.share(params);
  }

  public static void showShareWindow(Context context, View anchor, String title, String imageUrl)
  {
    // Defaults to the bottom panel rather than the full-screen one.
    showShareWindow(context, anchor, title, imageUrl, false);
  }

  /**
   * title and imageUrl are passed to each target as the share title and image URL;
   * fullScreen selects the full-screen layout.
   */
  public static void showShareWindow(Context context, View anchor, String title, String imageUrl, boolean fullScreen)
  {
    ShareItemClickListener listener = new ShareItemClickListener(title, imageUrl);
    // A new window is built on every call. The context is passed again because show uses it to
    // load the panel's slide-in animation.
    new SharePopWindow(context, listener, fullScreen).show(context, anchor);
  }
}
