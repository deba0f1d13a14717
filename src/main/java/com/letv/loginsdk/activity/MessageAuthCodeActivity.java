/*
 * Shows the screen where the user enters a six-digit code sent to a phone number, or to an email
 * address outside the CN region. onCreate picks a layout by language and calls initViews.
 * initViews then calls loadIntentData, which reads the extras from startVerify or
 * startWithPassword and masks the address. It also posts the first countdown and focus messages to
 * handler and registers an SMS observer that onDestroy removes. Every edit runs afterTextChanged,
 * which copies the input into six digit boxes. At exactly six characters it submits either a
 * registration with the stored password or a code login.
 */
package com.letv.loginsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.loginsdk.ColorIds;
import com.letv.loginsdk.LayoutIds;
import com.letv.loginsdk.LoginConfig;
import com.letv.loginsdk.ResourceIds;
import com.letv.loginsdk.StringIds;
import com.letv.loginsdk.request.RequestBuilder;
import com.letv.loginsdk.request.RequestParamsFactory;
import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.parser.ResultProcessor;
import com.letv.loginsdk.utils.LogUtil;
import com.letv.loginsdk.utils.LoginUtils;
import com.letv.loginsdk.utils.NetworkUtils;
import com.letv.loginsdk.utils.SmsContentObserver;
import com.letv.loginsdk.utils.StatisticsUtils;
import com.letv.loginsdk.utils.ToastUtils;
import com.letv.loginsdk.network.api.LoginApi;
import com.letv.loginsdk.network.volley.VolleyRequest$RequestManner;
import com.letv.loginsdk.network.volley.parser.ResponseParser;
import com.letv.loginsdk.view.PromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageAuthCodeActivity extends Activity implements TextWatcher, View.OnClickListener {
	EditText codeInput;// 可输入框
	String phone;// 传过来的手机号
	TextView countdownText;// 倒计时
	TextView resendText;// 重新发送
	String verification;
	String cookieId;// 验证码cookieId
	String password;
	private TextView phoneText;// 显示手机号的TextView
	private TextView titleText;
	boolean hasPassword;//是否设置密码
	boolean testMode = LoginConfig.testMode;

	/**
	 * Index i in codeDigits and digitBackgrounds is the i-th code character. afterTextChanged
	 * relies on initViews adding exactly six entries to each list, in order.
	 */
	private List<TextView> codeDigits = new ArrayList<TextView>();
	private List<TextView> digitBackgrounds = new ArrayList<TextView>();
	private final int msgCountdown = 1;
	private final int msgResend = 2;
	private final int msgFocusInput = 3;
	private ImageView backButton;

	int countdownSeconds = 60;
	boolean isCounting = false;
	private SmsContentObserver smsObserver = null;
	/**
	 * Built when the field is set up, so loadIntentData can post to it at once; SmsContentObserver
	 * receives this handler and codeInput as well.
	 */
	Handler handler = new CountdownHandler(this);

	private StringBuilder maskStars(int num) {
		StringBuilder stars = new StringBuilder();
		for (int i = 0; i < num; i++) {
			stars.append("*");
		}
		return stars;
	}

	private void initViews() {
		countdownText = (TextView) findViewById(ResourceIds.countdown_text);
		resendText = (TextView) findViewById(ResourceIds.get_authcode_text_again);
		backButton = (ImageView) findViewById(ResourceIds.imageView_Back);
		resendText.setOnClickListener(this);
		backButton.setOnClickListener(this);
		resendText.setEnabled(false);

		codeInput = (EditText) findViewById(ResourceIds.edittext);
		codeInput.addTextChangedListener(this);
		codeInput.setFocusable(true);
		codeInput.setFocusableInTouchMode(true);
		codeInput.requestFocus();
		codeInput.setOnTouchListener(new CodeInputTouchListener(this));

		phoneText = (TextView) findViewById(ResourceIds.send_message_phone_text);
		titleText = (TextView) findViewById(ResourceIds.message_login_authcode_title_text);

		codeDigits.add((TextView) findViewById(ResourceIds.text1));
		codeDigits.add((TextView) findViewById(ResourceIds.text2));
		codeDigits.add((TextView) findViewById(ResourceIds.text3));
		codeDigits.add((TextView) findViewById(ResourceIds.text4));
		codeDigits.add((TextView) findViewById(ResourceIds.text5));
		codeDigits.add((TextView) findViewById(ResourceIds.text6));

		digitBackgrounds.add((TextView) findViewById(ResourceIds.t1));
		digitBackgrounds.add((TextView) findViewById(ResourceIds.t2));
		digitBackgrounds.add((TextView) findViewById(ResourceIds.t3));
		digitBackgrounds.add((TextView) findViewById(ResourceIds.t4));
		digitBackgrounds.add((TextView) findViewById(ResourceIds.t5));
		digitBackgrounds.add((TextView) findViewById(ResourceIds.t6));

		// Runs last because it writes into titleText, phoneText and countdownText, which must
		// already be looked up above.
		loadIntentData();
	}

	/**
	 * 验证码验证页面入口
	 */
	public static void startVerify(Activity context, boolean hasPassword,
								   String phone, String verification, String cookieId) {
		Intent intent = new Intent(context, MessageAuthCodeActivity.class);
		Bundle extras = new Bundle();
		extras.putBoolean("HASPASSWORD", hasPassword);
		extras.putString("PHONE", phone);
		// These keys must match exactly what loadIntentData reads. Both entry points use the same
		// keys, and only startWithPassword adds "PASSWORD".
		extras.putString("VERFICATION", verification);
		extras.putString("COOKEID", cookieId);
		intent.putExtras(extras);
		context.startActivityForResult(intent, 0);
	}

	/**
	 * 带密码的验证页面入口
	 */
	public static void startWithPassword(Activity context, boolean hasPassword,
								   String phone, String password, String verification, String cookieId) {
		Intent intent = new Intent(context, MessageAuthCodeActivity.class);
		Bundle extras = new Bundle();
		extras.putBoolean("HASPASSWORD", hasPassword);
		extras.putString("PHONE", phone);
		extras.putString("PASSWORD", password);
		extras.putString("VERFICATION", verification);
		extras.putString("COOKEID", cookieId);
		intent.putExtras(extras);
		context.startActivityForResult(intent,
				0);
	}

	
	/**
	 * 根据手机号和验证码登录
	 * @param phone  手机号
	 * @param authcode  验证码
	 */
	final void loginWithCode(String phone, String authcode) {
		LoginApi.getInstance().loginByAuthCode(LoginUtils.getDeviceId(this), phone,
				authcode, "", "", "1.0", new SmsSendCallback(this));
	}

	/**
	 * isPhone is true when no verification value was passed in, so null goes for both verification
	 * and cookieId; otherwise both stored values are sent. The phone and trimmed code go to the
	 * SMS login URL, and SubmitCodeCallback gets the UserBean result. With no network only a toast
	 * is shown.
	 */
	private void submitCode(boolean isPhone) {
		if (!NetworkUtils.isNetworkAvailable()) {
			ToastUtils.show(this, StringIds.net_no);
		} else {
			new RequestBuilder<>(UserBean.class).setRequestManner(VolleyRequest$RequestManner.NETWORK_ONLY)
					.setParser(new ResponseParser()).setUrl(RequestParamsFactory.getInstance().getSmsLoginUrl())
					.setParams(RequestParamsFactory.getInstance().buildSmsLoginParams(isPhone ? null : verification, isPhone ? null : cookieId, phone, codeInput.getText().toString().trim()))
					.setProcessor(new ResultProcessor()).setCallback(new SubmitCodeCallback(this)).execute();
		}
	}

	private void loadIntentData() {
		Bundle extras = getIntent().getExtras();
		// hasPassword later decides whether a full code submits a registration or a code login;
		// password is read only when the flag is set.
		hasPassword = extras.getBoolean("HASPASSWORD");
		if (hasPassword) {
			password = extras.getString("PASSWORD");
		}
		cookieId = extras.getString("COOKEID");
		verification = extras.getString("VERFICATION");
		phone = extras.getString("PHONE");
		LogUtil.log("YDD", "phone" + phone);
		// An address counts as email only outside the CN region and only if it contains "@".
		// onClick uses the same test to choose between email and SMS resend, so the two checks
		// must stay in step.
		if (!"CN".equals(LoginConfig.region) && phone.contains("@")) {
			titleText.setText(StringIds.message_login_authcode_title_email);
			countdownText.setText(getResources().getString(
							StringIds.countdown_get_again_text_one_emial)
							+ getResources().getString(
									StringIds.countdown_get_again_text_middle)
							+ "60"
							+ getResources().getString(
									StringIds.countdown_get_again_text_two));

			//邮箱：保留前两位和@前的后两位，其余用*代替
			String tmp = phone.substring(0, phone.indexOf("@"));
			if (tmp.length() >= 5) {
				String emailString = phone.substring(0, 2) + maskStars(tmp.length() - 4)
						+ tmp.substring(tmp.length() - 2)
						+ phone.substring(phone.indexOf("@"));
				phoneText.setText(emailString);
			} else {
				// 字符替换
				String emailString = maskStars(tmp.length())
						+ phone.substring(phone.indexOf("@"));
				phoneText.setText(emailString);
			}

		} else {
			// For the 11-digit number 13812345678 the display is "138", then 11 - 7 = 4 stars,
			// then "5678": 138****5678. The "60" in both branches matches the starting
			// countdownSeconds.
			titleText.setText(StringIds.message_login_authcode_title);
			// 手机号码：前三省略后四
			phoneText.setText(phone.substring(0, 3)
					+ maskStars(phone.length() - 7)
					+ phone.substring(phone.length() - 4));

			countdownText.setText(getResources().getString(
							StringIds.countdown_get_again_text_one)
							+ getResources().getString(
									StringIds.countdown_get_again_text_middle)
							+ "60"
							+ getResources().getString(
									StringIds.countdown_get_again_text_two));

		}

		// Posts the first countdown tick one second from now and the input-focus message after
		// half a second; CountdownHandler handles both.
		handler.sendEmptyMessageDelayed(msgCountdown, 1000);
		handler.sendEmptyMessageDelayed(msgFocusInput, 500);

		// 监听短信
		smsObserver = new SmsContentObserver(this, handler, codeInput);
		getContentResolver().registerContentObserver(
				Uri.parse("content://sms/"), true, smsObserver);
	}

	/**
	 * 冻结dialog
	 */
	final void showFreezeDialog() {
		Map<String, String> content1 = new HashMap<String, String>();
		content1.put("title", getResources().getString(
				StringIds.account_freeze_prompt_dialog_title));
		content1.put("content", getResources().getString(
				StringIds.account_freeze_prompt_dialog_content));
		content1.put("YES", getResources().getString(
				StringIds.account_freeze_prompt_dialog_Yesbutton));

		// The dialog text comes from the keys "title", "content" and "YES"; confirm and cancel go
		// to the two listener objects, each holding this activity.
		new PromptDialog(this, true, content1,
				new FreezeDialogConfirmListener(this),
				new FreezeDialogCancelListener(this)).show();
	}

	/**
	 * 提交手机号、密码和验证码
	 */
	private void verifyPassword() {
		if (!NetworkUtils.isNetworkAvailable()) {
			ToastUtils.show(this, StringIds.net_no);
		} else {
			// Sends version "1.0", the phone, the password from the extras and the trimmed code to
			// the register URL; VerifyPasswordCallback gets the result.
			new RequestBuilder<>(UserBean.class).setRequestManner(VolleyRequest$RequestManner.NETWORK_ONLY)
					.setParser(new ResponseParser()).setUrl(RequestParamsFactory.getInstance().getRegisterUrl())
					.setParams(RequestParamsFactory.getInstance().buildRegisterParams("1.0", phone, password, codeInput.getText().toString().trim()))
					.setProcessor(new ResultProcessor()).setCallback(new VerifyPasswordCallback(this)).execute();
		}
	}

	/**
	 * 重新发送验证码
	 */
	final void resendSms() {
		if (!NetworkUtils.isNetworkAvailable()) {
			ToastUtils.show(this, StringIds.net_no);
		} else {
			// Requests the SMS for the "shortloginreg" purpose, reusing the verification value and
			// cookieId from the extras.
			LoginApi.getInstance().sendSmsCode(phone,verification,cookieId, "shortloginreg",new SmsResendCallback(this));
		}
	}

	final void resendEmail(){
		if (!NetworkUtils.isNetworkAvailable()) {
			ToastUtils.show(this, StringIds.net_no);
		} else {
			LoginApi.getInstance().sendEmailCode(phone,verification,cookieId,new EmailResendCallback(this));
		}
	}


	@Override
	public void afterTextChanged(Editable s) {
		// Submission fires only when the length becomes exactly 6, so deleting and retyping the
		// last digit submits again. A length of 7 or more neither submits nor shows characters
		// past the sixth box.
		int len = s.length();
		// 输满6位后自动提交
		if (len == 6) {
			LogUtil.log("YDD", "edittext=1="+codeInput.getText().toString().trim());
			if(hasPassword){
				verifyPassword();
			}else{
				submitCode(TextUtils.isEmpty(verification));
			}
		} 
		// Boxes below len show their character on the highlight colour, and the rest are cleared
		// to grey. For example, len 2 fills boxes 0 and 1 and clears boxes 2 to 5.
		for (int i = 0; i < 6; i++) {
			if (i < len) {
				codeDigits.get(i).setText("" + s.charAt(i));
				digitBackgrounds.get(i).setBackgroundColor(getResources().getColor(ColorIds.login_color_0f93de));
			} else {
				codeDigits.get(i).setText("");
				digitBackgrounds.get(i).setBackgroundColor(getResources().getColor(ColorIds.letv_color_a0a0a0));
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			finish();
		}
		if (v == resendText) {
			if (!NetworkUtils.isNetworkAvailable()) {
				ToastUtils.show(this, StringIds.net_no);
			} else {
				if(hasPassword){
					// The event name depends on the flow: the sign-up name when a password was
					// supplied, otherwise the SMS-login name.
					StatisticsUtils.getInstance().onEvent(LoginConfig.eventPrefix+"_page_Signup3_click_resend",
							LoginConfig.eventPrefix+"_page_Signup3_click_resend");
				}else{
					StatisticsUtils.getInstance().onEvent(LoginConfig.eventPrefix+"_page_SMSlogin2_click_resend",
							LoginConfig.eventPrefix+"_page_SMSlogin2_click_resend");
				}
				if (!"CN".equals(LoginConfig.region)&& phone.contains("@")) {
					resendEmail();
				} else {
					resendSms();
				}
			}
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the exact value "en-us" selects the English layout, and both layouts must define
		// every id that initViews looks up.
		if ("en-us".equals(LoginConfig.language)) {
			setContentView(LayoutIds.message_login_authcode_en_activity);
		} else {
			setContentView(LayoutIds.message_login_authcode_activity);
		}
		initViews();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the observer registration made in loadIntentData.
		getContentResolver().unregisterContentObserver(smsObserver);
	}
}
