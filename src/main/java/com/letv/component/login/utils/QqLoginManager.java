package com.letv.component.login.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.letv.component.login.LoginConfig;

/**
 * Process-wide singleton. The context from the latest getInstance call is used for the next
 * login, and login casts it to Activity.
 */
public class QqLoginManager {
    private static QqLoginManager sInstance;
    Context context;
    private com.tencent.connect.auth.p qqAuth;
    private com.tencent.tauth.c tencent;
    private String appId;

    private QqLoginManager() {
    }

    private QqLoginManager(Context context) {
        this.context = context;
        init();
    }

    /**
     * Synchronized so two first calls cannot build two instances. A later call with a different
     * context rebinds the instance to that context.
     */
    public synchronized static QqLoginManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new QqLoginManager(context);
        } else if (sInstance.context != context) {
            sInstance.context = context;
            sInstance.init();
        }
        return sInstance;
    }

    private void init() {
        appId = LoginConfig.getQqAppId(context);
        qqAuth = com.tencent.connect.auth.p.a(appId, context);
        tencent = com.tencent.tauth.c.a(appId, context);
    }

    /**
     * Does nothing when qqAuth is null. The stored context must be an Activity, or the casts throw
     * ClassCastException.
     */
    public void login(Dialog dialog) {
        if (qqAuth != null) {
            if (!qqAuth.b()) {
                SsoLoginListener listener = new SsoLoginListener(this, dialog);
                qqAuth.a((Activity) context, "all", listener);
            } else {
                qqAuth.a(context);
            }
        }
    }
}
