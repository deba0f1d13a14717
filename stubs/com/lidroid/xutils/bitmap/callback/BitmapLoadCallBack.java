// Stand-in for xUtils' BitmapLoadCallBack: told on the main thread when BitmapUtils has loaded
// an image for a view, or failed to; it then shows the image itself.
package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.view.View;

public abstract class BitmapLoadCallBack<T extends View> {
    public abstract void onLoadCompleted(T container, String uri, Bitmap bitmap);

    public abstract void onLoadFailed(T container, String uri);
}
