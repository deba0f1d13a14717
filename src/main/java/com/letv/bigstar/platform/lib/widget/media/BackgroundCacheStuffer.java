/*
 * Supplies per-item drawing hooks: no stroke, a background rectangle inset from the item's area,
 * and a fixed l value set before measuring.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.android.n;
import master.flame.danmaku.danmaku.model.c;

public class BackgroundCacheStuffer extends n {


    final Paint paint = new Paint();

    @Override
    public void drawStroke(c danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        // 禁用描边绘制
    }

    @Override
    public void drawBackground(c danmaku, Canvas canvas, float left, float top) {
        paint.setColor(0x00000000);
        // The rectangle is inset 2 pixels from each edge of the area running from (left, top) to
        // (left + n, top + o).
        canvas.drawRect(left + 2, top + 2, left + danmaku.n - 2, top + danmaku.o - 2, paint);
    }

    @Override
    public void measure(c danmaku, TextPaint paint) {
      // Set before super.measure so that the base measurement sees it.
      danmaku.l = 10;
        super.measure(danmaku, paint);
    }
}
