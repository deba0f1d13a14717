/*
 * When an image finishes loading, sets a blurred copy of it as the channel activity's header
 * background, only on platform versions above Jelly Bean; cancel, failure and start events do
 * nothing.
 */
package com.letv.bigstar.platform.biz.channel;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import com.letv.bigstar.platform.lib.utils.BitmapTools;
import com.letv.bigstar.platform.lib.utils.DeviceInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class BlurImageListener implements ImageLoadingListener
{
    final ChannelActivity activity;

    final String imageUrl;

    BlurImageListener(ChannelActivity activity, String imageUrl)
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
            // The bitmap passed to this callback is not used; the image is loaded again
            // synchronously from the stored URL and that result is what gets blurred.
            activity.headBg.setImageBitmap(BitmapTools.blurBitmap(activity,
                    ImageLoader.getInstance().loadImageSync(imageUrl)));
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
