// Part of the danmaku stand-in: what a parser knows of the view it feeds (f() = screen density).
package master.flame.danmaku.danmaku.model.android;

public class Displayer {
    private final float density;

    public Displayer(float density) {
        this.density = density;
    }

    public float f() {
        return density;
    }
}
