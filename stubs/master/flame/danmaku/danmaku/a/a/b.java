// Stand-in for the danmaku library's concrete parser (obfuscated name b): reads each
// <d p="seconds,kind,size,colour">text</d> of the loaded text into an item.
package master.flame.danmaku.danmaku.a.a;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import master.flame.danmaku.danmaku.a.a_2;
import master.flame.danmaku.danmaku.model.android.d;
import master.flame.danmaku.danmaku.model.c;

/**
 * Finds entries with a regular expression rather than an XML parser, so only the first four p
 * values and four escaped entities are read.
 */
public class b extends a_2 {
    private static final Pattern ITEM = Pattern.compile("<d\\s+p=\"([^\"]*)\"\\s*>(.*?)</d>", Pattern.DOTALL);

    @Override
    protected d parse() {
        d list = new d();
        if (source == null) {
            return list;
        }
        Matcher m = ITEM.matcher(source);
        while (m.find()) {
            String[] p = m.group(1).split(",");
            if (p.length < 4) {
                continue;
            }
            try {
                c item = context.t.a(Integer.parseInt(p[1].trim()));
                if (item == null) {
                    continue;
                }
                item.a = (long) (Float.parseFloat(p[0].trim()) * 1000);
                item.j = Float.parseFloat(p[2].trim()) * (getDisplayer().f() - 0.6f);
                item.e = (int) (Long.parseLong(p[3].trim()) | 0xFF000000L);
                item.b_3 = m.group(2).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
                list.items.add(item);
            } catch (NumberFormatException e) {
                // a malformed entry is skipped
            }
        }
        return list;
    }
}
