// Stand-in for the WeChat SDK's auth request (obfuscated com.tencent.b.b.f.f, "SendAuth.Req").
package com.tencent.b.b.f;

public class f extends com.tencent.b.b.d.a_2 {

    /** scope */
    public String c;

    /** state */
    public String d;

    @Override
    public int a() {
        return 1;
    }
}
