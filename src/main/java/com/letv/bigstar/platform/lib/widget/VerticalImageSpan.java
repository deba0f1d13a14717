package com.letv.bigstar.platform.lib.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Span that replaces the entire text that it spans with an image
 * taken from a {@link Drawable} source, centered vertically in the line.
 *
 */
public class VerticalImageSpan extends ImageSpan {

    /**
     * @param b Bitmap to draw
     */
    public VerticalImageSpan(Bitmap b) {
        super(b);
    }

    /**
     * @param d Drawable to draw in place of the text
     */
    public VerticalImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, 
            float x, int top, int y, int bottom, Paint paint) {        
    	Drawable b = getDrawable(); 
        canvas.save(); 

        int transY = 0; 
        // Centres the drawable in the line box. With top=0, bottom=40 and a drawable bottom of 20,
        // transY is 10. The bounds' bottom stands in for the height, so bounds are taken to start
        // at 0.
        transY = ((bottom - top) - b.getBounds().bottom) / 2 + top; 
        canvas.translate(x, transY); 
        b.draw(canvas);
        canvas.restore(); 
       
    }
    
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) { 
    	Drawable d = getDrawable(); 
        Rect rect = d.getBounds(); 
        if (fm != null) { 
        	Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt(); 
            int fontHeight = fmPaint.bottom - fmPaint.top; 
            int drHeight = rect.bottom - rect.top; 

            // Centres the drawable on a point fontHeight/4 above the baseline. With drHeight 40
            // and fontHeight 20, ascent is -25 and descent is 15.
            fm.ascent = -(drHeight / 2 + fontHeight / 4); 
            fm.top = fm.ascent; 
            fm.bottom = drHeight / 2 - fontHeight / 4; 
            fm.descent = fm.bottom; 
        } 
        // The width is the bounds' right edge, so bounds are taken to start at x=0.
        return rect.right; 
    } 
}
