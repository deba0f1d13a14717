// Stand-in for the danmaku library's cache stuffer base (obfuscated name n): measures an item
// and draws its background, outline and text; subclasses change the background or outline.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.c;

public class n {

    public void measure(c danmaku, TextPaint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        danmaku.n = paint.measureText(String.valueOf(danmaku.b_3)) + 2 * danmaku.l;
        danmaku.o = fm.descent - fm.ascent + 2 * danmaku.l;
    }

    public void drawStroke(c danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
        canvas.drawText(lineText, left, top, paint);
    }

    public void drawBackground(c danmaku, Canvas canvas, float left, float top) {
    }

    /** Draws the whole item with its top-left corner at (left, top). */
    public void draw(c danmaku, Canvas canvas, float left, float top, TextPaint paint, Paint strokePaint) {
        drawBackground(danmaku, canvas, left, top);
        String text = String.valueOf(danmaku.b_3);
        float baseline = top + danmaku.l - paint.getFontMetrics().ascent;
        if (strokePaint != null) {
            drawStroke(danmaku, text, canvas, left + danmaku.l, baseline, strokePaint);
        }
        canvas.drawText(text, left + danmaku.l, baseline, paint);
        if (danmaku.k != 0) {
            Paint border = new Paint();
            border.setStyle(Paint.Style.STROKE);
            border.setColor(danmaku.k);
            canvas.drawRect(left, top, left + danmaku.n, top + danmaku.o, border);
        }
    }
}
