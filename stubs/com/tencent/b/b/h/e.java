// Stand-in for the WeChat SDK's api factory (obfuscated com.tencent.b.b.h.e). No WeChat app is
// reached: "installed" is a package check; an auth request is answered, as the app would, by
// starting the caller's wxapi.WXEntryActivity with an authorization code issued here.
package com.tencent.b.b.h;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.b.b.f.f;
import com.tencent.b.b.f.g;

/**
 * Answers for WeChat without its app: the app id and checkSignature are ignored, whereas the real
 * SDK uses checkSignature to verify WeChat's signing.
 */
public class e {

    static final String WECHAT_PACKAGE = "com.tencent.mm";
    static final String EXTRA_ERR = "_stub_wx_errcode";
    static final String EXTRA_CODE = "_stub_wx_code";
    static final String EXTRA_STATE = "_stub_wx_state";

    /** createWXAPI */
    public static a_2 a(final Context context, String appId, boolean checkSignature) {
        return new a_2() {
            @Override
            public boolean a(String id) {
                return true;
            }

            @Override
            public boolean a() {
                try {
                    context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException ex) {
                    return false;
                }
            }

            @Override
            public boolean b() {
                // Support here is just installation; the real SDK also checks the installed
                // WeChat's API level.
                return a();
            }

            @Override
            public boolean a(com.tencent.b.b.d.a_2 req) {
                if (!(req instanceof f) || !a()) {
                    return false;
                }
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(context.getPackageName(),
                        context.getPackageName() + ".wxapi.WXEntryActivity"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(EXTRA_ERR, 0);
                intent.putExtra(EXTRA_CODE, "WXCODE" + Long.toHexString(System.nanoTime()));
                intent.putExtra(EXTRA_STATE, ((f) req).d);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean a(Intent intent, b handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR)) {
                    return false;
                }
                g resp = new g();
                resp.a = intent.getIntExtra(EXTRA_ERR, -4);
                resp.e = intent.getStringExtra(EXTRA_CODE);
                resp.f = intent.getStringExtra(EXTRA_STATE);
                handler.a(resp);
                return true;
            }
        };
    }
}
