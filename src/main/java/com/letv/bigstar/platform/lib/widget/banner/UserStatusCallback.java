/*
 * Handles the reply to a user status request made for one banner. It first opens that banner's web
 * page, then parses a non-empty JSON reply. It logs a failure when status is not "1" and logs the
 * error code with its message when errorCode is not "0".
 */
package com.letv.bigstar.platform.lib.widget.banner;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.letv.bigstar.platform.biz.login.ResponseListener;
import com.letv.bigstar.platform.biz.model.BannerRes;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.letv.bigstar.platform.lib.log.LogGloble;
import com.letv.bigstar.platform.lib.utils.EncodingToolkit;

class UserStatusCallback implements ResponseListener {
    final Banner banner;
    final BannerRes bannerRes;

    UserStatusCallback(Banner banner, BannerRes bannerRes) {
        this.banner = banner;
        this.bannerRes = bannerRes;
    }

    @Override
    public void response(String s) {
        // The page opens before the reply is examined, so it opens even when the reply is empty or
        // reports failure.
        banner.goToWebActivity(bannerRes);

        if (!TextUtils.isEmpty(s)) {
            JSONObject jsonObject = MyJSON.parseObject(s);
            String status = jsonObject.getString("status");
            String errorCode = jsonObject.getString("errorCode");
            String message = jsonObject.getString("message");
            message = EncodingToolkit.decodeUnicode(message);
            if (!"1".equals(status)) {
                LogGloble.e("httplog", "setUserStatus failed!");
            }
            // This check is independent of the status check, so one reply can produce both log
            // lines.
            if (!"0".equals(errorCode)) {
                LogGloble.e("httplog", "(" + errorCode + ", " + message + ")");
            }
        }
    }
}
