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
   * Bound to the looper of the thread that first loads this class; share listeners post codes 1 to
   * 3 here.
   */
  static Handler handler = new ShareHandler();

  // Writes the bundled logo to the root directory and returns its path.
  private static String saveLogo()
  {
    Bitmap localBitmap = BitmapUtil.ReadBitmapById(BaseApplication.getInstance(), R.drawable.logo);
    String str = FileUtils.getRootDir() + "bigstarlogo.jpg";
    try
    {
      OutputStream localOutputStream = new FileOutputStream(str);
      try
      {
        // Writes PNG data; the quality argument has no effect on PNG output.
        localBitmap.compress(Bitmap.CompressFormat.PNG, 100, localOutputStream);
        localOutputStream.flush();
      }
      finally
      {
        localOutputStream.close();
      }
    }
    catch (Exception localException)
    {
      // The path is returned even on failure, so the file may be missing or incomplete.
      LogGloble.e("ShareManager", localException.getMessage(), localException);
    }
    return str;
  }

  /**
   * The title also fills the site field; the second argument is the link and the third the image
   * URL.
   */
  public static void shareToQQ(String paramString1, String paramString2, String paramString3)
  {
    Platform localPlatform = ShareSDK.getPlatform("QQ");
    Platform.ShareParams localShareParams = new Platform.ShareParams();
    localShareParams.setTitle(paramString1);
    localShareParams.setSite(paramString1);
    localShareParams.setShareType(4);
    localShareParams.setTitleUrl(paramString2);
    localShareParams.setImageUrl(paramString3);
    localPlatform.setPlatformActionListener(new QQShareListener());
    localPlatform.share(localShareParams);
  }

  public static void shareToQZone(String paramString1, String paramString2, String paramString3)
  {
    Platform localPlatform = ShareSDK.getPlatform("QZone");
    Platform.ShareParams localShareParams = new Platform.ShareParams();
    localShareParams.setTitle(paramString1);
    localShareParams.setSite(paramString1);
    localShareParams.setShareType(4);
    localShareParams.setTitleUrl(paramString2);
    localShareParams.setImageUrl(paramString3);
    localPlatform.setPlatformActionListener(new QZoneShareListener());
    localPlatform.share(localShareParams);
  }

  public static void shareToSinaWeibo(String paramString1, String paramString2, String paramString3)
  {
    // This is the only share method that calls initSDK before getPlatform.
    ShareSDK.initSDK(BaseApplication.appContext);
    Platform localPlatform = ShareSDK.getPlatform("SinaWeibo");
    Platform.ShareParams localShareParams = new Platform.ShareParams();
    localShareParams.setText(paramString1 + paramString2);
    localShareParams.setImageUrl(paramString3);
    localShareParams.setShareType(4);
    // Unlike the other targets, this listener reports both success and failure by toast.
    localPlatform.setPlatformActionListener(new ShareToastListener());
    localPlatform.share(localShareParams);
  }

  public static void shareToWechat(String paramString1, String paramString2, String paramString3)
  {
    Platform localPlatform = ShareSDK.getPlatform("Wechat");
    Platform.ShareParams localShareParams = new Platform.ShareParams();
    localShareParams.setTitle(paramString1);
    localShareParams.setText(paramString1);
    localShareParams.setShareType(4);
    localShareParams.setUrl(paramString2);
    new File(saveLogo()).length();
    localShareParams.setImageUrl(paramString3);
    localPlatform.setPlatformActionListener(new WechatShareListener());
    localPlatform.share(localShareParams);
  }

  public static void shareToWechatMoments(String paramString1, String paramString2, String paramString3)
  {
    Platform localPlatform = ShareSDK.getPlatform("WechatMoments");
    Platform.ShareParams localShareParams = new Platform.ShareParams();
    localShareParams.setTitle(paramString1);
    localShareParams.setText(paramString1);
    localShareParams.setShareType(4);
    localShareParams.setUrl(paramString2);
    localShareParams.setImageUrl(paramString3);
    localPlatform.setPlatformActionListener(new WechatMomentsShareListener());
    localPlatform.share(localShareParams);
  }

  /**
   * Defaults to the bottom-panel layout rather than full screen.
   */
  public static void showShareWindow(Context paramContext, View paramView, String paramString1, String paramString2)
  {
    showShareWindow(paramContext, paramView, paramString1, paramString2, false);
  }

  /**
   * paramString1 becomes the share title and paramString2 the image URL passed to each target;
   * paramBoolean selects the full-screen layout.
   */
  public static void showShareWindow(Context paramContext, View paramView, String paramString1, String paramString2, boolean paramBoolean)
  {
    ShareItemClickListener localShareItemClickListener = new ShareItemClickListener(paramString1, paramString2);
    new SharePopWindow(paramContext, localShareItemClickListener, paramBoolean).show(paramContext, paramView);
  }
}
