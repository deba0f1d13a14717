/*
 * Decodes a raw resource into a Bitmap in a 16-bit pixel format, and closes the stream whether or
 * not decoding succeeds.
 */
package com.letv.bigstar.platform.lib.utils.imgshow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片读取
 */
public class BitmapUtil {

    /**
     * 以省内存的方式读取本地资源图片
     */
    public static Bitmap ReadBitmapById(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha channel, so any
        // transparent areas are lost.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                // 关闭失败不影响已读出的图片
            }
        }
    }
}
