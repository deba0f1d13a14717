/*
 * Result of one captcha download: the decoded image plus the id read from the HTTP client.
 */
package com.letv.bigstar.platform.biz.login;

import android.graphics.Bitmap;

public class CaptchaData {

    public String cookie;
    public Bitmap bitmap;

    final LoginHelper owner;

    public CaptchaData(LoginHelper owner) {
        this.owner = owner;
    }

}
