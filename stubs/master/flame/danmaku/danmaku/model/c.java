// Stand-in for the danmaku library's item (obfuscated name c, fields as the code names them):
// one comment to show, with its time, text and look.
package master.flame.danmaku.danmaku.model;

public class c {
    /** Time on the view's clock (ms) at which the item appears. */
    public long a;
    /** Text. */
    public CharSequence b_3;
    /** Text colour. */
    public int e;
    /** Shadow / outline colour, 0 for none. */
    public int h;
    /** Text size (px, before the context's scale). */
    public float j;
    /** Border colour, 0 for none. */
    public int k;
    /** Padding around the text (px). */
    public int l;
    /** Priority: 1 for the user's own comment. */
    public int m;
    /** Measured width and height, set by the stuffer's measure. */
    public float n;
    public float o;
    /** True when the comment is live (not from history). */
    public boolean t;

    /** Kind (1 scrolls right to left, 4 stays at the bottom, 5 at the top), time on screen (ms), line. */
    public final int type;
    public final long duration;
    public int line = -1;

    public c(int type, long duration) {
        this.type = type;
        this.duration = duration;
    }
}
