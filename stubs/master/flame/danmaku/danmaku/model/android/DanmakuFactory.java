// Part of the danmaku stand-in: makes items of a kind (1 scrolling, 4 bottom, 5 top) with the
// context's time on screen; other kinds give null.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.c;

public class DanmakuFactory {
    private final DanmakuContext context;

    DanmakuFactory(DanmakuContext context) {
        this.context = context;
    }

    public c a(int type) {
        if (type != 1 && type != 4 && type != 5) {
            return null;
        }
        return new c(type, (long) (3800 * context.durationFactor));
    }
}
