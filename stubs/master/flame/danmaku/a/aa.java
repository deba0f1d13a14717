// Stand-in for the danmaku library's view (obfuscated name aa, members as the code calls them):
// a plain View that keeps the items it is given and draws their text on its own clock, kind 1
// scrolling right to left, kinds 5/4 held at the top/bottom, each for its time on screen.
package master.flame.danmaku.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.danmaku.a.a_2;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Displayer;
import master.flame.danmaku.danmaku.model.c;
import master.flame.danmaku.danmaku.model.e;

/**
 * Draws danmaku on the UI thread: prepare copies the parser's items, start sets the clock's
 * origin, and each onDraw drops expired items, draws the due ones and invalidates again until none
 * remain. The library's own view draws from a separate handler thread instead.
 */
public class aa extends View {
    private final List<c> items = new ArrayList<c>();
    private final e timer = new e();
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private w callback;
    private DanmakuContext context;
    private boolean prepared;
    private boolean started;
    private boolean shown = true;
    private boolean showFps;
    private long startTime;
    private long lastFrame;

    public aa(Context context) {
        super(context);
    }

    public aa(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public aa(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(w callback) {
        this.callback = callback;
    }

    /** Frame rate shown in a corner, or not. */
    public void b(boolean showFps) {
        this.showFps = showFps;
    }

    /**
     * The library's danmaku bitmap cache switch is mapped onto View's drawing cache here, so items
     * are never cached as bitmaps.
     */
    public void a(boolean drawingCache) {
        setDrawingCacheEnabled(drawingCache);
    }

    /** Prepares with the parser's items and the context; the callback hears prepared() after. */
    public void a(a_2 parser, DanmakuContext context) {
        this.context = context;
        Displayer displayer = new Displayer(getResources().getDisplayMetrics().density);
        List<c> parsed = parser.getDanmakus(context, displayer).items;
        synchronized (items) {
            items.addAll(parsed);
        }
        prepared = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (prepared && callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    public boolean a() {
        return prepared;
    }

    /** Starts the clock from 0. */
    public void c() {
        started = true;
        startTime = SystemClock.uptimeMillis();
        postInvalidate();
    }

    /** Stops the clock; nothing is drawn until started again. */
    public void d() {
        started = false;
        postInvalidate();
    }

    public void e() {
        shown = false;
        postInvalidate();
    }

    public void f() {
        shown = true;
        postInvalidate();
    }

    public void g() {
        d();
        b();
        prepared = false;
        callback = null;
        context = null;
    }

    public void b() {
        synchronized (items) {
            items.clear();
        }
        postInvalidate();
    }

    public long getCurrentTime() {
        return started ? SystemClock.uptimeMillis() - startTime : 0;
    }

    /** Adds an item; with merging on, one whose text is already waiting or showing is dropped. */
    public void a(c item) {
        synchronized (items) {
            if (context != null && context.mergeDuplicates) {
                for (c other : items) {
                    if (String.valueOf(other.b_3).equals(String.valueOf(item.b_3))) {
                        return;
                    }
                }
            }
            items.add(item);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || !shown || context == null) {
            return;
        }
        long now = getCurrentTime();
        timer.time = now;
        boolean empty;
        synchronized (items) {
            List<c> onScreen = new ArrayList<c>();
            for (Iterator<c> it = items.iterator(); it.hasNext(); ) {
                c item = it.next();
                if (item.a + item.duration < now) {
                    it.remove();
                } else if (item.a <= now) {
                    onScreen.add(item);
                }
            }
            for (c item : onScreen) {
                draw(canvas, item, now, onScreen);
            }
            empty = items.isEmpty();
        }
        if (showFps) {
            long frame = SystemClock.uptimeMillis();
            float fps = lastFrame == 0 ? 0 : 1000f / Math.max(1, frame - lastFrame);
            lastFrame = frame;
            paint.setTextSize(24);
            paint.setColor(0xFFFF0000);
            canvas.drawText(String.format("fps %.1f", fps), 8, getHeight() - 8, paint);
        }
        if (callback != null) {
            callback.updateTimer(timer);
            if (empty) {
                callback.drawingFinished();
            }
        }
        if (!empty) {
            postInvalidateOnAnimation();
        }
    }

    private void draw(Canvas canvas, c item, long now, List<c> onScreen) {
        paint.setTypeface(context.typeface);
        paint.setTextSize(item.j * context.textScale);
        paint.setColor(item.e);
        paint.clearShadowLayer();
        Paint stroke = null;
        if (context.outlineStyle == 1 && item.h != 0) {
            paint.setShadowLayer(context.outlineValue, 0, 0, item.h);
        } else if (context.outlineStyle == 2 && item.h != 0) {
            stroke = new TextPaint(paint);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(context.outlineValue);
            stroke.setColor(item.h);
        }
        context.stuffer.measure(item, paint);
        if (item.line < 0 && !placeOnLine(item, now, onScreen)) {
            return;
        }
        float x = item.type == 1
                ? getWidth() - (now - item.a) * (getWidth() + item.n) / item.duration
                : (getWidth() - item.n) / 2;
        float y = item.type == 4 ? getHeight() - (item.line + 1) * item.o : item.line * item.o;
        context.stuffer.draw(item, canvas, x, y, paint, stroke);
    }

    /**
     * Puts a newly shown item on the first line whose last item has fully come in (or is gone);
     * without such a line it shares the first line, unless the context keeps its kind from
     * overlapping, in which case it is dropped.
     */
    private boolean placeOnLine(c item, long now, List<c> onScreen) {
        int lines = Math.max(1, (int) (getHeight() / Math.max(1f, item.o)));
        if (context.maxLines != null && context.maxLines.get(item.type) != null) {
            lines = Math.min(lines, context.maxLines.get(item.type));
        }
        for (int line = 0; line < lines; line++) {
            boolean free = true;
            for (c other : onScreen) {
                if (other != item && other.line == line && other.type == item.type
                        && (item.type != 1 || getWidth() - (now - other.a) * (getWidth() + other.n) / other.duration + other.n > getWidth())) {
                    free = false;
                    break;
                }
            }
            if (free) {
                item.line = line;
                return true;
            }
        }
        if (context.preventOverlap != null && Boolean.TRUE.equals(context.preventOverlap.get(item.type))) {
            items.remove(item);
            return false;
        }
        item.line = 0;
        return true;
    }
}
