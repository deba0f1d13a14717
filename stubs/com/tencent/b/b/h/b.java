// Stand-in for the WeChat SDK's event handler (obfuscated com.tencent.b.b.h.b).
package com.tencent.b.b.h;

public interface b {

    /** onReq */
    void a(com.tencent.b.b.d.a_2 req);

    /** onResp */
    void a(com.tencent.b.b.d.b resp);
}
