/*
 * Runs the password step of sign-up for the account passed in the "PHONE" extra. `start` packs
 * that account and a "GOBACKORCLOSE" flag into the Intent, and `initViews` reads them back and
 * wires a custom `InputFilter` and a text watcher onto the password field. The next button
 * validates the password, then calls `registerAccount` for "CN" or for input without "@", and
 * `submitWithPhone` otherwise; each sends a different `LoginApi` request with `phone`, `password`
 * and `unusedText`. An eye icon toggles plain-text display, and a child result of 250 notifies the
 * login callback and is passed up.
 */
package com.letv.loginsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.letv.loginsdk.ColorIds;
import com.letv.loginsdk.DrawableIds;
import com.letv.loginsdk.LayoutIds;
import com.letv.loginsdk.LoginConfig;
import com.letv.loginsdk.ResourceIds;
import com.letv.loginsdk.StringIds;
import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.callback.LoginCallbackManager;
import com.letv.loginsdk.callback.LoginSuccessCallBack;
import com.letv.loginsdk.network.api.LoginApi;
import com.letv.loginsdk.utils.LogUtil;
import com.letv.loginsdk.utils.LoginUtils;
import com.letv.loginsdk.utils.NetworkUtils;
import com.letv.loginsdk.utils.StatisticsUtils;
import com.letv.loginsdk.utils.ToastUtils;
import com.letv.loginsdk.view.ClearEditText;
import com.letv.loginsdk.view.VerificationCodeDialog;

public class LetvRegisterPasswordActivity extends Activity implements View.OnClickListener {
    private InputFilter passwordFilter;
    Button nextButton;
    String unusedText;
    ClearEditText passwordEditText;
    RelativeLayout loadingLayout;
    private ImageView backButton;
    ImageView passwordIcon;
    private ImageView passwordToggleIcon;
    private boolean goBackOnly;
    private boolean passwordVisible;
    String password;
    String countryCode;
    String phone;
    boolean registered;

    public LetvRegisterPasswordActivity() {
        // The filter is built in the constructor, so it exists before `initViews` attaches it.
        passwordFilter = new EventRequestParser(this);
        passwordVisible = false;
        registered = false;
    }

    private void initViews() {

        Bundle localBundle = getIntent().getExtras();
        // `getExtras` is used without a null check, so the Intent must come from `start`.
        goBackOnly = localBundle.getBoolean("GOBACKORCLOSE");
        phone = localBundle.getString("PHONE");

        backButton = (ImageView) findViewById(ResourceIds.imageView_Back);
        passwordToggleIcon = (ImageView) findViewById(ResourceIds.plaintext_iamgeview);
        passwordEditText = (ClearEditText) findViewById(ResourceIds.password_edittext);
        // `setFilters` replaces the field's filter array, leaving this filter as the only one.
        passwordEditText.setFilters(new InputFilter[] { passwordFilter });
        passwordIcon = (ImageView) findViewById(ResourceIds.password_iamgeview);
        nextButton = (Button) findViewById(ResourceIds.password_nextstep_btn);
        loadingLayout = (RelativeLayout) findViewById(ResourceIds.button_loading_layout);

        passwordEditText.addTextChangedListener(new PasswordTextWatcher(this));

        backButton.setOnClickListener(this);
        passwordToggleIcon.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // The button starts disabled, with the `btn_enable` background and a light text colour.
        nextButton.setEnabled(false);
        nextButton.setBackgroundResource(DrawableIds.btn_enable);
        nextButton.setTextColor(getResources().getColor(ColorIds.login_color_8dc6ed));
    }

    /**
     * Request code 0; results return to `onActivityResult` of the launching activity.
     */
    public static void start(Activity activity, boolean isClose, String number) {
        Activity activity1 = activity;
        Intent intent = new Intent(activity1, LetvRegisterPasswordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("GOBACKORCLOSE", isClose);
        bundle.putString("PHONE", number);
        intent.putExtras(bundle);
        activity1.startActivityForResult(intent, 0);
    }

    /**
     * Repeats the network check and sends `submitPhoneRegistration`; `onClick` routes non-"CN"
     * input containing "@" here.
     */
    final void submitWithPhone() {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(LetvRegisterPasswordActivity.this, StringIds.net_no);
        } else {
            LoginApi.getInstance().submitPhoneRegistration(phone, password, unusedText, new EventRequestBuilder(this));
        }
    }

    /**
     * Sends `submitRegistration` with the fixed type "reg"; this is the route for "CN" or for
     * input without "@".
     */
    final void registerAccount() {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(LetvRegisterPasswordActivity.this, StringIds.net_no);
        } else {
            LoginApi.getInstance().submitRegistration(phone, password, unusedText, "reg", new EventRequestOrBuilder(this));
        }
    }

    /**
     * Checks emptiness first, then `LoginUtils.isValidPassword`; each failure shows its own toast
     * and focuses the field.
     */
    final private boolean validatePassword() {

        if (TextUtils.isEmpty(passwordEditText.getText().toString())) {
            ToastUtils.show(this, StringIds.input_password);
            passwordEditText.requestFocus();
            return false;
        } else if (!LoginUtils.isValidPassword(passwordEditText.getText().toString())) {
            ToastUtils.show(this, StringIds.input_right_password);
            passwordEditText.requestFocus();
            return false;
        }
        return true;
    }

    final void showPasswordTipsDialog() {
        // The dialog reports back through `VerificationDialogListener`, which holds this activity.
        VerificationCodeDialog verificationCodeDialog = new VerificationCodeDialog(LetvRegisterPasswordActivity.this, new VerificationDialogListener(this));
        verificationCodeDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 250) {
            LogUtil.print("ZSM login success onActivityResult ======== ");
            LoginSuccessCallBack callback = LoginCallbackManager.getInstance().getCallback();
            if (callback != null) {
                // The registered callback, when there is one, receives the "userBean" extra before
                // the result is passed up.
                callback.onSuccess(LoginSuccessCallBack.LoginSuccessState.LOGINSUCCESS, (UserBean) data.getExtras().get("userBean"));
            }
            setResult(250, data);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // There is no else here, but none of the later branches can match the back button.
        if (v == backButton)
            finish();
        if (v == passwordToggleIcon) {
            // Flips the flag, then swaps both the eye icon and the transformation:
            // `HideReturnsTransformationMethod` shows the text and `PasswordTransformationMethod`
            // masks it.
            passwordVisible = !passwordVisible;
            if (passwordVisible) {
                passwordToggleIcon.setImageResource(DrawableIds.eye_light);
                passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                passwordToggleIcon.setImageResource(DrawableIds.eye_default);
                passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Moves the cursor back to the end after the transformation changes.
            passwordEditText.setSelection(passwordEditText.getText().length());
        } else if (v == nextButton) {
            StatisticsUtils.getInstance().sendEvent(LoginConfig.productName + "_page_Signup2_click_nextstep", LoginConfig.productName + "_page_Signup2_click_nextstep");
            // 在主线程更新UI
            nextButton.setText("");
            loadingLayout.setVisibility(View.VISIBLE);
            // The text is cleared and the spinner shown before validating, so every failure path
            // restores the "next step" text and hides the spinner.
            if (validatePassword()) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.show(LetvRegisterPasswordActivity.this, StringIds.net_no);
                    nextButton.setText(StringIds.next_step);
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    // The route depends on both the country and an "@" in the account.
                    if ("CN".equals(LoginConfig.country) || !phone.contains("@")) {
                        registerAccount();
                    } else {
                        submitWithPhone();
                    }
                }
            } else {
                nextButton.setText(StringIds.next_step);
                loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.letv_register_password_activity);
        initViews();
    }
}
