// Stand-in for the WeChat SDK's auth response (obfuscated com.tencent.b.b.f.g, "SendAuth.Resp").
package com.tencent.b.b.f;

public class g extends com.tencent.b.b.d.b {

    /** code */
    public String e;

    /** state */
    public String f;

    @Override
    public int a() {
        return 1;
    }
}
