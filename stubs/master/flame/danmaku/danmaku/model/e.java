// Stand-in for the danmaku library's timer (obfuscated name e): the view's clock, in ms since
// start, handed to the callback on each frame.
package master.flame.danmaku.danmaku.model;

public class e {
    public long time;
}
