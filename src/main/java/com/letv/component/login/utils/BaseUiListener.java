/*
 * Adapts the QQ SDK's UI callback so a subclass only needs to override onJsonComplete; cancel and
 * error events do nothing here.
 */
package com.letv.component.login.utils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class BaseUiListener implements IUiListener {
    final QqLoginManager owner;

    BaseUiListener(QqLoginManager qqLoginManager) {
        owner = qqLoginManager;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(Object obj) {
        // The SDK result is cast straight to JSONObject, so any other type throws
        // ClassCastException.
        onJsonComplete((JSONObject) obj);
    }

    @Override
    public void onError(UiError error) {
    }

    protected void onJsonComplete(JSONObject jsonObject) {
    }
}
