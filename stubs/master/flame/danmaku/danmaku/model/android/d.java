// Stand-in for the danmaku library's item list (obfuscated name d): what a parser yields.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.c;

public class d {
    public final List<c> items = new ArrayList<c>();
}
