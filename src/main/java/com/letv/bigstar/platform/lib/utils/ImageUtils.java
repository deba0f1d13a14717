/*
 * Displays remote images through the shared Universal Image Loader instance and reads size facts
 * out of image URLs. getImageSize pulls a width-by-height pair out of the last path segment, and
 * isLongPic builds on it to flag images more than three times as tall as they are wide. isGif
 * checks the extension and ignores any query string. toRoundBitmap draws the centered square of a
 * bitmap, masked to a circle, onto a new bitmap.
 */
package com.letv.bigstar.platform.lib.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 图片加载与图片地址工具。服务器图片文件名带尺寸，如 /img/a_640x480.jpg。
 */
public class ImageUtils {

    /**
     * Two digit runs joined by x, X or *; group 1 is the width and group 2 the height, so
     * "640x480" gives 640 and 480.
     */
    private static final Pattern SIZE_PATTERN = Pattern.compile("(\\d+)[xX*](\\d+)");

    /**
     * 加载图片，加载中显示 placeholder，失败显示 error
     */
    public static void loadImage(ImageView imageView, String url, int placeholder, int error) {
        // Empty URLs and failed loads both show the error image, and results go to both the memory
        // cache and the disk cache.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder).showImageForEmptyUri(error).showImageOnFail(error)
                .cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    /**
     * 加载 GIF 原图（ImageView 显示其首帧）
     */
    public static void loadGifImage(ImageView imageView, String url, int placeholder, int error) {
        // Unlike loadImage, memory caching is not requested here, so only the disk cache is used.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder).showImageForEmptyUri(error).showImageOnFail(error)
                .cacheOnDisk(true).build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    /**
     * 从文件名中取宽高 {w, h}，取不到返回 null
     */
    public static String[] getImageSize(String url) {
        if (StringUtil.isNull(url)) {
            return null;
        }
        // Only the last path segment is searched, so digits in directory names never match; with
        // no '/' the index is -1 and the whole string is searched.
        String name = url.substring(url.lastIndexOf('/') + 1);
        Matcher matcher = SIZE_PATTERN.matcher(name);
        String[] size = null;
        // Each match overwrites the previous one, so the last size in the name wins:
        // "a_10x10_640x480.jpg" yields {640, 480}.
        while (matcher.find()) {
            size = new String[]{matcher.group(1), matcher.group(2)};
        }
        return size;
    }

    public static boolean isGif(String url) {
        if (StringUtil.isNull(url)) {
            return false;
        }
        int query = url.indexOf('?');
        // The query string is cut off before the extension check, so "x.GIF?w=1" counts as a GIF
        // once lowercased.
        String path = query < 0 ? url : url.substring(0, query);
        return path.toLowerCase().endsWith(".gif");
    }

    /**
     * 长图：高超过宽的 3 倍
     */
    public static boolean isLongPic(String url) {
        String[] size = getImageSize(url);
        if (size == null) {
            return false;
        }
        // Parsing as long keeps 3 * width from overflowing int. For example, 200x700 gives 700 >
        // 600, which is true.
        return Long.parseLong(size[1]) > 3 * Long.parseLong(size[0]);
    }

    /**
     * 裁成圆形（取中间的正方形）
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int side = Math.min(width, height);
        // The output is a square whose side is the shorter edge, so a 400x300 bitmap gives a
        // 300x300 output.
        Bitmap output = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawCircle(side / 2f, side / 2f, side / 2f, paint);
        // SRC_IN keeps source pixels only where the circle was already drawn, so the circle must
        // be drawn before the bitmap for the mask to apply.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // These offsets center the crop: for 400x300, left = 50 and top = 0, so the source rect is
        // (50,0)-(350,300).
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + side, top + side), new Rect(0, 0, side, side), paint);
        return output;
    }
}
