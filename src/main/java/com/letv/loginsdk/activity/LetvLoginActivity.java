/*
 * Runs the account login screen. It checks the password and any verification code, strips a
 * country prefix from the typed account and sends it through LoginApi with a country code taken
 * from the default country or from the country picker result. Third-party login through QQ, WeChat
 * or Weibo goes either to the installed app's SDK or to a web login screen. The last QQ or Weibo
 * choice is kept in thirdPartyType so onActivityResult can pass results to the matching SDK
 * handler. Callers open the screen through the static start methods, whose static flags the new
 * instance reads while building its views. Result code 250 sends a user bean to the registered
 * success callback and back to the caller.
 */
package com.letv.loginsdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.loginsdk.DrawableIds;
import com.letv.loginsdk.LayoutIds;
import com.letv.loginsdk.LoginConfig;
import com.letv.loginsdk.ResourceIds;
import com.letv.loginsdk.StringIds;
import com.letv.loginsdk.bean.CountryAreaBeanList.CountryAreaBean;
import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.callback.LoginCallbackManager;
import com.letv.loginsdk.callback.LoginSuccessCallBack;
import com.letv.loginsdk.constant.ThirdPartyConstants;
import com.letv.loginsdk.network.api.LoginApi;
import com.letv.loginsdk.utils.ImageLoader;
import com.letv.loginsdk.utils.LogUtil;
import com.letv.loginsdk.utils.LoginUtils;
import com.letv.loginsdk.utils.NetworkUtils;
import com.letv.loginsdk.utils.StatisticsUtils;
import com.letv.loginsdk.utils.ToastUtils;
import com.letv.loginsdk.view.ClearEditText;
import com.letv.loginsdk.view.EmailAutoCompleteTextView;
import com.letv.loginsdk.view.PromptDialog;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * onClick handles every clickable control and dispatches on view id. The SDK clients are created
 * in onCreate only when third-party login is enabled and the region is CN; otherwise they stay
 * null.
 */
public class LetvLoginActivity extends Activity implements View.OnClickListener{
	/**
	 * Static, so all instances share it. The start methods write it and updateCountryLayout reads
	 * it while the new screen builds.
	 */
	private static boolean showClose ;
	private static boolean usernameProvided;
	private ImageView backImage,closeImage,eyeImage,qqIcon,weixinIcon,sinaIcon,topIcon;
	ImageView vcImage,phoneCodeImageView,passwordImageView,getvfCodeImageView;
	private TextView smsLoginText,registerText,forgetPasswordText;
	TextView loginNumberLine,passwordLine,vfCodeLine;
	RelativeLayout loadingLayout;
	Button loginButton;
	EmailAutoCompleteTextView accountEdit;
	/**
	 * Set to 1 by a QQ click and 2 by a Weibo click, and it keeps the last value. That value
	 * steers onActivityResult toward one SDK's handler. WeChat clicks leave it unchanged.
	 */
	private int thirdPartyType;
	ClearEditText passwordEdit,vfCodeEdit;
	View vfCodeLayout;
	private RelativeLayout thirdLoginLayout;
	RelativeLayout phoneCodeLayout;
	/**
	 * Drops an insertion whose trimmed text matches one character from the punctuation class; for
	 * example, typing '#' is discarded. Empty input returns an empty replacement, and returning
	 * null keeps the typed text. The pattern matches exactly one character, so it never matches a
	 * multi-character insertion.
	 */
	private InputFilter passwordFilter = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			String speChat = "[`·,./()_ +\\-@#~!$%&'*\"<>=\\]\\[\\{\\}\\?\\;\\:\\|\\\\]";
			if (source.toString().trim().matches(speChat)) {
				return "";
			} else if (TextUtils.isEmpty(source)) {
				return "";
			}
			return null;
		}
	};
	private com.sina.weibo.sdk.auth.sso.SsoHandler ssoHandler;
	private com.sina.weibo.sdk.auth.a_2 weiboAuthInfo;
	private com.tencent.a.b.g.a_2 weixinApi;
	/**
	 * Image URL handed to the country picker; replaced by the IMAGEDATA extra in onActivityResult.
	 */
	private String countryImageUrl="http://img.example/lc03_iscms/201512/29/17/52/d4e21d23a37843af9ecca4d501e71649.png";
	/**
	 * Dialling prefix used by submitLogin. updateCountryLayout overwrites it with the default
	 * country's id, and the picker result overwrites it with COUNTRYCODE.
	 */
	private String countryCodeValue="86";
	String accountName,password,loginToken,vfCode=null;
	ImageView loginNumberImageView;//上面的手机号图标
	public com.tencent.connect.auth.s qqAuth;
	private static com.tencent.tauth.c tencent;
	/**
	 * Public static; fetchUserInfoByToken reads both, so both must be set before that call.
	 */
	public static String openId;
	public static String accessToken;
	private boolean passwordVisible=false;//默认密码不可见
	/**
	 * Set only when a username was flagged as provided but arrived empty; true hides both the back
	 * and close icons.
	 */
	private boolean firstPage = false;

	/**
	 * 开始登录
	 */
	public static void start(Activity activity,boolean closeFlag){
		// Request code 0 is used. usernameProvided is reset to false, so updateCountryLayout never
		// reads intent extras for this entry point.
		activity.startActivityForResult(new Intent(activity, LetvLoginActivity.class), 0);
		showClose = closeFlag;
		usernameProvided = false;
	}
	/**
	 * 提前填充好手机号
	 */
	public static void startLoginWithUsername(Activity activity,boolean closeFlag,boolean usernameProvidedFlag,
											  String username,boolean fromSecond){
		// USERNAME prefills the account field. ISFIRSTPAGE is read only when that username is
		// empty. Neither extra is read unless usernameProvidedFlag is true.
		Intent intent = new Intent(activity, LetvLoginActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("USERNAME",username);
		bundle.putBoolean("ISFIRSTPAGE",fromSecond);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent,0);
		showClose = closeFlag;
		usernameProvided = usernameProvidedFlag;
	}
	com.sina.weibo.sdk.auth.b weiboToken;
	final void showTokenInfo(boolean hasExisted) {
		String date = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new java.util.Date(weiboToken.e()));
		String format = getString(StringIds.weibosdk_demo_token_to_string_format_1);
		String message = String.format(format, weiboToken.c(), date);
		if (hasExisted) {
			message = getString(StringIds.weibosdk_demo_token_has_existed) + "\n" + message;
		}
	}
	/**
	 * 微信注册
	 */
	private void initWeixin() {
		weixinApi = com.tencent.a.b.g.c.a(this, LoginConfig.weixinAppId, false);
		weixinApi.a(LoginConfig.weixinAppId);
	}
	/**
	 * 微博注册
	 */
	private void initWeibo() {
		// The permission scopes go as one comma-separated string. The token read from
		// WeiboTokenKeeper stays in weiboToken for fetchWeiboUserInfo.
		weiboAuthInfo = new com.sina.weibo.sdk.auth.a_2(this, LoginConfig.weiboAppKey, LoginConfig.weiboRedirectUrl,
				"email,direct_messages_read,direct_messages_write," +
				"friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
				"follow_app_official_microblog," + "invitation_write");
		weiboToken = WeiboTokenKeeper.readToken(this);
		if (weiboToken.a()) {
			showTokenInfo(true);
		}
	}
	/**
	 * qq注册
	 */
	private void initTencent() {
		// Both QQ clients are built with the application context rather than the activity.
		qqAuth = com.tencent.connect.auth.s.a(LoginConfig.qqAppId, this.getApplicationContext());
		tencent = com.tencent.tauth.c.a(LoginConfig.qqAppId, this.getApplicationContext());
	}
	/**
	 * 初始化UI
	 */
	private void initViews() {
		// Registers this activity with the shared callback manager, which onDestroy clears.
		LoginCallbackManager.getInstance().registerActivity(this);
		eyeImage = (ImageView) findViewById(ResourceIds.plaintext_imageview);
		vcImage = (ImageView) findViewById(ResourceIds.vc_image);
		qqIcon = (ImageView) findViewById(ResourceIds.qq_loginicon_imageView);
		weixinIcon = (ImageView) findViewById(ResourceIds.weixin_loginicon_imageView);
		sinaIcon = (ImageView) findViewById(ResourceIds.sina_loginicon_imageView);
		smsLoginText = (TextView) findViewById(ResourceIds.notevflogin_textView);
		registerText = (TextView) findViewById(ResourceIds.register_now_textView);
		forgetPasswordText = (TextView) findViewById(ResourceIds.forget_password_textView);
		loginButton = (Button) findViewById(ResourceIds.login_button);
		loginButton.setEnabled(false);
		loginButton.setBackgroundResource(DrawableIds.btn_enable);
		vfCodeLayout = findViewById(ResourceIds.includ_getvfCode);
		thirdLoginLayout = (RelativeLayout) findViewById(ResourceIds.third_login_icon_layout);
		topIcon = (ImageView) findViewById(ResourceIds.top_icon);
		accountEdit = (EmailAutoCompleteTextView) findViewById(ResourceIds.account_edittext);
		backImage = (ImageView) findViewById(ResourceIds.imageView_loginActivity_Back);
		closeImage = (ImageView) findViewById(ResourceIds.imageView_loginActivity_Close);
		phoneCodeLayout = (RelativeLayout) findViewById(ResourceIds.phone_code_relativelayout);
		phoneCodeImageView = (ImageView) findViewById(ResourceIds.phone_code_imageview);
		passwordEdit = (ClearEditText) findViewById(ResourceIds.password_edittext);
		// Applies passwordFilter so single punctuation keystrokes are kept out of the password
		// field.
		passwordEdit.setFilters(new InputFilter[]{passwordFilter});
		vfCodeEdit = (ClearEditText) findViewById(ResourceIds.getvfCode_edittext);
		loginNumberLine = (TextView) findViewById(ResourceIds.login_number_line_tv);
		passwordLine = (TextView) findViewById(ResourceIds.password_line_tv);
		vfCodeLine = (TextView) findViewById(ResourceIds.getvfCode_line_tv);
		loginNumberImageView = (ImageView) findViewById(ResourceIds.login_number_imageview);
		passwordImageView = (ImageView) findViewById(ResourceIds.password_imageview);
		getvfCodeImageView = (ImageView) findViewById(ResourceIds.getvfCode_imageview);
		loadingLayout = (RelativeLayout) findViewById(ResourceIds.button_loading_layout);
		//事件
		backImage.setOnClickListener(this);closeImage.setOnClickListener(this);eyeImage.setOnClickListener(this);vcImage.setOnClickListener(this);
		qqIcon.setOnClickListener(this);weixinIcon.setOnClickListener(this);sinaIcon.setOnClickListener(this);smsLoginText.setOnClickListener(this);
		registerText.setOnClickListener(this);forgetPasswordText.setOnClickListener(this);phoneCodeLayout.setOnClickListener(this);loginButton.setOnClickListener(this);
		// Each field gets its own watcher bound to this activity.
		accountEdit.addTextChangedListener(new InputTextWatcher(this));
		passwordEdit.addTextChangedListener(new InputTextWatcher(this));
		vfCodeEdit.addTextChangedListener(new InputTextWatcher(this));
		// Must run after every findViewById above, because it writes to accountEdit,
		// phoneCodeLayout, topIcon and the back and close icons.
		updateCountryLayout();
	}
	/**
	 * Extra key under which a returned Intent carries the UserBean on result code 250.
	 */
	final static String USER_BEAN = "userBean";
	/**
	 * 更新国家地区的信息
	 */
	private void updateCountryLayout() {
		// Order matters. The saved account is written first and a provided username then
		// overwrites it, so the caller's name wins when both exist.
		CountryAreaBean countryAreaBean = LoginUtils.getDefaultCountryArea();
		countryCodeValue = countryAreaBean.getCountryAreaId();
		ImageLoader.getInstance().loadImage(countryAreaBean.getCountryAreaImage(), new DefaultCountryImageCallback(this));
		String saccountString = LoginUtils.getSavedAccount(getApplicationContext());
		if (!TextUtils.isEmpty(saccountString)) {
			accountEdit.setText(saccountString);
			phoneCodeLayout.setVisibility(View.VISIBLE);
			loginNumberImageView.setImageDrawable(getResources().getDrawable(DrawableIds.account_input));
		}
		if(usernameProvided){
			// Reached only when startLoginWithUsername set usernameProvided, so the extras bundle
			// is present.
			String username = getIntent().getExtras().getString("USERNAME");
			if (!TextUtils.isEmpty(username)) {
				accountEdit.setText(username);
			}else{
				firstPage = getIntent().getExtras().getBoolean("ISFIRSTPAGE");
			}
		}
		if(LoginConfig.thirdLoginEnabled && "CN".equals(LoginConfig.region)){
			thirdLoginLayout.setVisibility(View.VISIBLE);
			smsLoginText.setVisibility(View.VISIBLE);
		}
		//根据语言显示不同的logo
		if("zh-cn".equals(LoginConfig.language)){
			topIcon.setImageResource(DrawableIds.logo_cn);
		}else if("zh-hk".equals(LoginConfig.language)){
			topIcon.setImageResource(DrawableIds.logo_hk);
		}else if("en-us".equals(LoginConfig.language)){
			topIcon.setImageResource(DrawableIds.logo_en);
		}
		// If firstPage is set, both icons are hidden; otherwise showClose picks close over back.
		// For example, start(activity, true) shows only the close icon.
		if(!firstPage){
			if(showClose){
				backImage.setVisibility(View.GONE);
				closeImage.setVisibility(View.VISIBLE);
			}else{
				backImage.setVisibility(View.VISIBLE);
				closeImage.setVisibility(View.GONE);
			}
		}else{
			backImage.setVisibility(View.GONE);
			closeImage.setVisibility(View.GONE);
		}

    }
	/**
	 * 提交登录
	 */
	private void submitLogin() {
		//对输入的手机号进行判断是否带国家区号
		int count = countryCodeValue.length();
		// Empty prefix used when the code is "0086", so such numbers are sent without a country
		// code.
		String clause = "";
		// ss is the country code without its leading zeros, so "0086" gives "86" and "0030" gives
		// "30"; a code with no leading '0' is kept whole.
		String ss = countryCodeValue.replaceFirst("^0+", "");
		// accountName must be set. Email accounts are never stripped because the '@' test runs
		// first. Example: code
		// "86" and input "8613800000000" leave "13800000000".
		if(!accountName.contains("@") && !accountName.startsWith("+") && accountName.startsWith(countryCodeValue)) {
			// count is the full code length. With code "0086", for example, "008613800000000"
			// becomes "13800000000".
			accountName = accountName.substring(count);
			LogUtil.log("AccountLog", "mAccountName==" + accountName);
		} else if(accountName.startsWith("+") && accountName.startsWith(ss, 1)) {
			// Plus-prefixed input is compared with the code minus its leading zeros. With code
			// "0086" and "+8613800000000", ss is "86", and substring(3) leaves "13800000000".
			accountName = accountName.substring(ss.length() + 1);
		}
		// Email accounts are sent unchanged. Any other account gets the code prefixed again unless
		// the code is "0086"; for example, code "0852" and "12345678" send "085212345678".
		LoginApi.getInstance().login(LoginUtils.getDeviceId(this), accountName.contains("@") ? accountName : (countryCodeValue.equals("0086") ? clause : countryCodeValue) + accountName, password, vfCode, loginToken, "1.0",
					new LoginRequestCallback(this));
	}
	/**
	 * 当账号被冻结的时候的内容提示
	 */
	final void showFreezeDialog() {
		// The dialog reads the keys title, content and YES; separate confirm and cancel listeners
		// are bound to this activity.
		Map<String,String> content = new HashMap<>();
		content.put("title",getResources().getString(StringIds.account_freeze_prompt_dialog_title));
		content.put("content",getResources().getString(StringIds.account_freeze_prompt_dialog_content));
		content.put("YES",getResources().getString(StringIds.account_freeze_prompt_dialog_Yesbutton));
		PromptDialog promptDialog = new PromptDialog(this,true,content,new FreezeDialogConfirmListener(this),new FreezeDialogCancelListener(this));
		promptDialog.show();
	}

	/**
	 * Returns false at the first failure and turns that field's underline red. The password is
	 * checked first. A verification code is required only while its layout is visible, so an empty
	 * code with the layout shown fails.
	 */
	private boolean checkInput() {
		if (!LoginUtils.isValidPassword(password)) {
			ToastUtils.showToast(this, getString(StringIds.login_password_hintpass_text));
			passwordLine.setBackgroundResource(android.R.color.holo_red_light);
			passwordEdit.requestFocus();
			return false;
		}
		if (vfCodeLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(vfCodeEdit.getText().toString())) {
			ToastUtils.showToast(this, getString(StringIds.login_vf_hint_text));
			vfCodeLine.setBackgroundResource(android.R.color.holo_red_light);
			return false;
		}
		return true;
	}
	/**
	 * 请求验证码
	 */
	final void requestVerifyCode() {
		// Connectivity is checked first, so offline taps only show the network toast and send
		// nothing.
		if (!NetworkUtils.isNetworkAvailable()) {
			ToastUtils.showToastById(this, StringIds.net_no);
			return;
		}
		LoginApi.getInstance().getVerifyCode(this,new VerifyCodeCallback(this));
	}
	/**
	 * TOKEN验证登陆
	 */
	final void fetchUserInfoByToken() {
		// Sends the static accessToken and openId together with the configured QQ app id.
		LoginApi.getInstance().loginByQQToken(accessToken, openId, LoginConfig.qqAppId,new QQTokenLoginCallback(this));
	}
	/**
	 * 微博验证登陆
	 */
	final void fetchWeiboUserInfo() {
		// Sends two values from the saved Weibo token to LoginApi, with a callback bound to this
		// activity.
		LoginApi.getInstance().loginByWeiboToken(weiboToken.c(), weiboToken.b(),new WeiboTokenLoginCallback(this));
	}
	/**
	 * QQ登录
	 */
	public void loginWithQQ() {
		// The result of the client's own check picks which of the two client calls runs; the long
		// string is the requested permission list.
		if (!tencent.a()) {
			tencent.a(this,"get_user_info,get_simple_userinfo,get_user_profile,"
									+ "get_app_friends," + "add_share,add_topic,list_album,upload_pic,"
									+ "add_album,set_user_face,get_vip_info,get_vip_rich_info,"
									+ "get_intimate_friends_weibo,match_nick_tips_weibo",new QQLoginListener(
									this),"APP_ID_PLACEHOLDER", "APP_ID_PLACEHOLDER", "xxxx");
		} else {
			tencent.a((Context) this);
		}
	}
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.logMessage("LoginLog login success onActivityResult resultCode =="+resultCode+" data == "+data);

		//刷新界面新数据
		if(resultCode == 8192){
			// Both extras must be present. The new code replaces countryCodeValue, so the next
			// submitLogin uses it.
			Bundle bundle = data.getExtras();
			countryImageUrl = bundle.getString("IMAGEDATA");
			countryCodeValue = bundle.getString("COUNTRYCODE");	
			ImageLoader.getInstance().loadImage(countryImageUrl, new SelectedCountryImageCallback(this));
		}

        //登录成功，传回登录信息
        if(resultCode == 250){
			LogUtil.logMessage("LoginLog login success onActivityResult ======== ");
			// The success callback may be absent. Even then, the Intent still goes to the caller
			// with setResult before finishing.
			LoginSuccessCallBack successCallBack = LoginCallbackManager.getInstance().getLoginSuccessCallBack();
			if(successCallBack!=null){
				successCallBack.onLoginResult(LoginSuccessCallBack.LoginSuccessState.LOGINSUCCESS, (UserBean) data.getExtras().get(USER_BEAN));
			}
			setResult(250, data);
			finish();
		} else if(thirdPartyType==1){
			com.tencent.tauth.c.a(requestCode, resultCode, data, new QQLoginListener(this));
		} else if(thirdPartyType==2){
			if(null!=ssoHandler){
				ssoHandler.a(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Each branch compares ids except the country-picker branch, which compares the view
		// object itself.
		int vId = v.getId();
		if(vId == ResourceIds.imageView_loginActivity_Back ||vId == ResourceIds.imageView_loginActivity_Close){
			finish();
		}else if(vId == ResourceIds.plaintext_imageview){
			// Each tap flips the flag. After the transformation method changes, the selection is
			// put at the end of the text in both branches.
			passwordVisible = !passwordVisible ;
			if(passwordVisible){	//密码明文显示
				eyeImage.setImageResource(DrawableIds.eye_light);
				passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示 密码
				Editable etable = passwordEdit.getText();
		        Selection.setSelection(etable, etable.length());  //设置光标的位置
			}else{		//密码密文显示
				eyeImage.setImageResource(DrawableIds.eye_default);
				passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
				Editable etable = passwordEdit.getText();
		        Selection.setSelection(etable, etable.length());  //设置光标的位置
			}
		}else if(vId == ResourceIds.vc_image){
			requestVerifyCode();
		}else if(vId == ResourceIds.qq_loginicon_imageView){	//qq登陆点击键
			StatisticsUtils.getInstance().onEvent(LoginConfig.statisticsPrefix+"_page_login_click_qq",LoginConfig.statisticsPrefix+"_page_login_click_qq");
			// Set before the network check, so even an offline tap changes how onActivityResult
			// routes later results.
			thirdPartyType =1;
			if (!NetworkUtils.isNetworkAvailable()) {
				ToastUtils.showToastById(this, StringIds.net_no);
			} else {
				// If the client's check passes, the SDK login runs; otherwise the web login screen
				// opens with the appqq tag.
				if(tencent.a(this)){	//判断是否开启手机qq
					loginWithQQ();
				}else{
					LogUtil.log("LoginLog","qq login url =="+"https://sso.example/oauth/appqq");
					LetvThirdLoginActivity.start(this,"https://sso.example/oauth/appqq",getResources().getString(StringIds.login_qq),"appqq");
				}
			}
		}else if(vId == ResourceIds.weixin_loginicon_imageView){	//微信登陆点击键
			StatisticsUtils.getInstance().onEvent(LoginConfig.statisticsPrefix+"_page_login_click_wechat",LoginConfig.statisticsPrefix+"_page_login_click_wechat");
			if (!NetworkUtils.isNetworkAvailable()) {
				ToastUtils.showToastById(this, StringIds.net_no);
			} else {//开启微信来登陆,没有安装微信
				if (!weixinApi.a()) {
					ToastUtils.showToastById(this, StringIds.login_not_install_weixin);
				} else {
					// The request carries "snsapi_userinfo" and "wechat_sdk_demo". thirdPartyType
					// is left unchanged for WeChat.
					com.tencent.a.b.e.f req = new com.tencent.a.b.e.f();
					req.c = "snsapi_userinfo";
					req.d = "wechat_sdk_demo";
					weixinApi.a(req);
				}
			}
		}else if(vId == ResourceIds.sina_loginicon_imageView){	//新浪登陆点击键
			StatisticsUtils.getInstance().onEvent(LoginConfig.statisticsPrefix+"_page_login_click_sina",LoginConfig.statisticsPrefix+"_page_login_click_sina");
			thirdPartyType =2;
			if (!NetworkUtils.isNetworkAvailable()) {
				ToastUtils.showToastById(this, StringIds.net_no);
			} else {
				if(LoginUtils.isAppInstalled(this, ThirdPartyConstants.WEIBO_PACKAGE_NAME)){
					// A new handler is made on each click and kept in the field so
					// onActivityResult can forward the authorization result to it.
					ssoHandler = new com.sina.weibo.sdk.auth.sso.SsoHandler(this, weiboAuthInfo);
					ssoHandler.a(new SinaAuthListener(this));
				}else{
					LetvThirdLoginActivity.start(this,"https://sso.example/oauth/appsina",getResources().getString(StringIds.login_weibo),"appsina");
				}
			}
		} else if(vId == ResourceIds.notevflogin_textView){						// 短信登陆
			StatisticsUtils.getInstance().onEvent(LoginConfig.statisticsPrefix+"_page_login_click_SMSlogin",LoginConfig.statisticsPrefix+"_page_login_click_SMSlogin");
			MessageLoginActivity.start(this,false);
		}else if(vId == ResourceIds.register_now_textView){						// 注册
			StatisticsUtils.getInstance().onEvent(LoginConfig.statisticsPrefix+"_page_login_click_signup",LoginConfig.statisticsPrefix+"_page_login_click_signup");
			LetvRegisterActivity.start(this,false);
		}else if(vId == ResourceIds.forget_password_textView){					//忘记密码
			StatisticsUtils.getInstance().onEvent(LoginConfig.statisticsPrefix+"_page_login_click_resetpassword",LoginConfig.statisticsPrefix+"_page_login_click_resetpassword");
			FindPasswordWebview.start(this);
		} else if (v == phoneCodeLayout) {
			if (!NetworkUtils.isNetworkAvailable()) {
				ToastUtils.showToastById(this, StringIds.net_no);
			} else {
				// The current flag image URL is passed so the picker receives it.
				ChooseCountryAreaActivity.start(this,countryImageUrl);
			}
		}else if(vId == ResourceIds.login_button){				// 登陆提交按钮
			StatisticsUtils.getInstance().onEvent(LoginConfig.statisticsPrefix+"_page_login_click_login",LoginConfig.statisticsPrefix+"_page_login_click_login");
			// The loading state is set before validation. Each failing path below restores the
			// text, hides the loading layout and re-enables the button. The submitLogin path
			// leaves them as set here.
			loginButton.setText("");	//设置登录状态，loading动画
			loadingLayout.setVisibility(View.VISIBLE);	//设置登录状态
			loginButton.setEnabled(false);
			if(checkInput()) {			// 验证输入合法性
				if (!NetworkUtils.isNetworkAvailable()) {
					loginButton.setText(StringIds.phone_login);
					loadingLayout.setVisibility(View.GONE);
					loginButton.setEnabled(true);
					ToastUtils.showToastById(this, StringIds.net_no);
				} else {
					submitLogin();
				}
			} else {
				loginButton.setText(StringIds.phone_login);
				loadingLayout.setVisibility(View.GONE);
				loginButton.setEnabled(true);
			}
		}
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.letv_login_activity);
		// The SDK clients exist only under this condition, the same one that shows the third-party
		// icon layout in updateCountryLayout. initViews runs afterwards.
		if(LoginConfig.thirdLoginEnabled && "CN".equals(LoginConfig.region)){
			initTencent();
			initWeibo();
			initWeixin();
		}
		initViews();
	}

	@Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the callback registration made in initViews and drops the shared toast reference.
        LoginCallbackManager.getInstance().clear();
        ToastUtils.toast = null;
	}

}
