// Stand-in for the danmaku library's parser base (obfuscated name a_2): load(source) keeps the
// loaded text, parse() turns it into items; the view hands it its context and displayer when it
// prepares.
package master.flame.danmaku.danmaku.a;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Displayer;
import master.flame.danmaku.danmaku.model.android.d;

public abstract class a_2 {
    protected String source;
    protected DanmakuContext context;
    private Displayer displayer;

    public a_2 load(String source) {
        this.source = source;
        return this;
    }

    public Displayer getDisplayer() {
        return displayer;
    }

    protected abstract d parse();

    /** Called by the view when it prepares. */
    public d getDanmakus(DanmakuContext context, Displayer displayer) {
        this.context = context;
        this.displayer = displayer;
        return parse();
    }
}
