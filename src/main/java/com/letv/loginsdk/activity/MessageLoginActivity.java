/*
 * Collects a phone number for SMS login, asks the server to send an auth code to it, and opens the
 * code-entry screen when the request succeeds. onCreate sets the layout and initViews wires the
 * listeners, then loadCountryInfo fills in the default country, any stored phone number, the nav
 * buttons and the logo. Tapping next runs validatePhoneInput and then requestAuthCode, which
 * strips a typed country prefix before sending. onActivityResult takes a newly picked country on
 * result 8192, and on result 250 it reports the login and passes the result on.
 */
package com.letv.loginsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.loginsdk.DrawableIds;
import com.letv.loginsdk.LayoutIds;
import com.letv.loginsdk.LoginConfig;
import com.letv.loginsdk.ResourceIds;
import com.letv.loginsdk.StringIds;
import com.letv.loginsdk.bean.CountryAreaBeanList.CountryAreaBean;
import com.letv.loginsdk.bean.GSMInfo;
import com.letv.loginsdk.bean.ProtocolBean;
import com.letv.loginsdk.bean.ShortMessageGetAuthCodeBean;
import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.callback.LoginCallbackManager;
import com.letv.loginsdk.callback.LoginSuccessCallBack;
import com.letv.loginsdk.callback.LoginSuccessCallBack.LoginSuccessState;
import com.letv.loginsdk.network.api.LoginApi;
import com.letv.loginsdk.network.volley.VolleyResponseListener;
import com.letv.loginsdk.utils.ImageLoader;
import com.letv.loginsdk.utils.ImageLoader.Listener;
import com.letv.loginsdk.utils.LogUtil;
import com.letv.loginsdk.utils.LoginUtils;
import com.letv.loginsdk.utils.NetworkUtils;
import com.letv.loginsdk.utils.StatisticsUtils;
import com.letv.loginsdk.utils.ToastUtils;
import com.letv.loginsdk.view.ClearEditText;

/**
 * 快捷登录
 */
public class MessageLoginActivity extends Activity implements View.OnClickListener {

	private RelativeLayout registerPhoneCodeLayout;
	private ImageView backButton, closeButton,topIcon;
	ImageView phoneNumberIcon,phoneCodeImage;
	
	ClearEditText phoneNumberEdit;
	TextView phoneNumberLine;
	private LinearLayout servicePhoneLayout;
	private TextView servicePhoneText;
	Button nextStepButton;
	private TextView serviceAgreementText;
	/**
	 * Set by start and read in loadCountryInfo: true shows the close icon in place of the back
	 * icon.
	 */
	private static boolean showCloseButton;
	/**
	 * When true, loadCountryInfo hides both back and close; start resets it to false on every
	 * launch.
	 */
	private static boolean hideNavButtons = false;
	/**
	 * Country code with its leading zeros. loadCountryInfo and the picker result replace it, and
	 * requestAuthCode treats "0086" apart from every other code.
	 */
	String countryCode = "0086";
	/**
	 * Handed to the country picker as the current image, and replaced by the IMAGEDATA extra when
	 * a country is picked.
	 */
	private String countryImageUrl="http://img.example/lc03_iscms/201512/29/17/52/d4e21d23a37843af9ecca4d501e71649.png";
	/**
	 * Passed unchanged to sendAuthCode together with deviceKey.
	 */
	String deviceToken;
	String deviceKey; 
	RelativeLayout buttonLoadingLayout;
	/**
	 * Number without any country prefix; set in requestAuthCode and reused in its response to
	 * build the number for the code-entry screen.
	 */
	String accountName;
	
	/**
	 * Gates the next button together with the 11-character length check; it starts true.
	 */
	boolean agreementAccepted = true;

	private void initViews() {
		
		phoneNumberLine = (TextView) findViewById(ResourceIds.phone_number_line_tv);
		registerPhoneCodeLayout = (RelativeLayout) findViewById(ResourceIds.message_register_phone_code_relativelayout);
		phoneCodeImage = (ImageView) findViewById(ResourceIds.message_phone_code_imageview);
		backButton = (ImageView) findViewById(ResourceIds.imageView_MessageLoginActivity_Back);
		closeButton = (ImageView) findViewById(ResourceIds.imageView_MessageLoginActivity_Close);
		topIcon = (ImageView) findViewById(ResourceIds.top_icon);
		phoneNumberEdit = (ClearEditText) findViewById(ResourceIds.message_register_phone_number_et);
		phoneNumberIcon = (ImageView) findViewById(ResourceIds.phone_number_iamgeview);
		nextStepButton = (Button) findViewById(ResourceIds.short_register_btn);
		servicePhoneLayout = (LinearLayout) findViewById(ResourceIds.service_phone_layout);
		servicePhoneText = (TextView) findViewById(ResourceIds.service_phonenumber);
		// The underline marks the service phone and agreement texts as tappable links.
		servicePhoneText.setPaintFlags(servicePhoneText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		serviceAgreementText = (TextView) findViewById(ResourceIds.click_service_agreement);
		serviceAgreementText.setPaintFlags(serviceAgreementText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		buttonLoadingLayout = (RelativeLayout) findViewById(ResourceIds.button_loading_layout);
		
		serviceAgreementText.setOnClickListener(this);
		servicePhoneText.setOnClickListener(this);
		registerPhoneCodeLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		nextStepButton.setOnClickListener(this);
		// Runs on every edit. The next button is enabled only when the text is exactly 11
		// characters long and agreementAccepted holds, so a 10-digit entry leaves it disabled.
		phoneNumberEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
				if (phoneNumberEdit.getText().length() == 11 && agreementAccepted) {
					nextStepButton.setEnabled(true);
					nextStepButton.setBackgroundResource(DrawableIds.btn_disable_selector);
				} else {
					nextStepButton.setEnabled(false);
					nextStepButton.setBackgroundResource(DrawableIds.btn_enable);
				}
			}
		});
		// Starts disabled because the watcher only reacts to changes; a number prefilled by
		// loadCountryInfo below goes through setText and so still triggers it.
		nextStepButton.setEnabled(false);
		nextStepButton.setBackgroundResource(DrawableIds.btn_enable);
		
		loadCountryInfo();
	}
	
	
	/**
	 * 跳转到一键登录界面
	 * 
	 * @param activity
	 *            activity
	 */
	public static void start(Activity activity,boolean showCloseBtn) {
		// Launches with request code 0 and stores the button choice in statics, which
		// loadCountryInfo reads when the new screen builds its views.
		activity.startActivityForResult(new Intent(activity, MessageLoginActivity.class), 0);
		showCloseButton = showCloseBtn;
		hideNavButtons = false;

	}


	private void loadCountryInfo() {
		// The default country from LoginUtils sets countryCode, and its image loads asynchronously
		// into the country selector.
		CountryAreaBean countryNumberBean = LoginUtils.getCountryArea();
		countryCode = countryNumberBean.getCountryAreaId();
		ImageLoader.getInstance().loadImage(countryNumberBean.getCountryAreaImage(),new Listener<Bitmap>() {
			
			@Override
			public void onLoaded(Bitmap bitmap) {
				phoneCodeImage.setImageBitmap(bitmap);
			}
		});
		// Prefills a stored phone number and switches the phone icon to its filled state.
		String phoneNumber = LoginUtils.getPhoneNumber(getApplicationContext());
		if (!TextUtils.isEmpty(phoneNumber)) {
			phoneNumberEdit.setText(phoneNumber);
			phoneNumberIcon.setImageDrawable(getResources().getDrawable(DrawableIds.phone_input));
		}
		// hideNavButtons overrides showCloseButton; otherwise exactly one of back and close is
		// visible.
		if (!hideNavButtons) {
			if (showCloseButton) {
				backButton.setVisibility(View.GONE);
				closeButton.setVisibility(View.VISIBLE);
			} else {
				backButton.setVisibility(View.VISIBLE);
				closeButton.setVisibility(View.GONE);
			}
		} else {
			backButton.setVisibility(View.GONE);
			closeButton.setVisibility(View.GONE);
		}
		
		// The logo follows LoginConfig.language, and any other value keeps the layout's default
		// image.
		if ("zh-cn".equals(LoginConfig.language)) {
			topIcon.setImageResource(DrawableIds.logo_cn);
		} else if ("zh-hk".equals(LoginConfig.language)) {
			topIcon.setImageResource(DrawableIds.logo_hk);
		} else if ("en-us".equals(LoginConfig.language)) {
			topIcon.setImageResource(DrawableIds.logo_en);
		}

		/**
		 * 设置客服电话，仅对中国区显示
		 */
		if ("CN".equals(LoginConfig.region)) {
			servicePhoneLayout.setVisibility(View.VISIBLE);
		}
		
		// The GSM info is only logged, and a null result is skipped.
		GSMInfo info = LoginUtils.getGSMInfo(this);
		if (info != null) {
			LogUtil.log("DevA getAuthCodeClick ==  "+info.latitude+"  "+info.longitude+"  "+info.lac+"  "+info.cid);
		}
	}
	
	
	/**
	 * Rejects only an empty trimmed number: it shows a toast, focuses the field and turns its
	 * underline red. Length and digits are not checked here.
	 */
	private boolean validatePhoneInput() {
		boolean isValid = true;
		String accountName = phoneNumberEdit.getText().toString().trim();
		if (TextUtils.isEmpty(accountName)) {
			ToastUtils.showToast(this, StringIds.input_phone_num);
			phoneNumberEdit.requestFocus();
			phoneNumberLine.setBackgroundResource(android.R.color.holo_red_light);
			isValid = false;
		}
		return isValid;
	}
	
	
		
     /**
      * Callers must pass validatePhoneInput first, because the prefix check reads the first
      * character of accountName and would throw on an empty string. With no network it restores
      * the button and returns without sending a request.
      */
     final void requestAuthCode() {
    		
    		if (!NetworkUtils.isNetworkAvailable()) {
    			ToastUtils.showToast(this, StringIds.net_no);
    			nextStepButton.setText(StringIds.next_step);
    			buttonLoadingLayout.setVisibility(View.GONE);
    			return;
    		}
    		int length = countryCode.length();
    		// The country code without its leading zeros. For example, "0086" gives "86" and
    		// "0030" gives "30".
    		String countryNumber = countryCode.replaceFirst("^0+", "");
    		// Prefix stripping with countryCode "0086": "0086" followed by "12345678901" matches
    		// the zero-padded form and becomes "12345678901". "+8612345678901" matches "+" plus
    		// "86", drops three characters and gives the same result. A number with neither prefix
    		// is kept as typed.
    		accountName = phoneNumberEdit.getText().toString().trim();
    		// 去掉用户输入的区号前缀（如 0086 或 +86）
    		if (!("+".equals(accountName.substring(0, 1))) && accountName.length() >= length && countryCode.equals(accountName.substring(0, length))) {
    			accountName = accountName.substring(length);
    			LogUtil.log("DevB", "mAccountName==" + accountName);
    		} else if ("+".equals(accountName.substring(0, 1)) && accountName.length() > countryNumber.length() && countryNumber.equals(accountName.substring(1, countryNumber.length() + 1))) {
    			accountName = accountName.substring(countryNumber.length() + 1);
    		}
    		
    		
    		// Numbers under 0086 are sent bare; any other number gets the zero-padded code in
    		// front, so "0030" and "6912345678" give "00306912345678".
    		String accountNameText;
    		if (countryCode.equals("0086")) {
    			accountNameText = accountName;
    		} else {
    			accountNameText = countryCode + accountName;
    		}
    		
    		
    		LoginApi.getInstance().sendAuthCode(accountNameText,deviceToken,deviceKey,"shortloginreg",new VolleyResponseListener<ShortMessageGetAuthCodeBean>() {
    			
    			@Override
    			public void onResponse(ShortMessageGetAuthCodeBean shortMessageGetAuthCodeBean) {
    				LogUtil.log("DevA getAuthCodeClick  ======="+(shortMessageGetAuthCodeBean == null ?"null":"success"));
    				StatisticsUtils.getInstance().onEvent(LoginConfig.statisticsPrefix +"_page_SMSlogin_visit",LoginConfig.statisticsPrefix +"_page_SMSlogin_visit");
    				
    				// A null or unsuccessful response only restores the button and shows no
    				// message here.
    				if (shortMessageGetAuthCodeBean == null || !shortMessageGetAuthCodeBean.isSuccess()) {
    					nextStepButton.setText(StringIds.next_step);
    					buttonLoadingLayout.setVisibility(View.GONE);
    					return;
    				}
    				// The code-entry screen gets the number with the same prefix rule as the
    				// request, the code itself in its static mCountryCode, and the request id from
    				// this response.
    				String numberString = countryCode.equals("0086") ? "" : countryCode;
    				ShortMessageInputAuthCodeActivity.mCountryCode = countryCode;
    				ShortMessageInputAuthCodeActivity.start(MessageLoginActivity.this, numberString + accountName,shortMessageGetAuthCodeBean.getRequestId() );
    				finish();
    				nextStepButton.setText(StringIds.tip_got_code);
    				buttonLoadingLayout.setVisibility(View.GONE);
    			}
    		});
    	}


	

	/**
	 * Result 8192 brings the IMAGEDATA and COUNTRYCODE extras and updates the selected country.
	 * Result 250 carries a userBean extra, which goes to the login callback if one is registered;
	 * the same data is then returned to this screen's caller before it closes. The request code is
	 * not checked.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		/* 选区 */
		if (resultCode == 8192) {
			Bundle dataBundle = data.getExtras();
			countryImageUrl = dataBundle.getString("IMAGEDATA");
			countryCode = dataBundle.getString("COUNTRYCODE");
			ImageLoader.getInstance().loadImage(countryImageUrl,new Listener<Bitmap>() {
				
				@Override
				public void onLoaded(Bitmap bitmap) {
					phoneCodeImage.setImageBitmap(bitmap);
				}
			});
		}
		
		// 以下代码为处理登陆页面
		if(resultCode == 250){
			LogUtil.log("DevA login success onActivityResult ======== ");
			LoginSuccessCallBack callBack = LoginCallbackManager.getInstance().getLoginSuccessCallBack();
			if (callBack != null) {
				callBack.onLoginResult(LoginSuccessState.LOGINSUCCESS, (UserBean)data.getExtras().get("userBean"));
			}
			setResult(250, data);
			finish();
		}
	}

	/**
	 * Dispatches by view identity. The first three branches exclude each other, and the service
	 * phone and agreement checks run afterwards for their own views.
	 */
	@Override
	public void onClick(View v) {

		if (v == registerPhoneCodeLayout) {
			StatisticsUtils.getInstance().onEvent(LoginConfig.statisticsPrefix +"_page_SMSlogin1_click_flag",LoginConfig.statisticsPrefix +"_page_SMSlogin1_click_flag");
			if (!NetworkUtils.isNetworkAvailable()) {
				ToastUtils.showToast(this, StringIds.net_no);
				return;
			}
			// The picker is started from this activity, so its result comes back through
			// onActivityResult.
			ChooseCountryAreaActivity.start(MessageLoginActivity.this, countryImageUrl);
		} else if (v == backButton || v == closeButton) {
			finish();
		} else if (v == nextStepButton) {
			StatisticsUtils.getInstance().onEvent(LoginConfig.statisticsPrefix +"_page_SMSlogin1_click_nextstep",LoginConfig.statisticsPrefix +"_page_SMSlogin1_click_nextstep");
			// The text is cleared and the loading overlay shown before validation, so each failure
			// path must restore both.
			nextStepButton.setText("");
			buttonLoadingLayout.setVisibility(View.VISIBLE);
			if (validatePhoneInput()) {
				requestAuthCode();
			} else {
				nextStepButton.setText(StringIds.next_step);
				buttonLoadingLayout.setVisibility(View.GONE);
			}
		}
		if (servicePhoneText == v) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_DIAL);
			// ACTION_DIAL opens the dialer with the number filled in and places no call.
			intent.setData(Uri.parse("tel:555 010 0199"));
			startActivity(intent);
		}
		if (serviceAgreementText == v) {
			StatisticsUtils.getInstance().onEvent(LoginConfig.statisticsPrefix +"_page_SMSlogin1_click_TNC",LoginConfig.statisticsPrefix +"_page_SMSlogin1_click_TNC");
			if (!NetworkUtils.isNetworkAvailable()) {
				ToastUtils.showToast(this, StringIds.hot_play_error_net_null);
				return;
			}
			// The agreement text is fetched on every tap, and a null response does nothing.
			LoginApi.getInstance().getProtocol(new VolleyResponseListener<ProtocolBean>() {
				
				@Override
				public void onResponse(ProtocolBean protocolBean) {
					if (protocolBean == null) {
						return;
					}
					ProtocolActivity.start(MessageLoginActivity.this, protocolBean.getContent());
				}
			});
		}
	}

	/**
	 * initViews needs the layout set first, because it looks up every view by id.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.message_login_activity);
		initViews();
	}
}
