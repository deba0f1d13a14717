// Stand-in for the danmaku library's view callback (obfuscated name w, as the code uses it):
// told when the view is prepared, on each frame's clock, and when nothing is left to draw.
package master.flame.danmaku.a;

import master.flame.danmaku.danmaku.model.e;

public interface w {
    void prepared();

    void updateTimer(e timer);

    void drawingFinished();
}
