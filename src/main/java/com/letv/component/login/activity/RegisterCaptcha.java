/*
 * Holds one loaded registration captcha: its decoded bitmap and the token read alongside it.
 */
package com.letv.component.login.activity;

import android.graphics.Bitmap;

public class RegisterCaptcha {
	public Bitmap image;
	public String token;
	final RegisterMobileFragment fragment;

	public RegisterCaptcha(RegisterMobileFragment fragment) {
		this.fragment = fragment;
	}
}
