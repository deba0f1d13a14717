// Stand-in for the WeChat SDK's request base (obfuscated com.tencent.b.b.d.a_2, "BaseReq").
package com.tencent.b.b.d;

public abstract class a_2 {

    /** transaction */
    public String a;

    /** type */
    public abstract int a();
}
