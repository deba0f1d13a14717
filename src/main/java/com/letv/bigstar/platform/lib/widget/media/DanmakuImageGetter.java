/*
 * Html image getter that supplies no drawable for any image source.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.graphics.drawable.Drawable;
import android.text.Html;

public class DanmakuImageGetter implements Html.ImageGetter {

    @Override
    public Drawable getDrawable(String source) {
        return null;
    }

}
