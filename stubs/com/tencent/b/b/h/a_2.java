// Stand-in for the WeChat SDK's api interface (obfuscated com.tencent.b.b.h.a_2, "IWXAPI").
package com.tencent.b.b.h;

import android.content.Intent;

public interface a_2 {

    /** registerApp */
    boolean a(String appId);

    /** isWXAppInstalled */
    boolean a();

    /** isWXAppSupportAPI */
    boolean b();

    /** sendReq */
    boolean a(com.tencent.b.b.d.a_2 req);

    /** handleIntent */
    boolean a(Intent intent, b handler);
}
