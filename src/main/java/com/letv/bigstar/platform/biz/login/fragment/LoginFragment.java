/*
 * Login screen: collects account, password and, when the server asks for it, an image captcha,
 * then hands the login to the app's LoginHelper. onCreateView builds that helper around a
 * LoginHandler so replies come back as messages. onViewCreated then binds the views, requests the
 * first captcha and pre-fills the account field. Whether the captcha row is visible is the only
 * state that decides if a captcha code is sent, and LoginHandler shows that row when the server
 * replies with 1035. onClick delegates social logins, password recovery and captcha refresh to the
 * helper.
 */
package com.letv.bigstar.platform.biz.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.utils.LetvUtil;
import com.letv.component.login.utils.LoginHelper;
import com.letv.component.login.utils.UiUtils;
import com.letv.component.login.view.DeleteButtonEditText;
import com.letv.component.login.view.EmailAutoCompleteTextView;

public class LoginFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    /**
     * The app's own LoginHelper, written out in full because the imported LoginHelper is the
     * component library's, used here only for its static getLoginUserInfo.
     */
    private com.letv.bigstar.platform.biz.login.LoginHelper loginHelper;

    /**
     * 用户名
     */
    private EmailAutoCompleteTextView accountView;
    /**
     * 密码
     */
    private DeleteButtonEditText     passwordView;

    /**
     * 验证码
     */
    private DeleteButtonEditText verifyCodeView;

    /**
     * Underline views that LoginHandler turns red on login errors.
     */
    View accountLine;
    View passwordLine;
    View verifyCodeLine;

    /**
     * Set in onCreateView and read by LoginHandler to start activities and to finish the screen.
     */
    Activity  activity;
    /**
     * 验证码输入框所在布局
     */
    View      verifyCodeLayout;
    /**
     * 验证码
     */
    ImageView verifyCodeImage;

    /**
     * Created when the fragment is constructed, so it exists before onCreateView passes it to the
     * helper; it handles messages on the constructing thread's looper.
     */
    private Handler handler = new LoginHandler(this);

    private void initViews() {
        accountView = (EmailAutoCompleteTextView) rootView.findViewById(R.id.login_account_view);
        passwordView = (DeleteButtonEditText) rootView.findViewById(R.id.login_pswd_view);
        verifyCodeView = (DeleteButtonEditText) rootView.findViewById(R.id.yanzhengmatxt);
        accountView.setTypeface(BaseApplication.contentTypeface);
        passwordView.setTypeface(BaseApplication.contentTypeface);
        verifyCodeView.setTypeface(BaseApplication.contentTypeface);

        verifyCodeLayout = rootView.findViewById(R.id.login_vc_layout);
        accountLine = rootView.findViewById(R.id.account_line);
        passwordLine = rootView.findViewById(R.id.pswd_line);
        verifyCodeLine = rootView.findViewById(R.id.vc_line);
        verifyCodeImage = (ImageView) rootView.findViewById(R.id.vc_image);
        rootView.findViewById(R.id.refresh).setOnClickListener(this);
        rootView.findViewById(R.id.login_with_wx).setOnClickListener(this); // 微信
        rootView.findViewById(R.id.login_with_wb).setOnClickListener(this); // 微博
        rootView.findViewById(R.id.login_with_qq).setOnClickListener(this); // qq
        rootView.findViewById(R.id.forget_pswd_btn).setOnClickListener(this);
        rootView.findViewById(R.id.letv_login_protocol).setOnClickListener(this);

        Button loginBtn = (Button) rootView.findViewById(R.id.btn_login); // 登录
        loginBtn.setTypeface(BaseApplication.contentTypeface);
        loginBtn.setOnClickListener(this);

        // Needs loginHelper, so initViews must run after onCreateView; the bitmap arrives later as
        // message 1 through the handler.
        loginHelper.requestCaptcha();
    }

    /**
     * Called by LoginHandler; once shown, the row stays visible and submitLogin starts requiring a
     * captcha.
     */
    final void showVerifyCode() {
        verifyCodeLayout.setVisibility(View.VISIBLE);
        verifyCodeLine.setVisibility(View.VISIBLE);
    }

    private void submitLogin() {
        // Checks stop at the first problem, in the order network, account, password, captcha, and
        // each failure focuses the failing field where there is one.
        if (!LetvUtil.isNetworkAvailable(activity)) {
            Toast.makeText(activity, R.string.toast_net_null, Toast.LENGTH_SHORT).show();
            return;
        } else {
            String loginName = accountView.getText().toString();
            String password = passwordView.getText().toString();
            if (TextUtils.isEmpty(loginName)) {
                UiUtils.showToast(activity, R.string.name_null);
                accountView.requestFocus();
                return;
            }
            if (TextUtils.isEmpty(password)) {
                UiUtils.showToast(activity, R.string.pword_null);
                passwordView.requestFocus();
                return;
            }
            String vCode = null;
            // vCode stays null when the captcha row is hidden, so loginWithPassword gets null
            // rather than an empty string.
            if (verifyCodeLayout.getVisibility() == View.VISIBLE) {
                vCode = verifyCodeView.getText().toString();
                if (TextUtils.isEmpty(vCode)) {
                    verifyCodeView.requestFocus();
                    UiUtils.showToast(activity, R.string.vfcode_is_not_null);
                    return;
                }
            }
            UiUtils.hideKeyboard(activity);
            // The loading text is set before showing, so the dialog opens with the login message.
            DialogManager.getInstance().setStrLoading(R.string.login_loading);
            DialogManager.getInstance().showProgressDialog(activity);
            loginHelper.loginWithPassword(loginName, password, vCode, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on unfiltered; the helper decides which request codes it handles.
        loginHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_with_wx:
                loginHelper.loginWithWeixin();
                break;
            case R.id.login_with_wb:
                loginHelper.loginWithWeibo();
                break;
            case R.id.login_with_qq:
                loginHelper.loginWithQq();
                break;
            case R.id.refresh:
                loginHelper.requestCaptcha();
                break;
            case R.id.forget_pswd_btn:
                loginHelper.openFindPassword();
                break;
            case R.id.btn_login:
                submitLogin();

                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity and helper are created before inflating, so initViews, called later from
        // onViewCreated, can use them.
        activity = getActivity();
        loginHelper = new com.letv.bigstar.platform.biz.login.LoginHelper(activity, handler);
        // Inflated with no parent; the returned view is attached by the fragment framework.
        rootView = inflater.inflate(R.layout.login_fragment, null, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Static call on the component library's LoginHelper, not on the loginHelper field.
        LoginUserInfo userInfo = LoginHelper.getLoginUserInfo(activity);
        // Only accounts of type letv are pre-filled, preferring mobile, then email, then username;
        // for example, an account with an empty mobile and a set email shows the email.
        if (userInfo != null && "letv".equals(userInfo.act)) {
            if (!TextUtils.isEmpty(userInfo.mobile)) {
                accountView.setText(userInfo.mobile);
            } else if (!TextUtils.isEmpty(userInfo.email)) {
                accountView.setText(userInfo.email);
            } else if (!TextUtils.isEmpty(userInfo.username)) {
                accountView.setText(userInfo.username);
            }
        }
    }

}
