// Stand-in for the danmaku library's loader factory (obfuscated name c): a(tag) gives the
// loader for a source format; the one format, tag a, is text read whole as UTF-8.
package master.flame.danmaku.danmaku.loader.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.a_2;

public class c {
    public static final String a = "xml";

    public static a_2 a(String tag) {
        if (!a.equals(tag)) {
            return null;
        }
        return new a_2() {
            private String data;

            public void a(InputStream stream) throws IllegalDataException {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    for (int n; (n = stream.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                    }
                    data = out.toString("UTF-8");
                } catch (IOException e) {
                    throw new IllegalDataException(e);
                }
            }

            public String a() {
                return data;
            }
        };
    }
}
