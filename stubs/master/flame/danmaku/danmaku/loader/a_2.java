// Stand-in for the danmaku library's loader (obfuscated name a_2): a(InputStream) reads a
// comment source, a() gives what it read, for a parser's load.
package master.flame.danmaku.danmaku.loader;

import java.io.InputStream;

public interface a_2 {
    void a(InputStream stream) throws IllegalDataException;

    String a();
}
