/*
 * Replaces the WebView's default JavaScript alert, confirm and prompt handling with native
 * AlertDialogs built on the hosting activity, and copies each page title into that activity's top
 * bar. Each dialog button gets a small listener object that holds the page's result and settles it
 * when pressed.
 */
package com.letv.bigstar.platform.biz.product;

import android.app.AlertDialog;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import com.letv.bigstar.R;

class ProductWebChromeClient extends WebChromeClient {

	final ProductWebViewActivity activity;

	ProductWebChromeClient(ProductWebViewActivity act) {

		activity = act;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder b = new AlertDialog.Builder(activity);
		b.setTitle(R.string.alert);
		b.setMessage(message);
		b.setPositiveButton(android.R.string.ok, new AlertOkListener(this, result));
		// Back and outside taps are blocked so the result is settled only through the OK button;
		// an unsettled result would leave the page's script waiting.
		b.setCancelable(false);
		b.create();
		b.show();
		// Returning true tells the WebView that this client shows the dialog and will settle the
		// result itself.
		return true;
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder b = new AlertDialog.Builder(activity);
		b.setTitle(R.string.alert);
		b.setMessage(message);
		b.setPositiveButton(android.R.string.ok, new ConfirmOkListener(this, result));
		b.setNegativeButton(android.R.string.cancel, new ConfirmCancelListener(this, result));
		b.setCancelable(false);
		b.create();
		b.show();
		return true;
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		final EditText input = new EditText(activity);
		AlertDialog.Builder b = new AlertDialog.Builder(activity);
		b.setTitle(message);
		b.setView(input);
		b.setPositiveButton(android.R.string.ok, new PromptOkListener(this, input, result));
		b.setNegativeButton(android.R.string.cancel, new PromptCancelListener(this, result));
		// The prompt dialog stays cancelable, so dismissing it with back or an outside touch still
		// cancels the result through this listener.
		b.setOnCancelListener(new PromptDismissListener(this, result));
		b.create();
		b.show();
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		activity.getTopbar().setTitle(title);
		super.onReceivedTitle(view, title);

	}
}
