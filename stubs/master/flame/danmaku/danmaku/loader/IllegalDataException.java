// Stand-in for the danmaku library's IllegalDataException: a source the loader cannot read.
package master.flame.danmaku.danmaku.loader;

public class IllegalDataException extends Exception {
    public IllegalDataException(Throwable cause) {
        super(cause);
    }
}
