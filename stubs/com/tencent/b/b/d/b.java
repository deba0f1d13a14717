// Stand-in for the WeChat SDK's response base (obfuscated com.tencent.b.b.d.b, "BaseResp").
package com.tencent.b.b.d;

public abstract class b {

    /** errCode: 0 ok, -2 cancelled, -4 denied */
    public int a;

    /** errStr */
    public String b;

    /** type: 1 auth, 2 share */
    public abstract int a();
}
