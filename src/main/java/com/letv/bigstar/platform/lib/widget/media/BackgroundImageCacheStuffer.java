/*
 * Draws each item's background as a nine-patch bubble picked at random from six coloured
 * drawables, and fixes l at 12 before measuring. The Context passed in is used only to reach
 * resources.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import com.letv.bigstar.R;

import java.util.Random;

import master.flame.danmaku.danmaku.model.android.n;
import master.flame.danmaku.danmaku.model.c;

public class BackgroundImageCacheStuffer extends n {

    final Paint paint = new Paint();
    final Random random = new Random();
    private Context mContext;
    private final int[] bgRes = new int[]{
            R.drawable.danmaku_red,
            R.drawable.danmaku_yellow,
            R.drawable.danmaku_blue,
            R.drawable.danmaku_green,
            R.drawable.danmaku_cyan,
            R.drawable.danmaku_purple

    };

    public BackgroundImageCacheStuffer(Context context) {
        mContext = context;
    }

    @Override
    public void drawBackground(c danmaku, Canvas canvas, float left, float top) {
       
        // A fresh random pick is made on every drawBackground call, so the colour is chosen per
        // call and not stored on the item.
        int bgResId = bgRes[random.nextInt(bgRes.length)];
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), bgResId);
        

        // The drawables must be nine-patch images, because their chunk is what lets the bubble
        // stretch over the area inset 4 pixels from (left, top) and (left + n, top + o).
        NinePatch bubble = new NinePatch(bitmap, bitmap.getNinePatchChunk(), null);
        bubble.draw(canvas, new RectF(left + 4, top + 4, left + danmaku.n - 4, top + danmaku.o - 4));
    }

    @Override
    public void measure(c danmaku, TextPaint paint) {
      danmaku.l = 12;
        super.measure(danmaku, paint);
    }
}
