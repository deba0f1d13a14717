// Stand-in for the danmaku library's DanmakuContext (obfuscated setters as the code calls
// them): the look and pacing shared by a view's items, and the item factory t.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Typeface;

import java.util.HashMap;

public class DanmakuContext {
    public final DanmakuFactory t = new DanmakuFactory(this);

    /** Outline style: 1 shadow of the given radius, 2 stroke of the given width, else none. */
    public int outlineStyle;
    public float outlineValue;
    public boolean mergeDuplicates;
    public Typeface typeface;
    /** Multiplies each item's time on screen. */
    public float durationFactor = 1f;
    public float textScale = 1f;
    public n stuffer = new n();
    public HashMap<Integer, Integer> maxLines;
    public HashMap<Integer, Boolean> preventOverlap;

    public static DanmakuContext a() {
        return new DanmakuContext();
    }

    public DanmakuContext a(int style, float value) {
        outlineStyle = style;
        outlineValue = value;
        return this;
    }

    public DanmakuContext a(boolean merge) {
        mergeDuplicates = merge;
        return this;
    }

    public DanmakuContext a(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public DanmakuContext b(float factor) {
        durationFactor = factor;
        return this;
    }

    public DanmakuContext a(float scale) {
        textScale = scale;
        return this;
    }

    public DanmakuContext a(n stuffer) {
        this.stuffer = stuffer;
        return this;
    }

    public DanmakuContext a(HashMap<Integer, Integer> maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    public DanmakuContext b(HashMap<Integer, Boolean> preventOverlap) {
        this.preventOverlap = preventOverlap;
        return this;
    }
}
