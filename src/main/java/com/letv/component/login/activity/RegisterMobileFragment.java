/*
 * Phone-number registration screen with two steps. On view creation, initViews binds the form and
 * loadCaptcha starts a CaptchaFetchTask with a MobileSendCallback; captchaId and captchaImage are
 * package-visible, and getCaptchaId reads the id from an HTTP client's cookie store. The get-code
 * button checks the phone and captcha, then sendCode builds a send-message URL carrying the phone,
 * an MD5 auth, the captcha value and captchaId, and runs it in a RegisterCountdownTask. The
 * register button, once the agreement is ticked and a network exists, validates the form and posts
 * through a LoginPostTask with a MobileRegisterCallback.
 */
package com.letv.component.login.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.component.login.ColorResources;
import com.letv.component.login.LayoutResources;
import com.letv.component.login.LoginConfig;
import com.letv.component.login.LoginDrawables;
import com.letv.component.login.LoginViewIds;
import com.letv.component.login.StringResources;
import com.letv.component.login.request.CaptchaFetchTask;
import com.letv.component.login.request.LoginPostTask;
import com.letv.component.login.utils.AsyncImageLoader;
import com.letv.component.login.utils.LetvUtil;
import com.letv.component.login.utils.LoginHelper;
import com.letv.component.login.utils.Md5Util;
import com.letv.component.login.utils.UiUtils;
import com.letv.component.login.view.DeleteButtonEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.HttpClient;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.AbstractHttpClient;

public class RegisterMobileFragment extends Fragment implements View.OnClickListener {
    private View rootView;
    DeleteButtonEditText phoneEdit;
    private DeleteButtonEditText codeEdit;
    /**
     * Its enabled state guards against a double send: sendCode disables it before starting a task,
     * and sends only while it is enabled.
     */
    Button getCodeButton;
    private DeleteButtonEditText passwordEdit;
    private TextView protocolText;
    Button loginButton;
    /**
     * Package-visible; the agreement checkbox toggles it together with loginButton's enabled
     * state.
     */
    boolean agreed = false;
    private ImageView agreeCheckBox;

    ImageView captchaImage;
    private DeleteButtonEditText captchaEdit;
    private ImageView refreshButton;
    private AsyncImageLoader captchaLoader;
    /**
     * Not assigned inside this class; sendCode URL-encodes whatever value it holds when the
     * request is built.
     */
    String captchaId;

    private TelephonyManager telephonyManager;
    private View phoneLine, verifyLine, pwdLine;
    private View verifyCodeLine;
    private TextView callText;
    /**
     * At most one is held; cancelSendTask cancels and drops it before each new send and when the
     * fragment is destroyed.
     */
    private RegisterCountdownTask sendCodeTask;
    /**
     * phone, auth, plat and captchaValue keep the values used in the most recent send-code URL.
     */
    private String phone;
    private String auth;
    private String plat;
    private String captchaValue;

    /** Returns the value of the "captchaId" cookie held by the client, or null. */
    final String getCaptchaId(HttpClient client) {
        // The cast needs an AbstractHttpClient, such as DefaultHttpClient; any other HttpClient
        // throws ClassCastException.
        List cookies = ((AbstractHttpClient) client).getCookieStore().getCookies();
        String value = null;
        // The loop does not stop at a match, so if several cookies are named captchaId the last
        // one in the store wins; an empty store returns null.
        for (int index = 0; index < cookies.size(); index++) {
            Cookie cookie = (Cookie) cookies.get(index);
            String name = cookie.getName();
            if (!TextUtils.isEmpty(name) && name.equals("captchaId")) {
                value = cookie.getValue();
            }
        }
        return value;
    }

    /**
     * loginButton starts disabled and is enabled only by ticking the agreement checkbox. Each
     * MobileTextWatcher gets this fragment and the underline view for its field.
     */
    void initViews() {
        this.agreeCheckBox = (ImageView) this.rootView.findViewById(LoginViewIds.regist_agreeCheckBtn2);
        this.phoneEdit = (DeleteButtonEditText) this.rootView.findViewById(LoginViewIds.regist_phone_edit);
        this.codeEdit = (DeleteButtonEditText) this.rootView.findViewById(LoginViewIds.regist_phoneCheckNum_edit);
        this.captchaEdit = (DeleteButtonEditText) this.rootView.findViewById(LoginViewIds.yazhengmatxt);
        this.getCodeButton = (Button) this.rootView.findViewById(LoginViewIds.regist_getAuthCode);
        this.passwordEdit = (DeleteButtonEditText) this.rootView.findViewById(LoginViewIds.regist_password_edit);
        this.protocolText = (TextView) this.rootView.findViewById(LoginViewIds.regist_protocol_txt_mobile);
        this.callText = (TextView) this.rootView.findViewById(LoginViewIds.tv_callreg);
        this.loginButton = (Button) this.rootView.findViewById(LoginViewIds.regist_btnLogin_phone);
        this.loginButton.setEnabled(false);
        this.phoneLine = this.rootView.findViewById(LoginViewIds.line_mobile);
        this.verifyLine = this.rootView.findViewById(LoginViewIds.line_verify);
        this.pwdLine = this.rootView.findViewById(LoginViewIds.line_pwd);
        this.verifyCodeLine = this.rootView.findViewById(LoginViewIds.vf_line);
        this.phoneEdit.addTextChangedListener(new MobileTextWatcher(this, this.phoneLine));
        this.codeEdit.addTextChangedListener(new MobileTextWatcher(this, this.verifyCodeLine));
        this.passwordEdit.addTextChangedListener(new MobileTextWatcher(this, this.pwdLine));
        this.getCodeButton.setOnClickListener(this);
        this.protocolText.setOnClickListener(this);
        this.callText.setOnClickListener(this);
        this.loginButton.setOnClickListener(this);
        this.agreeCheckBox.setOnClickListener(this);
        this.captchaImage = (ImageView) this.rootView.findViewById(LoginViewIds.vc_image);
        this.refreshButton = (ImageView) this.rootView.findViewById(LoginViewIds.refresh);
        this.captchaLoader = new AsyncImageLoader();
        this.loadCaptcha();
        this.refreshButton.setOnClickListener(this);
    }

    private void setLineBackground(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    /**
     * Called once from initViews and again on each refresh tap; every call starts a new fetch
     * task.
     */
    private void loadCaptcha() {
        new CaptchaFetchTask(this.getActivity(), LoginConfig.captchaUrl, new MobileSendCallback(this))
                .execute(new String[0]);
    }

    /**
     * Checks run in order: phone empty, captcha empty, phone format. An empty phone is reported
     * before an empty captcha, and a malformed phone only once a captcha is filled in. When all
     * pass, sendCode runs only if the button is still enabled, so a tap while it is disabled does
     * nothing.
     */
    private void validateBeforeSend() {
        if (TextUtils.isEmpty(this.phoneEdit.getText().toString())) {
            this.phoneEdit.requestFocus();
            this.markPhoneError();
            UiUtils.showToast(this.getActivity(), StringResources.phone_number_is_not_null);
        } else if (TextUtils.isEmpty(this.captchaEdit.getText().toString())) {
            this.captchaEdit.requestFocus();
            this.markCodeError();
            UiUtils.showToast(this.getActivity(), StringResources.vfcode_is_not_null);
        } else if (!LoginHelper.isPhoneNumber(this.phoneEdit.getText().toString())) {
            this.phoneEdit.requestFocus();
            this.markPhoneError();
            UiUtils.showToast(this.getActivity(), StringResources.input_right_phone_num);
        } else if (this.getCodeButton.isEnabled()) {
            this.sendCode();
        }

    }

    private void sendCode() {
        if (this.getCodeButton.isEnabled()) {
            this.getCodeButton.setEnabled(false);
            this.cancelSendTask();
            this.phone = this.phoneEdit.getText().toString();
            // auth is the MD5 of LoginConfig.ssoSalt followed by the phone; for example, salt "s"
            // and phone "13800000000" hash the string "s13800000000".
            this.auth = Md5Util.md5(LoginConfig.ssoSalt + this.phone);
            this.plat = LoginConfig.appName;
            this.captchaValue = this.captchaEdit.getText().toString();
            // Phone, auth and plat are appended as they are, while the captcha value and captchaId
            // go through Uri.encode; a captcha of "a b" becomes "a%20b".
            String url = LoginConfig.sendMsgUrl + "?mobile=" + this.phone + "&auth=" + this.auth
                    + "&plat=" + this.plat + "&action=reg&isCIBN=0&captchaValue=" + Uri.encode(this.captchaValue)
                    + "&captchaId=" + Uri.encode(this.captchaId);
            this.sendCodeTask = new RegisterCountdownTask(this, url);
            // The task gets this fragment and the finished URL, and is started through its own
            // execute2 method.
            this.sendCodeTask.execute2(new Void[0]);
        }

    }

    /**
     * cancel(true) may interrupt a background step that is already running; the field is cleared
     * whether or not the task was already cancelled.
     */
    private void cancelSendTask() {
        if (this.sendCodeTask != null) {
            if (!this.sendCodeTask.isCancelled()) {
                this.sendCodeTask.cancel(true);
            }

            this.sendCodeTask = null;
        }

    }

    /**
     * Checks run in order: phone present, phone format, code present after trimming, password
     * present, password accepted. Only the first failure is reported and focused. The trim applies
     * only to this test, and unlike the email form a rejected password is not cleared.
     */
    private boolean validateRegisterInput() {
        boolean valid = true;
        if (TextUtils.isEmpty(this.phoneEdit.getText().toString())) {
            UiUtils.showToast(this.getActivity(), this.getActivity().getResources().getString(StringResources.input_phone_num));
            this.phoneEdit.requestFocus();
            valid = false;
        } else if (!LoginHelper.isPhoneNumber(this.phoneEdit.getText().toString())) {
            UiUtils.showToast(this.getActivity(), "请输入正确的手机号码");
            this.phoneEdit.requestFocus();
            valid = false;
        } else if (TextUtils.isEmpty(this.codeEdit.getText().toString().trim())) {
            String message = this.getActivity().getResources().getString(StringResources.input_verify_num);
            UiUtils.showToast(this.getActivity(), message);
            this.codeEdit.requestFocus();
            valid = false;
        } else if (TextUtils.isEmpty(this.passwordEdit.getText().toString())) {
            UiUtils.showToast(this.getActivity(), this.getActivity().getResources().getString(StringResources.input_pwd));
            this.passwordEdit.requestFocus();
            valid = false;
        } else if (!LoginHelper.isValidPassword(this.passwordEdit.getText().toString())) {
            UiUtils.showToast(this.getActivity(), this.getActivity().getResources().getString(StringResources.pwd_alert));
            this.passwordEdit.requestFocus();
            valid = false;
        }

        return valid;
    }

    /**
     * Posts only after validateRegisterInput passes. The code is sent untrimmed, and the captcha
     * is not part of this request because it was used only when the code was sent.
     */
    final void submitRegistration() {
        if (this.validateRegisterInput()) {
            String mobile = this.phoneEdit.getText().toString();
            String code = this.codeEdit.getText().toString();
            String password = this.passwordEdit.getText().toString();
            Map<String, String> params = new HashMap<String, String>();
            params.put("mobile", mobile);
            params.put("password", password);
            params.put("plat", LoginConfig.appName);
            params.put("code", code);
            params.put("clientip", LoginConfig.getLetvKey(this.getActivity()));
            new LoginPostTask(this.getActivity(), LoginConfig.registerUrl, new MobileRegisterCallback(this), params)
                    .execute(new String[0]);
        }

    }

    /**
     * Colours the line_verify underline red; it is called when the captcha field is empty.
     */
    private void markCodeError() {
        setLineBackground(this.verifyLine, ColorResources.login_color_ffff0000);
    }

    private void markPhoneError() {
        setLineBackground(this.phoneLine, ColorResources.login_color_ffff0000);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The protocol text id falls through with no action; every other handled id is checked inside
     * this branch.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == LoginViewIds.regist_getAuthCode) {
            this.validateBeforeSend();
        } else if (id != LoginViewIds.regist_protocol_txt_mobile) {
            if (id == LoginViewIds.regist_btnLogin_phone) {
                if (!this.agreed) {
                    UiUtils.showToast(this.getActivity(), StringResources.agree_letv_protol);
                } else if (!LetvUtil.isNetworkAvailable(this.getActivity())) {
                    Toast.makeText(this.getActivity(), StringResources.toast_net_null, Toast.LENGTH_SHORT).show();
                } else {
                    this.submitRegistration();
                }
            } else if (id == LoginViewIds.regist_agreeCheckBtn2) {
                if (this.agreed) {
                    // Unticking clears the background and disables the button. Ticking enables it
                    // with the blue selector and a white-text colour selector.
                    this.loginButton.setBackgroundDrawable(null);
                    this.loginButton.setEnabled(false);
                    this.agreed = false;
                    this.agreeCheckBox.setImageResource(LoginDrawables.login_agree_icon_normal);
                } else {
                    this.loginButton.setEnabled(true);
                    this.loginButton.setBackgroundResource(LoginDrawables.login_btn_blue_selecter);
                    this.loginButton.setTextColor(getResources().getColorStateList(LoginDrawables.login_white_text_selecter));
                    this.agreeCheckBox.setImageResource(LoginDrawables.login_agree_icon_pressed);
                    this.agreed = true;
                }
            } else if (id == LoginViewIds.refresh) {
                this.loadCaptcha();
            } else if (id == LoginViewIds.tv_callreg) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:4000000000"));
                this.startActivity(intent);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(LayoutResources.login_register_mobile, null, false);
        // "phone" is the value of Context.TELEPHONY_SERVICE; the result of getLine1Number is not
        // kept.
        this.telephonyManager = (TelephonyManager) this.getActivity().getSystemService("phone");
        this.telephonyManager.getLine1Number();
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending send-code task so it does not keep running for a fragment that is
        // gone.
        this.cancelSendTask();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound here because rootView exists only after onCreateView.
        this.initViews();
    }
}
