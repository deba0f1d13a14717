/*
 * When an image finishes loading, sets a blurred copy of it as the channel activity's header
 * background, only on platform versions above Jelly Bean; the stored image path is resolved
 * against the configured server address.
 */
package com.letv.bigstar.platform.biz.channel;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.utils.BitmapTools;
import com.letv.bigstar.platform.lib.utils.DeviceInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class BlurServerImageListener implements ImageLoadingListener
{
    final ChannelActivity activity;

    final String imageUrl;

    BlurServerImageListener(ChannelActivity activity, String imageUrl)
    {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onLoadingCancelled(String arg0, View arg1)
    {
    }

    @Override
    public void onLoadingComplete(String arg0, View arg1, Bitmap arg2)
    {
        // Strictly greater than JELLY_BEAN, so on that version and older the header background is
        // left unchanged.
        if (DeviceInfo.getSDKVersionNumber() > Build.VERSION_CODES.JELLY_BEAN)
        {
            // The callback's bitmap is ignored; imageUrl is appended to SystemConfig.SERVER_IP
            // before the synchronous reload, so it is treated as a server-relative path, and a
            // full URL here would get the prefix added in front of it.
            activity.headBg.setImageBitmap(BitmapTools.blurBitmap(activity,
                    ImageLoader.getInstance().loadImageSync(SystemConfig.SERVER_IP + imageUrl)));
        }
    }

    @Override
    public void onLoadingFailed(String arg0, View arg1, FailReason arg2)
    {

    }

    @Override
    public void onLoadingStarted(String arg0, View arg1)
    {

    }
}
