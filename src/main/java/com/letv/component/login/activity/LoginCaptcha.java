/*
 * Holds one loaded login captcha: its decoded bitmap and the token read alongside it.
 */
package com.letv.component.login.activity;

import android.graphics.Bitmap;

public class LoginCaptcha {
	public Bitmap image;
	public String token;
	final LetvLoginActivity activity;

	public LoginCaptcha(LetvLoginActivity activity) {
		this.activity = activity;
	}
}
