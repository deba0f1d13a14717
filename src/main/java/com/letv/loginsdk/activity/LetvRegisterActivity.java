/*
 * Runs the first step of sign-up: it takes a phone number or an email address, plus a country
 * code, and sends a check request. `initViews` wires the views and calls `updateCountryInfo`,
 * which loads the default country, pre-fills any saved account and adapts the hints, icons and
 * logo to `LoginConfig`. The register button leads to `submitPhone`, which validates the input,
 * checks the network and then chooses between `registerByPhone` and `registerByEmail`. A country
 * picked in `ChooseCountryAreaActivity` comes back as result 8192 and replaces the code and the
 * flag. Result 250 notifies the shared login callback and is passed up to the caller.
 */
package com.letv.loginsdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.callback.LoginCallbackManager;
import com.letv.loginsdk.callback.LoginSuccessCallBack;
import com.letv.loginsdk.network.api.LoginApi;
import com.letv.loginsdk.utils.ImageLoader;
import com.letv.loginsdk.utils.LogUtil;
import com.letv.loginsdk.utils.LoginUtils;
import com.letv.loginsdk.utils.NetworkUtils;
import com.letv.loginsdk.utils.StatisticsUtils;
import com.letv.loginsdk.utils.ToastUtils;
import com.letv.loginsdk.view.ClearEditText;

public class LetvRegisterActivity extends Activity implements View.OnClickListener {
    /**
     * Static, so it carries the value from `start` into the new instance; `true` shows the close
     * icon instead of the back icon.
     */
    static boolean showCloseButton;
    private ImageView backButton;
    private ImageView closeButton;
    RelativeLayout phoneCodeLayout;
    ImageView phoneCodeImage;
    ClearEditText phoneEditText;
    TextView phoneLineText;
    private TextView messageRegisterText;
    private ImageView messageRegisterIcon;
    ImageView phoneIcon;
    RelativeLayout loadingLayout;
    Button registerButton;
    // 服务热线
    private LinearLayout servicePhoneLayout;
    private TextView servicePhoneText;
    private TextView serviceAgreementText;

    Context context;
    String accountName;

    /**
     * The flag image URL handed to the country picker; it is replaced by the "IMAGEDATA" value the
     * picker returns.
     */
    private String countryImageUrl = "http://images.example/flags/default_flag.png";
    /**
     * A zero-padded dialling code; `updateCountryInfo` overwrites it with the default country's
     * id.
     */
    String countryCode = "0086";
    private ImageView topIcon;

    /**
     * The flag is assigned after the launch call, but the new activity's `onCreate` runs later on
     * the main thread, so `updateCountryInfo` sees the new value.
     */
    public static void start(Activity activity, boolean close) {
        activity.startActivityForResult(new Intent(activity, LetvRegisterActivity.class), 0);
        showCloseButton = close;
    }

    /**
     * Only emptiness is checked, so an input of spaces passes here; on failure it shows a toast,
     * focuses the field and turns its underline red.
     */
    final private boolean validatePhoneInput(String phone) {
        boolean ret = true;
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(context, StringIds.input_phone_num);
            phoneEditText.requestFocus();
            phoneLineText.setBackgroundResource(android.R.color.holo_red_light);
            ret = false;
        }
        return ret;
    }

    private void initViews() {
        context = this;
        phoneLineText = (TextView) findViewById(ResourceIds.phone_number_line_tv);
        messageRegisterText = (TextView) findViewById(ResourceIds.message_register_tv);
        messageRegisterIcon = (ImageView) findViewById(ResourceIds.message_register_iv);
        phoneEditText = (ClearEditText) findViewById(ResourceIds.phone_number_edittext);
        phoneIcon = (ImageView) findViewById(ResourceIds.phone_number_iamgeview);
        phoneCodeLayout = (RelativeLayout) findViewById(ResourceIds.phone_code_relativelayout);
        phoneCodeImage = (ImageView) findViewById(ResourceIds.phone_code_imageview);
        registerButton = (Button) findViewById(ResourceIds.regist_btn);
        backButton = (ImageView) findViewById(ResourceIds.imageView_registerActivity_Back);
        closeButton = (ImageView) findViewById(ResourceIds.imageView_registerActivity_Close);
        // 服务热线
        servicePhoneLayout = (LinearLayout) findViewById(ResourceIds.service_phone_layout);
        servicePhoneText = (TextView) findViewById(ResourceIds.service_phonenumber);
        // ORing in the underline flag keeps the paint flags the text already had.
        servicePhoneText.setPaintFlags(servicePhoneText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        serviceAgreementText = (TextView) findViewById(ResourceIds.click_service_agreement);
        serviceAgreementText.setPaintFlags(serviceAgreementText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        loadingLayout = (RelativeLayout) findViewById(ResourceIds.button_loading_layout);
        topIcon = (ImageView) findViewById(ResourceIds.top_icon);
        serviceAgreementText.setOnClickListener(this);
        servicePhoneText.setOnClickListener(this);
        phoneEditText.addTextChangedListener(new DescriptorAssigner(this));
        messageRegisterText.setOnClickListener(this);
        messageRegisterIcon.setOnClickListener(this);
        phoneCodeLayout.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // The button starts disabled with the `btn_enable` background.
        registerButton.setEnabled(false);
        registerButton.setBackgroundResource(DrawableIds.btn_enable);

        // Must come after every `findViewById` above, because it writes to `phoneEditText`,
        // `phoneIcon`, `topIcon` and the close and back buttons.
        updateCountryInfo();
    }

    private void updateCountryInfo() {
        CountryAreaBean countryAreaBean = LoginUtils.getDefaultCountryArea();
        // The country's id replaces the "0086" default; its flag loads through
        // `DefaultFlagLoadCallback`.
        countryCode = countryAreaBean.getCountryAreaId();
        ImageLoader.getInstance().load(countryAreaBean.getCountryAreaImage(), new DefaultFlagLoadCallback(this));

        // 自动填充已保存的账号
        String phoneNumber = LoginUtils.getSavedAccount(getApplicationContext());
        // A saved account is filled in and the country-code area is made visible.
        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneEditText.setText(phoneNumber);
            phoneIcon.setImageDrawable(getResources().getDrawable(DrawableIds.account_input));
            phoneCodeLayout.setVisibility(View.VISIBLE);
        }

        // Only "CN" shows SMS registration and the service phone row and uses the phone hint;
        // every other country gets the generic login hint and icon.
        if ("CN".equals(LoginConfig.country)) {
            messageRegisterText.setVisibility(View.VISIBLE);
            messageRegisterIcon.setVisibility(View.VISIBLE);
            servicePhoneLayout.setVisibility(View.VISIBLE);
            phoneEditText.setHint(StringIds.phone_number_hint_text);
            phoneIcon.setImageDrawable(getResources().getDrawable(DrawableIds.phone));

        } else {
            phoneEditText.setHint(StringIds.login_number_hint_text);
            phoneIcon.setImageDrawable(getResources().getDrawable(DrawableIds.account));
        }
        // A language other than these three leaves the logo the layout supplies.
        if ("zh-cn".equals(LoginConfig.language)) {
            topIcon.setImageResource(DrawableIds.logo_cn);
        } else if ("zh-hk".equals(LoginConfig.language)) {
            topIcon.setImageResource(DrawableIds.logo_hk);
        } else if ("en-us".equals(LoginConfig.language)) {
            topIcon.setImageResource(DrawableIds.logo_en);
        }

        if (showCloseButton) {
            backButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
        }
    }

    private void submitPhone() {

        // `onClick` blanked, disabled and covered the button before calling this method, so every
        // local failure puts the text, spinner and enabled state back.
        if (!validatePhoneInput(phoneEditText.getText().toString())) {
            registerButton.setText(StringIds.next_step);
            loadingLayout.setVisibility(View.GONE);
            registerButton.setEnabled(true);
            return;
        } else {
            if (NetworkUtils.isNetworkAvailable()) {
                if ("CN".equals(LoginConfig.country) || !phoneEditText.getText().toString().trim().contains("@")) {
                    registerByPhone();
                } else {
                    registerByEmail();
                }
            } else {
                registerButton.setText(StringIds.next_step);
                loadingLayout.setVisibility(View.GONE);
                registerButton.setEnabled(true);
                ToastUtils.show(context, StringIds.net_no);
            }
        }

    }

    private void registerByEmail() {
        LoginApi.getInstance().sendEmailRequest(phoneEditText.getText().toString().trim(), new EmailRegisterListener(this));
    }

    private void registerByPhone() {
        int countryCodeLenght = countryCode.length();

        // Drops the leading zeros. For example, "0086" gives "86".
        String countryPhoneCode = countryCode.replaceFirst("^0+", "");
        accountName = phoneEditText.getText().toString().trim();
        // 去掉用户输入的国家区号前缀
        if (!accountName.contains("@") && !accountName.startsWith("+") && accountName.length() >= countryCodeLenght && countryCode.equals(accountName.substring(0, countryCodeLenght))) {
            accountName = accountName.substring(countryCodeLenght);
            LogUtil.print("YDD", "mAccountName==" + accountName);
        } else if (accountName.startsWith("+") && accountName.startsWith(countryPhoneCode, 1)) {
            accountName = accountName.substring(countryPhoneCode.length() + 1);
        }

        // For "0086" the bare number is sent; any other code is prefixed, so "0044" with "7000"
        // sends "00447000".
        LoginApi.getInstance().checkPhone((!countryCode.equals("0086") ? countryCode : "") + accountName, new PhoneCheckListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 8192 carries the picker's choice; this relies on `data` and its extras being
        // present.
        if (resultCode == 8192) {
            Bundle bundle = data.getExtras();
            countryImageUrl = bundle.getString("IMAGEDATA");
            countryCode = bundle.getString("COUNTRYCODE");
            // The newly chosen flag loads through `SelectedFlagLoadCallback`.
            ImageLoader.getInstance().load(countryImageUrl, new SelectedFlagLoadCallback(this));

        }
        // The registered success callback, when there is one, gets the "userBean" extra before the
        // result is passed up and the screen closes.
        if (resultCode == 250) {
            LogUtil.print("ZSM login success onActivityResult ======== ");
            LoginSuccessCallBack callback = LoginCallbackManager.getInstance().getCallback();
            if (callback != null) {
                callback.onSuccess(LoginSuccessCallBack.LoginSuccessState.LOGINSUCCESS, (UserBean) data.getExtras().get("userBean"));
            }
            setResult(250, data);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view identity; each tracked click sends an event name built from
        // `LoginConfig.productName`.
        if (v == messageRegisterText || v == messageRegisterIcon) {
            StatisticsUtils.getInstance().sendEvent(LoginConfig.productName + "_page_Signup1_click_SMSsignup", LoginConfig.productName + "_page_Signup1_click_SMSsignup");
            MessageRegisterActivity.start(this);
        } else if (v == serviceAgreementText) {
            StatisticsUtils.getInstance().sendEvent(LoginConfig.productName + "_page_Signup1_click_TNC", LoginConfig.productName + "_page_Signup1_click_TNC");
            // Without a network only a toast appears and no agreement request is sent.
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils.show(this, StringIds.hot_play_error_net_null);
            } else {
                LoginApi.getInstance().fetchServiceAgreement(new ServiceAgreementListener(this));
            }
        } else if (v == backButton || v == closeButton) {
            finish();
        } else if (v == phoneCodeLayout) {
            StatisticsUtils.getInstance().sendEvent(LoginConfig.productName + "_page_Signup1_click_flag", LoginConfig.productName + "_page_Signup1_click_flag");
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils.show(this, StringIds.net_no);
            } else {
                // The country picker is opened only when online, and it receives the current flag
                // URL.
                ChooseCountryAreaActivity.start(this, countryImageUrl);
            }
        } else if (v == registerButton) {
            StatisticsUtils.getInstance().sendEvent(LoginConfig.productName + "_page_Signup1_click_nextstep", LoginConfig.productName + "_page_Signup1_click_nextstep");
            // 在主线程更新UI
            registerButton.setText("");
            loadingLayout.setVisibility(View.VISIBLE);
            registerButton.setEnabled(false);
            submitPhone();
        } else if (v == servicePhoneText) {
            Intent intent = new Intent();
            // `ACTION_DIAL` only opens the dialer with the number filled in.
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:400 123 4567"));
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.letv_register_activity);
        initViews();
    }
}
