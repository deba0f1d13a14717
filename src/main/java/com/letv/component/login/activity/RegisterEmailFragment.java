/*
 * Email registration screen. initViews binds the form, routes clicks to this fragment, shows a
 * cached captcha bitmap and then loads a fresh one from LoginConfig.emailCaptchaUrl. The register
 * button stays disabled until the agreement checkbox is ticked. A register tap then checks the
 * network, and submitRegistration runs validateInput and posts email, password, plat and clientip
 * to LoginConfig.registerUrl through a LoginPostTask with an EmailRegisterCallback. successLayout
 * starts hidden, and it is package-visible together with bodyLayout, toEmailText and activeUrl.
 */
package com.letv.component.login.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.component.login.LayoutResources;
import com.letv.component.login.LoginConfig;
import com.letv.component.login.LoginDrawables;
import com.letv.component.login.LoginViewIds;
import com.letv.component.login.StringResources;
import com.letv.component.login.request.LoginPostTask;
import com.letv.component.login.utils.AsyncImageLoader;
import com.letv.component.login.utils.CaptchaImageHolder;
import com.letv.component.login.utils.LetvUtil;
import com.letv.component.login.utils.LoginHelper;
import com.letv.component.login.utils.UiUtils;
import com.letv.component.login.view.DeleteButtonEditText;
import com.letv.component.login.view.EmailAutoCompleteTextView;

import java.util.HashMap;
import java.util.Map;

public class RegisterEmailFragment extends Fragment implements View.OnClickListener {
	LinearLayout successLayout;
	LinearLayout bodyLayout;
	/**
	 * Address opened by the to_email_active button. It is package-visible and is not assigned
	 * inside this class.
	 */
	String activeUrl;
	TextView toEmailText;
	/**
	 * Mirrors the agreement checkbox and is toggled together with loginButton's enabled state.
	 */
	private boolean agreed = false;
	private Button loginButton;
	private ImageView agreeCheckBox;
	private EmailAutoCompleteTextView emailEdit;
	private DeleteButtonEditText passwordEdit;
	private TextView protocolText;
	private View rootView;
	private ImageView captchaImage;
	private ImageView refreshButton;
	private AsyncImageLoader captchaLoader;
	private DeleteButtonEditText captchaEdit;
	private TextView backText;
	private Button emailActiveButton;
	private TextView callText;
	private View emailLine, pwdLine;
	private Button activeButton;

	private void initViews() {
		agreeCheckBox = (ImageView) rootView
				.findViewById(LoginViewIds.regist_agreeCheckBtn2);
		emailEdit = (EmailAutoCompleteTextView) rootView
				.findViewById(LoginViewIds.regist_mail_edit);
		passwordEdit = (DeleteButtonEditText) rootView
				.findViewById(LoginViewIds.regist_mail_password_edit);
		loginButton = (Button) rootView.findViewById(LoginViewIds.regist_btnLogin_email);
		loginButton.setEnabled(false);
		activeButton=(Button)rootView.findViewById(LoginViewIds.to_email_active);
		captchaEdit = (DeleteButtonEditText) rootView
				.findViewById(LoginViewIds.yazhengmatxt);
		emailLine = rootView
				.findViewById(LoginViewIds.line_email);
		pwdLine = rootView.findViewById(LoginViewIds.line_pwd);
		callText = (TextView) rootView.findViewById(LoginViewIds.tv_callreg);
		// Each watcher gets this fragment and the underline view that sits under its own field.
		emailEdit.addTextChangedListener(new EmailTextWatcher(this, emailLine));
		passwordEdit.addTextChangedListener(new EmailTextWatcher(this, pwdLine));
		protocolText = (TextView) rootView.findViewById(LoginViewIds.regist_protocol_txt_email);
		loginButton.setOnClickListener(this);
		protocolText.setOnClickListener(this);
		agreeCheckBox.setOnClickListener(this);
		callText.setOnClickListener(this);
		activeButton.setOnClickListener(this);
		captchaImage = (ImageView) rootView.findViewById(LoginViewIds.vc_image);
		refreshButton = (ImageView) rootView.findViewById(LoginViewIds.refresh);
		// The bitmap held by the CaptchaImageHolder singleton appears at once, and the loader then
		// fetches a new image into the same view.
		captchaImage.setImageBitmap(CaptchaImageHolder.getInstance().getBitmap());
		refreshButton.setOnClickListener(this);
		captchaLoader = new AsyncImageLoader();
		captchaLoader.load(captchaImage,
				LoginConfig.emailCaptchaUrl);
		successLayout = (LinearLayout) rootView
				.findViewById(LoginViewIds.regist_success_by_email);
		// Hidden at start; the form itself lives in bodyLayout.
		successLayout.setVisibility(View.GONE);
		bodyLayout = (LinearLayout) rootView
				.findViewById(LoginViewIds.regist_bodyMail);
		toEmailText = (TextView) rootView.findViewById(LoginViewIds.to_email_text);

		// Uses the same view id as activeButton, so both fields point at one button; the click
		// listener was attached through activeButton.
		emailActiveButton = (Button) rootView
				.findViewById(LoginViewIds.to_email_active);

		backText = (TextView) rootView.findViewById(LoginViewIds.reg_success_back);
		backText.setOnClickListener(this);
	}

	/**
	 * Does nothing when validation fails. Otherwise it sends the raw field text, with plat from
	 * LoginConfig.appName and clientip from LoginConfig.getLetvKey, and also passes the email to
	 * the callback.
	 */
	private void submitRegistration() {
		if (validateInput()) {
			final String email = emailEdit.getText().toString();
			final String password = passwordEdit.getText().toString();

			Map<String, String> params = new HashMap<String, String>();
			params.put("email", email);
			params.put("password", password);
			params.put("plat", LoginConfig.appName);
			params.put("clientip", LoginConfig
					.getLetvKey(this.getActivity()));
			new LoginPostTask(this.getActivity(),
					LoginConfig.registerUrl,
					new EmailRegisterCallback(this, email), params)
			.execute(new String[0]);
		}
	}

	/**
	 * Checks run in order: email present, email well-formed, password present, password accepted
	 * by LoginHelper.isValidPassword. Only the first failure shows a toast and takes focus. For
	 * example, an empty email with a bad password reports only the email. A rejected password is
	 * also cleared.
	 */
	private boolean validateInput() {
		boolean ret = false;
		if (TextUtils.isEmpty(emailEdit.getText().toString())) {
			UiUtils.showToast(
					getActivity(),
					getActivity().getResources().getString(
							StringResources.input_email));
			emailEdit.requestFocus();
		} else if (!LoginHelper.isValidEmail(emailEdit.getText().toString())) {
			UiUtils.showToast(
					getActivity(),
					getActivity().getResources().getString(
							StringResources.input_right_email));
			emailEdit.requestFocus();
		} else if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
			UiUtils.showToast(
					getActivity(),
					getActivity().getResources().getString(
							StringResources.input_pwd));
			passwordEdit.requestFocus();
		}else if(!LoginHelper.isValidPassword(passwordEdit.getText().toString())){
			UiUtils.showToast(
					getActivity(),
					getActivity().getResources().getString(
							StringResources.pwd_alert));
			passwordEdit.requestFocus();
			passwordEdit.setText("");
		}
		else {
			ret = true;
		}
		return ret;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Agreement is checked first and the network second; field validation happens inside
		// submitRegistration.
		if (id == LoginViewIds.regist_btnLogin_email) {
			if (!agreed) {
				UiUtils.showToast(getActivity(),
						StringResources.agree_letv_protol);
			} else {
				if (!LetvUtil.isNetworkAvailable(getActivity())) {
					Toast.makeText(
							getActivity(),
							StringResources.toast_net_null, Toast.LENGTH_SHORT)
							.show();
				} else {
					submitRegistration();
				}
			}

		}
		else if (id == LoginViewIds.regist_protocol_txt_email) {
		} else if (id == LoginViewIds.regist_agreeCheckBtn2) {
			// Unticking removes the button background and disables it. Ticking enables it with the
			// blue selector background and a text-color selector.
			if (agreed) {
				loginButton.setBackgroundResource(0);
				loginButton.setEnabled(false);
				agreeCheckBox.setImageResource(LoginDrawables.login_agree_icon_normal);
				agreed = false;

			} else {
				loginButton.setEnabled(true);
				loginButton.setBackgroundResource(LoginDrawables.login_btn_blue_selecter);
				loginButton.setTextColor(getResources().getColorStateList(LoginDrawables.blue_white_text_selecter));
				agreeCheckBox.setImageResource(LoginDrawables.login_agree_icon_pressed);
				agreed = true;
			}
		} else if (id == LoginViewIds.refresh) {
			captchaLoader.load(captchaImage,
					LoginConfig.emailCaptchaUrl);
		} else if (id == LoginViewIds.reg_success_back) {
			getActivity().finish();
		}else if (id==LoginViewIds.to_email_active) {
			Intent intant=new Intent();
			intant.setAction("android.intent.action.VIEW");
			intant.setData(Uri.parse(activeUrl));
			startActivity(intant);

		}else if (id==LoginViewIds.tv_callreg) {
			Intent intent=new Intent();
			intent.setAction("android.intent.action.CALL");
			intent.setData(Uri.parse("tel:4000000000"));
			startActivity(intent);
		}


	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so layout attributes that depend on a parent are not applied;
		// the views are bound later, in onViewCreated.
		rootView = inflater.inflate(LayoutResources.login_register_email, null,
				false);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initViews runs here because rootView is only set once onCreateView has returned.
		initViews();
	}
}
