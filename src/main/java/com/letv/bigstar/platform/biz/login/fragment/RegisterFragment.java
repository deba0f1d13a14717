/*
 * Phone registration screen. When the view is created it loads an image captcha through the app's
 * LoginHelper. The get-code button checks the phone and captcha, builds an SMS URL and starts a
 * SendCodeTask that sends the request and runs a countdown on the button. The register button
 * validates phone, SMS code and password before calling sendRegisterRequest, and RegisterHandler
 * closes the screen on success. The button's enabled flag blocks a second send during a countdown,
 * and sendCodeTask holds the running countdown so it can be cancelled on re-send or destroy.
 */
package com.letv.bigstar.platform.biz.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.component.login.utils.LetvUtil;
import com.letv.component.login.utils.LoginHelper;
import com.letv.component.login.utils.UiUtils;
import com.letv.component.login.view.DeleteButtonEditText;

public class RegisterFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    /**
     * The app's LoginHelper, fully qualified because the imported component LoginHelper supplies
     * the static isPhoneNumber and isValidPassword checks.
     */
    private com.letv.bigstar.platform.biz.login.LoginHelper loginHelper;

    /**
     * Read by SendCodeTask, SendCodeCallback and RegisterHandler for toasts and for finishing the
     * screen.
     */
    Activity activity;
    private TelephonyManager telephonyManager;

    /**
     * Package-private so SendCodeTask can return focus here.
     */
    DeleteButtonEditText phoneView;
    /**
     * 手机验证码
     */
    private DeleteButtonEditText phoneCodeView;

    private View                 mobileLine;
    private View                 activationLine;

    private DeleteButtonEditText imageCodeView;
    private View                 verifyCodeLine;

    private DeleteButtonEditText passwordView;
    private View                 passwordLine;

    /**
     * 发送手机验证码
     */
    Button      getCodeButton;
    /**
     * A finished task stays referenced until the next send or onDestroy clears it.
     */
    private SendCodeTask sendCodeTask;
    /**
     * 验证码
     */
    ImageView   captchaImage;

    /**
     * Built at construction so it can be handed to the helper in onCreateView.
     */
    private Handler handler = new RegisterHandler(this);

    private void initViews() {
        telephonyManager.getLine1Number();
        phoneView = (DeleteButtonEditText) rootView.findViewById(R.id.register_phone_edit);
        phoneCodeView = (DeleteButtonEditText) rootView.findViewById(R.id.register_phoneCheckNum_edit);
        imageCodeView = (DeleteButtonEditText) rootView.findViewById(R.id.yanzhengmatxt);
        getCodeButton = (Button) rootView.findViewById(R.id.register_getAuthCode);

        passwordView = (DeleteButtonEditText) rootView.findViewById(R.id.register_pswd_view);

        mobileLine = rootView.findViewById(R.id.line_mobile);
        verifyCodeLine = rootView.findViewById(R.id.line_verify_code);
        passwordLine = rootView.findViewById(R.id.line_pswd);
        activationLine = rootView.findViewById(R.id.line_activation);

        Button registerBtn = (Button) rootView.findViewById(R.id.btn_register);
        registerBtn.setTypeface(BaseApplication.contentTypeface);
        registerBtn.setOnClickListener(this);
        phoneView.setTypeface(BaseApplication.contentTypeface);
        phoneCodeView.setTypeface(BaseApplication.contentTypeface);
        imageCodeView.setTypeface(BaseApplication.contentTypeface);
        passwordView.setTypeface(BaseApplication.contentTypeface);

        // Only these three underlines reset to grey on editing; verifyCodeLine has no watcher, so
        // typing does not clear its red mark.
        phoneView.addTextChangedListener(new FieldHighlightWatcher(this, mobileLine));
        phoneCodeView.addTextChangedListener(new FieldHighlightWatcher(this, activationLine));
        passwordView.addTextChangedListener(new FieldHighlightWatcher(this, passwordLine));
        getCodeButton.setOnClickListener(this);
        getCodeButton.setTypeface(BaseApplication.contentTypeface);

        captchaImage = (ImageView) rootView.findViewById(R.id.vc_image);
        rootView.findViewById(R.id.refresh).setOnClickListener(this);
        rootView.findViewById(R.id.letv_login_protocol).setOnClickListener(this);

        // Needs loginHelper, so this must run after onCreateView; the image arrives as message 1
        // to RegisterHandler.
        loginHelper.requestCaptcha();
    }

    /**
     * color is a resource id applied with setBackgroundResource, not an ARGB value.
     */
    private void setLineColor(View lineView, int color) {
        lineView.setBackgroundResource(color);
    }

    private void requestVerifyCode() { // 获取验证码
        // Checks run in order: empty phone, then empty image captcha, then phone format. The first
        // failure focuses the field, marks the phone or captcha line red and shows a toast. For
        // example, a badly formatted number with an empty captcha is reported as a missing
        // captcha.
        if (TextUtils.isEmpty(phoneView.getText().toString())) {
            phoneView.requestFocus();
            markPhoneError();
            UiUtils.showToast(activity, R.string.phone_number_is_not_null);
        } else if (TextUtils.isEmpty(imageCodeView.getText().toString())) {
            imageCodeView.requestFocus();
            markVerifyCodeError();
            UiUtils.showToast(activity, R.string.vfcode_is_not_null);
        } else if (!LoginHelper.isPhoneNumber(phoneView.getText().toString())) {
            phoneView.requestFocus();
            markPhoneError();
            UiUtils.showToast(activity, R.string.input_right_phone_num);
        } else {
            // A disabled button means a countdown is running, so the tap is ignored.
            if (getCodeButton.isEnabled()) {
                sendVerifyCode();
            }
        }
    }

    private void sendVerifyCode() {
        if (getCodeButton.isEnabled()) {
            // Disabled first, so a repeat call does nothing; SendCodeTask.onPostExecute enables it
            // again.
            getCodeButton.setEnabled(false);
            // Stops any earlier countdown so only one task updates the button.
            cancelCountdown();

            String phone = phoneView.getText().toString();
            String yzm = imageCodeView.getText().toString();
            // This URL, built from the phone and the typed image captcha, is what SendCodeTask
            // receives as its phone argument.
            String url = loginHelper.buildSendSmsUrl(phone, yzm);
            sendCodeTask = new SendCodeTask(this, url);
            sendCodeTask.execute2();
        }
    }

    private void cancelCountdown() {
        if (sendCodeTask != null) {
            if (!sendCodeTask.isCancelled()) {
                // cancel(true) asks for the background thread to be interrupted, and
                // SendCodeTask's loop leaves on interrupt.
                sendCodeTask.cancel(true);
            }
            sendCodeTask = null;
        }
    }

    /**
     * @return 验证输入信息是否正确
     */
    private boolean validateInput() {
        // Stops at the first failing field, in the order empty phone, phone format, SMS code blank
        // after trimming, empty password, password rule. Each failure shows a toast, focuses the
        // field and returns false. The image captcha isn't checked here.
        boolean valid = false;
        // 移动
        if (TextUtils.isEmpty(phoneView.getText().toString())) {
            UiUtils.showToast(activity, activity.getResources().getString(R.string.input_phone_num));
            phoneView.requestFocus();
        } else if (!LoginHelper.isPhoneNumber(phoneView.getText().toString())) {
            UiUtils.showToast(activity, R.string.phone_number_error);
            phoneView.requestFocus();
        } else if (TextUtils.isEmpty(phoneCodeView.getText().toString().trim())) {
            String message = activity.getResources().getString(R.string.input_verify_num);
            UiUtils.showToast(activity, message);
            phoneCodeView.requestFocus();
        }
        // 密码
        else if (TextUtils.isEmpty(passwordView.getText().toString())) {
            UiUtils.showToast(activity, activity.getResources().getString(R.string.input_pwd));
            passwordView.requestFocus();
        } else if (!LoginHelper.isValidPassword(passwordView.getText().toString())) {
            UiUtils.showToast(activity, activity.getResources().getString(R.string.pwd_alert));
            passwordView.requestFocus();
        } else {
            valid = true;
        }
        return valid;
    }

    private void submitRegister() {// 注册
        if (!LetvUtil.isNetworkAvailable(activity)) {
            UiUtils.showToast(activity, R.string.toast_net_null);
        } else {
            if (validateInput()) {
                String phone = phoneView.getText().toString();
                String password = passwordView.getText().toString();
                String code = phoneCodeView.getText().toString();

                // Sets the loading text before showing the shared dialog; RegisterCallback
                // dismisses it when a reply has no bean.
                DialogManager.getInstance().setStrLoading(R.string.register_loading); // 提示框
                DialogManager.getInstance().showProgressDialog(activity);
                loginHelper.sendRegisterRequest(phone, password, code);
            }
        }
    }

    private void markVerifyCodeError() {
        setLineColor(verifyCodeLine, R.color.login_color_ffff0000);
    }

    private void markPhoneError() {
        setLineColor(mobileLine, R.color.login_color_ffff0000);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_getAuthCode:
                requestVerifyCode();
                break;
            case R.id.letv_login_protocol:
                // 注册条款
                break;
            case R.id.refresh:
                loginHelper.requestCaptcha();
                break;
            case R.id.btn_register: // 注册
                submitRegister();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity, helper and telephonyManager are all set here, before initViews uses them from
        // onViewCreated.
        activity = getActivity();
        loginHelper = new com.letv.bigstar.platform.biz.login.LoginHelper(activity, handler);
        rootView = inflater.inflate(R.layout.register_fragment, null, false);
        telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so the task stops updating this fragment's button once the
        // fragment is destroyed.
        cancelCountdown();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

}
