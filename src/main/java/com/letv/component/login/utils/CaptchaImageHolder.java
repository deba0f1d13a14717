/*
 * Lazily created, process-wide single holder of one captcha Bitmap; getInstance is synchronized so
 * concurrent first calls share one instance, and getBitmap may return null.
 */
package com.letv.component.login.utils;

import android.graphics.Bitmap;

/**
 * 验证码图片, shared by the register screens.
 */
public class CaptchaImageHolder {

	private static CaptchaImageHolder instance;

	private Bitmap bitmap;

	public static synchronized CaptchaImageHolder getInstance() {
		if (instance == null) {
			instance = new CaptchaImageHolder();
		}
		return instance;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
