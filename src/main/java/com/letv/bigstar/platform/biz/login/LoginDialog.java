/*
 * Password and third-party login shown as a custom dialog through DialogManager. show2 inflates
 * the layout and calls initViews, which wires every button, requests a captcha image and pre-fills
 * the last account; clicks then go to LoginHelper. Results come back on LoginDialogHandler, which
 * sets the captcha image, reveals the captcha row on error 1035, and on a login result calls
 * loginListener and closes the dialog on success.
 */
package com.letv.bigstar.platform.biz.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.utils.LetvUtil;
import com.letv.component.login.utils.UiUtils;
import com.letv.component.login.view.DeleteButtonEditText;
import com.letv.component.login.view.EmailAutoCompleteTextView;

public class LoginDialog implements OnClickListener {
	private LoginHelper loginHelper;
	private Button loginButton;
	private View captchaLayout;
	private EmailAutoCompleteTextView accountInput;
	LoginListener loginListener;
	private DeleteButtonEditText passwordInput;
	private DeleteButtonEditText captchaInput;
	Activity activity;
	/**
	 * 验证码图片
	 */
	ImageView captchaImage;
	/**
	 * Initialized with the field, before the constructor body runs, so LoginHelper receives a
	 * non-null handler to report to.
	 */
	private Handler handler = new LoginDialogHandler(this);

	public LoginDialog(Activity activity) {
		this.activity = activity;
		loginHelper = new LoginHelper(activity, handler);
	}

	final void dismiss() {
		DialogManager.getInstance().dissMissCustomDialog();
	}

	private void initViews(View dialogView) {
		accountInput = (EmailAutoCompleteTextView) dialogView
				.findViewById(R.id.login_account_view);
		passwordInput = (com.letv.component.login.view.DeleteButtonEditText) dialogView
				.findViewById(R.id.login_pswd_view);
		captchaInput = (com.letv.component.login.view.DeleteButtonEditText) dialogView
				.findViewById(R.id.yanzhengmatxt);
		captchaLayout = dialogView.findViewById(R.id.login_vc_layout);
		captchaImage = (ImageView) dialogView.findViewById(R.id.vc_image);
		loginButton = (Button) dialogView.findViewById(R.id.login_btn);
		accountInput.setTypeface(BaseApplication.contentTypeface);
		passwordInput.setTypeface(BaseApplication.contentTypeface);
		captchaInput.setTypeface(BaseApplication.contentTypeface);
		loginButton.setTypeface(BaseApplication.contentTypeface);
		loginButton.setOnClickListener(this);
		dialogView.findViewById(R.id.refresh).setOnClickListener(this);
		dialogView.findViewById(R.id.login_with_wx).setOnClickListener(this);
		dialogView.findViewById(R.id.login_with_wb).setOnClickListener(this);
		dialogView.findViewById(R.id.login_with_qq).setOnClickListener(this);
		dialogView.findViewById(R.id.forget_pswd_btn).setOnClickListener(this);
		dialogView.findViewById(R.id.register_btn).setOnClickListener(this);
		dialogView.findViewById(R.id.id_close_btn).setOnClickListener(this);

		// Every new dialog requests a captcha, even while the captcha row is hidden, so an image
		// is ready if the row later appears.
		loginHelper.requestCaptcha();
		//设置最近一次登陆的用户名
		LoginUserInfo info = com.letv.component.login.utils.LoginHelper.getLoginUserInfo(activity);
		if (info != null) {
			// Pre-fills only when the last login used the "letv" account type. It tries mobile
			// first, then email, then username, and leaves the field empty if all three are empty.
			if ("letv".equals(info.act)) {
				if (!TextUtils.isEmpty(info.mobile)) {
					accountInput.setText(info.mobile);
				} else if (!TextUtils.isEmpty(info.email)) {
					accountInput.setText(info.email);
				} else if (!TextUtils.isEmpty(info.username)) {
					accountInput.setText(info.username);
				}
			}
		}

	}

	/**
	 * Also called by LoginDialogHandler on error 1035; once the row is visible, doLogin requires a
	 * captcha.
	 */
	final void showCaptchaLayout() {
		captchaLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 登录
	 */
	private void doLogin() {
		// Checks run in this order, and each failure stops with a toast: network, then account,
		// then password, then the captcha if its row is visible.
		if (!LetvUtil.isNetworkAvailable(activity)) {
			Toast.makeText(activity, R.string.toast_net_null,
					Toast.LENGTH_SHORT).show();
			return;
		}
		final String account = accountInput.getText().toString();
		final String password = passwordInput.getText().toString();
		if (TextUtils.isEmpty(account)) {
			UiUtils.showToast(activity, R.string.name_null);
			accountInput.requestFocus();
			return;
		}

		if (TextUtils.isEmpty(password)) {
			UiUtils.showToast(activity, R.string.pword_null);
			passwordInput.requestFocus();
			return;
		}
		// Stays null while the captcha row is hidden, so loginWithPassword sends no verify or
		// captchaId fields.
		String captcha = null;
		if (captchaLayout.getVisibility() == View.VISIBLE) {
			captcha = captchaInput.getText().toString();
			if (TextUtils.isEmpty(captcha)) {
				captchaInput.requestFocus();
				UiUtils.showToast(activity, R.string.vfcode_is_not_null);
				return;
			}
		}
		UiUtils.hideKeyboard(activity);
		DialogManager.getInstance().setStrLoading(R.string.login_loading);
		// The progress dialog opened here is closed by LoginCallback or by the failure branch of
		// LoginResultCallback.
		DialogManager.getInstance().showProgressDialog(activity);
		loginHelper.loginWithPassword(account, password, captcha, false);
	}

	/**
	 * 打开注册Activity
	 */
	private void openRegister() {
		Intent intent = new Intent("com.letv.bigstar.action_register");
		activity.startActivity(intent);
	}

	public void handleActivityResult(int requestCode, int resultCode,
			Intent data) {
		// The host activity must forward its onActivityResult here so that a Weibo SSO sign-in can
		// finish.
		loginHelper.handleActivityResult(requestCode, resultCode, data);
	}

	public void setLoginListener(LoginListener listener) {
		this.loginListener = listener;
	}

	/**
	 * Each call inflates a new view and requests a new captcha; passing true reveals the captcha
	 * row from the start.
	 */
	public void show2(boolean isShowCaptcha) {
		View dialogView = LayoutInflater.from(activity).inflate(
				R.layout.login_dialog, null);
		initViews(dialogView);
		if (isShowCaptcha) {
			showCaptchaLayout();
		}
		DialogManager.getInstance().showCustomDialog(activity, dialogView, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.refresh:
			loginHelper.requestCaptcha();
			break;
		case R.id.login_btn:
			doLogin();
			break;
		case R.id.forget_pswd_btn:
			loginHelper.openFindPassword();
			break;
		case R.id.register_btn:
			openRegister();
			break;

		case R.id.login_with_qq:
			loginHelper.loginWithQq();
			break;
		case R.id.login_with_wb:
			loginHelper.loginWithWeibo();
			break;
		case R.id.login_with_wx:
			loginHelper.loginWithWeixin();
			break;
		case R.id.id_close_btn:
			dismiss();
			break;

		}
	}

}
