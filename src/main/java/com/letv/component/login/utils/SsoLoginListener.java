/*
 * Handles the QQ SDK's login response. It reads ret, openid and access_token from the JSON. When
 * ret is 0 it builds a GET URL for the login server and runs LoginGetTask with an
 * SsoLoginCallback, which later dismisses the dialog. Any other ret closes the dialog here and
 * shows a failure toast.
 */
package com.letv.component.login.utils;

import android.app.Dialog;

import com.letv.component.login.LoginConfig;
import com.letv.component.login.StringResources;
import com.letv.component.login.request.LoginGetTask;

import org.json.JSONException;
import org.json.JSONObject;

class SsoLoginListener extends BaseUiListener {
    final QqLoginManager outer;
    final Dialog dialog;

    SsoLoginListener(QqLoginManager qqLoginManager, Dialog dialog) {
        super(qqLoginManager);
        this.outer = qqLoginManager;
        this.dialog = dialog;
    }

    @Override
    protected void onJsonComplete(JSONObject jsonObject) {
        // If "ret" is missing, ret stays -1 and the failure branch runs. A key missing after ret
        // leaves that value as an empty string while ret may still be 0.
        int ret = -1;
        String openId = "";
        String accessToken = "";
        try {
            ret = jsonObject.getInt("ret");
            openId = jsonObject.getString("openid");
            accessToken = jsonObject.getString("access_token");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (ret == 0) {
            // Query order is plat, access_token, openid, appkey, clientip; clientip carries the
            // value from getLetvKey.
            String url = LoginConfig.ssoQqUrl + "?plat=" + LoginConfig.appName + "&access_token=" + accessToken + "&openid=" + openId + "&appkey=" + LoginConfig.getQqAppId(outer.context)
                    + "&clientip=" + LoginConfig.getLetvKey(outer.context);
            new LoginGetTask(outer.context, url, new SsoLoginCallback(this)).execute(new String[0]);
        } else {
            // Only a dialog that exists and is still showing is dismissed.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            UiUtils.showToast(outer.context, StringResources.load_fail);
        }
    }

}
