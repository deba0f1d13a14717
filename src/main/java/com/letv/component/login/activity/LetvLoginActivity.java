/*
 * Account login screen. onCreate inflates the layout, wires the buttons to onClick, fetches a
 * captcha, fills the account field from saved user info and prepares a Weibo SSO handler; the
 * login button starts disabled. Tapping login builds a form map with name, password, platform and
 * IP, adds the captcha answer and captchaId while the captcha row is visible, validates it, and
 * posts it through LoginPostTask with a LoginResultCallback. The QQ, WeChat and Weibo buttons hand
 * off to LoginHelper, the SSO handler or a web login page, but only when the network is available.
 */
package com.letv.component.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.component.login.AnimResources;
import com.letv.component.login.ColorResources;
import com.letv.component.login.LayoutResources;
import com.letv.component.login.LoginConfig;
import com.letv.component.login.LoginDrawables;
import com.letv.component.login.LoginViewIds;
import com.letv.component.login.StringResources;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.request.CaptchaFetchTask;
import com.letv.component.login.request.LoginPostTask;
import com.letv.component.login.sina.SinaAuthListener;
import com.letv.component.login.utils.LetvUtil;
import com.letv.component.login.utils.LoginHelper;
import com.letv.component.login.utils.UiUtils;
import com.letv.component.login.view.DeleteButtonEditText;
import com.letv.component.login.view.EmailAutoCompleteTextView;
import com.letv.component.login.view.TitleView;
import com.letv.component.login.view.TitleView.TitleButtonClickListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.AbstractHttpClient;

public class LetvLoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Weibo SSO handler created in onCreate. The Weibo button authorizes through it, and
     * onActivityResult forwards activity results to it.
     */
    public SsoHandler ssoHandler;

    private TitleView titleView;
    private TextView callRegisterText; // 注册帮助，点击拨打客服电话
    DeleteButtonEditText passwordInput;  // 密码
    Button loginButton;                 // 登陆
    private TextView registerButton;              // 注册帐号
    private TextView forgetPasswordButton;  // 忘记密码
    private FrameLayout qqLoginLayout;         // qq登陆
    private FrameLayout sinaLoginLayout;       // 新浪微博
    private FrameLayout wxLoginLayout;         // 微信 登陆
    EmailAutoCompleteTextView accountInput; // 输入用户帐号  email auto
    View usernameLine;          // 输入帐号部分的线条
    View passwordLine;          // 输入密码部分的线条
    View verifyLayout;          // 输入验证码布局，默认隐藏
    ImageView captchaImage;     // 验证码图片
    private ImageView refreshButton;           // 刷新验证码按钮
    private DeleteButtonEditText verifyCodeInput;      // 验证码输入内容
    /**
     * doLogin copies the field text into password and loginName just before validation, so
     * validateInput checks these snapshots rather than the live text.
     */
    String password;
    String loginName;
    private String plat;
    private String ip;
    RelativeLayout verifyLineLayout;    //包含验证码的父布局
    View passwordVfLine;        // 密码下方的线条
    //---------------------------------------------------------------------
    private TitleButtonClickListener titleClickListener = new LoginTitleClickListener(this);
    /**
     * Returns the value of the last cookie named captchaId in the client's cookie store, or null
     * if there is none. The client must be an AbstractHttpClient for the cast to succeed. For
     * cookies [sid=1, captchaId=a, captchaId=b], the loop ends holding b.
     */
    final String getCaptchaId(HttpClient client) {
        CookieStore cookieStore = ((AbstractHttpClient) client).getCookieStore();
        List<Cookie> cookies = cookieStore.getCookies();
        String captchaKey = null;
        for (int i = 0; i < cookies.size(); i++) {
            Cookie cookie = cookies.get(i);
            String name = cookie.getName();
            if (!TextUtils.isEmpty(name) && name.equals("captchaId")) {
                captchaKey = cookie.getValue();
            }
        }
        return captchaKey;
    }
    /**
     * Set to true at the end of onCreate and null before that.
     */
    Boolean created;
    /**
     * Key sent as captchaId with the login form whenever the captcha row is visible. doLogin reads
     * it exactly as stored.
     */
    String captchaId;

    /**
     * Titles the bar as login, with a back icon on the left and a close icon on the right.
     * LoginTitleClickListener finishes the activity on either tap.
     */
    private void initTitleBar() {
        titleView = (TitleView) findViewById(LoginViewIds.title_view);
        titleView.setTitle(StringResources.login);
        titleView.setTitleButtonClickListener(titleClickListener);
        titleView.setRightIcon(LoginDrawables.login_btn_close_selecter);
        titleView.setLeftIcon(LoginDrawables.login_btn_back_selecter);
    }


    /**
     * Starts a fresh captcha fetch from the configured URL, and LoginCaptchaCallback receives the
     * result. It runs once from initViews and again on each refresh tap.
     */
    private void loadCaptcha() {
        CaptchaFetchTask fetchTask = new CaptchaFetchTask(this, LoginConfig.captchaUrl, new LoginCaptchaCallback(this));
        fetchTask.execute();
    }


    /**
     * 输入帐号登录
     */
    private void doLogin() {
        // The parameters are read on every tap, so edits made after a failed attempt are picked
        // up.
        plat = LoginConfig.appName;
        loginName = accountInput.getText().toString();
        password = passwordInput.getText().toString();
        ip = LoginConfig.getIpAddress(this);
        Map<String, String> map = new HashMap<String, String>();
        map.put("loginname", loginName);
        map.put("password", password);
        map.put("plat", plat);
        map.put("ip", ip);
        // Captcha fields are added only while the captcha row is shown, and initViews hides that
        // row at start.
        if (verifyLayout.getVisibility() == View.VISIBLE) {
            String verify = verifyCodeInput.getText().toString();
            String captchaKeyId = captchaId;
            map.put("verify", verify);
            map.put("captchaId", captchaKeyId);
        }
        // Validation runs after the map is built. On failure nothing is posted and the map is
        // discarded.
        if (!validateInput()) {
            return;
        }
        new LoginPostTask(this, LoginConfig.loginUrl, new LoginResultCallback(this), map).execute();
    }


    /**
     * 帐号验证合法性
     * @return
     * boolean 合法则：true 否则：false
     */
    @SuppressLint("ResourceAsColor")
    private boolean validateInput() {
        // The checks run in the order name, password, captcha. The first failure shows its toast,
        // focuses its field and returns false. Each check that passes resets its underline colour,
        // so a field flagged on an earlier attempt is cleared.
        if (TextUtils.isEmpty(loginName)) {
            UiUtils.showToast(this, getString(StringResources.name_null));
            usernameLine.setBackgroundResource(ColorResources.login_color_ffa1a1a1);
            accountInput.requestFocus();
            return false;
        } else {
            usernameLine.setBackgroundColor(getResources().getColor(ColorResources.login_color_ffdfdfdf));
        }

        if (TextUtils.isEmpty(password)) {
            UiUtils.showToast(this, getString(StringResources.pword_null));
            passwordLine.setBackgroundResource(ColorResources.login_color_ffa1a1a1);
            passwordInput.requestFocus();
            return false;
        } else {
            passwordLine.setBackgroundColor(getResources().getColor(ColorResources.login_color_ffdfdfdf));
        }
        // The captcha answer is required only while the captcha row is visible, and this check
        // leaves the underlines unchanged.
        if (verifyLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(verifyCodeInput.getText().toString())) {
            verifyCodeInput.requestFocus();
            UiUtils.showToast(this, StringResources.vfcode_is_not_null);
            return false;
        }
        return true;
    }

    /**
     * 初始化视图
     */
    public void initViews() {
        accountInput = (EmailAutoCompleteTextView) findViewById(LoginViewIds.letv_account);
        passwordInput = (DeleteButtonEditText) findViewById(LoginViewIds.letv_account_password);
        loginButton = (Button) findViewById(LoginViewIds.letv_login_btn);
        loginButton.setEnabled(false);// 默认效果是不可点击的，需要根据输入框的变化
        registerButton = (TextView) findViewById(LoginViewIds.letv_account_registe_btn);
        forgetPasswordButton = (TextView) findViewById(LoginViewIds.letv_account_forgetpass_btn);
        qqLoginLayout = (FrameLayout) findViewById(LoginViewIds.qq_login);
        sinaLoginLayout = (FrameLayout) findViewById(LoginViewIds.sina_login);
        wxLoginLayout = (FrameLayout) findViewById(LoginViewIds.wx_login);
        usernameLine = findViewById(LoginViewIds.username_line);
        passwordLine = findViewById(LoginViewIds.password_line);
        verifyLayout = findViewById(LoginViewIds.includ_vf);
        verifyLineLayout = (RelativeLayout) findViewById(LoginViewIds.includ_vf_line);
        passwordVfLine = findViewById(LoginViewIds.password_vf_line);
        // Both captcha containers start hidden, so the first login omits the captcha fields and
        // skips the captcha check.
        verifyLayout.setVisibility(View.GONE);
        verifyLineLayout.setVisibility(View.GONE);
        captchaImage = (ImageView) findViewById(LoginViewIds.vc_image);
        refreshButton = (ImageView) findViewById(LoginViewIds.refresh);
        verifyCodeInput = (DeleteButtonEditText) findViewById(LoginViewIds.yazhengmatxt);
        callRegisterText = (TextView) findViewById(LoginViewIds.tv_callreg);
        // Every button routes to this activity's onClick, which dispatches on the view id.
        refreshButton.setOnClickListener(this);
        sinaLoginLayout.setOnClickListener(this);
        wxLoginLayout.setOnClickListener(this);
        qqLoginLayout.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        callRegisterText.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        forgetPasswordButton.setOnClickListener(this);
        // The title bar is set up and the first captcha fetched only after all views have been
        // found.
        initTitleBar();
        loadCaptcha();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SSO 授权回调
        // 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResult
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }


    @Override
    public void onClick(View v) {

        // Each login path below checks network availability first and shows a short toast instead
        // of proceeding when offline.
        int id = v.getId();
        if (id == LoginViewIds.letv_account_forgetpass_btn) {
            FindPasswordActivity.start(this);

        } else if (id == LoginViewIds.tv_callreg) {
            Intent intent = new Intent();
            // 指定intent的动作
            intent.setAction(Intent.ACTION_CALL);
            // ACTION_CALL dials the number directly and needs the call-phone permission.
            intent.setData(Uri.parse("tel:5550100100"));
            startActivity(intent);

        } else if (id == LoginViewIds.letv_account_registe_btn) {

            startActivity(new Intent(this, LetvRegisterActivity.class));

        } else if (id == LoginViewIds.letv_login_btn) {
            //帐号登录
            if (!LetvUtil.isNetworkAvailable(this)) {
                Toast.makeText(this, StringResources.toast_net_null, Toast.LENGTH_SHORT).show();

            } else {
                // The keyboard is hidden after doLogin even when validation fails and nothing is
                // posted.
                doLogin();
                UiUtils.hideKeyboard(this);
            }


        } else if (id == LoginViewIds.qq_login) {
            //qq登录
            if (!LetvUtil.isNetworkAvailable(this)) {
                Toast.makeText(this, StringResources.toast_net_null, Toast.LENGTH_SHORT).show();

            } else {
                LoginHelper.login(LetvLoginActivity.this, "appqq", null);
            }


        } else if (id == LoginViewIds.sina_login) {
            // sina登录
            if (!LetvUtil.isNetworkAvailable(this)) {
                Toast.makeText(this, StringResources.toast_net_null, Toast.LENGTH_SHORT).show();

            } else {
                //从LoginActivity跳转到弹出层WebViewActivity
                if (LoginHelper.registerWeiboApp(this)) {
                    ssoHandler.authorize(weiboLoginHelper);

                } else {
                    String currentSource = LoginConfig.appName;
                    String display = LoginConfig.mobileType;
                    LetvQQH5LoginActivity.start(LetvLoginActivity.this,
                            LoginConfig.sinaH5Url + "?"
                                    + "display=" + display + "&"
                                    + "plat=" + currentSource,
                            getResources().getString(StringResources.login_weibo), "appsina");
                }
            }

        } else if (id == LoginViewIds.wx_login) {
            if (!LetvUtil.isNetworkAvailable(this)) {
                Toast.makeText(this, StringResources.toast_net_null, Toast.LENGTH_SHORT).show();

            } else {
                LoginHelper.login(LetvLoginActivity.this, "appweixin", null);
            }


        } else if (id == LoginViewIds.refresh) {
            // Each refresh tap discards nothing locally and simply starts another captcha fetch.
            loadCaptcha();

        }
    }

    /**
     * Auth listener created in onCreate and passed to ssoHandler.authorize by the Weibo button.
     */
    private com.letv.component.login.sina.SinaAuthListener weiboLoginHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.login_letv_main);
        // initViews must run first, because the prefill and the watchers below use the views it
        // finds.
        initViews();
        LoginUserInfo info = LoginHelper.getLoginUserInfo(this);
        if (info != null) {
            // 已保存的手机号或邮箱，填入帐号输入框
            String phone = info.mobile;
            String email = info.email;
            if (!TextUtils.isEmpty(phone)) {
                accountInput.setText(phone);
            }
            // When both are saved, the email is set second and wins. An account with only a mobile
            // number shows that number.
            if (!TextUtils.isEmpty(email)) {
                accountInput.setText(email);
            }
        }
        // Watchers are attached after the prefill, so the saved account text does not trigger
        // them.
        accountInput.addTextChangedListener(new LoginInputWatcher(this));
        passwordInput.addTextChangedListener(new LoginInputWatcher(this));
        this.setTitle(StringResources.login);
        created = true;
        // Publishes this instance through a static field in LoginConfig, which onDestroy clears.
        LoginConfig.activity = this;
        overridePendingTransition(AnimResources.push_up_in, AnimResources.push_up_out);
        // 初始化新浪授权回调
        weiboLoginHelper = new SinaAuthListener(this);

        // 新浪微博授权
        String WEIBO_APP_KEY = LoginConfig.getSinaAppId(this);
        String WEIBO_URL = LoginConfig.websiteUrl;
        // Requested Weibo permission scopes, joined into one comma-separated string.
        String WEIBO_SCOPE = "email,direct_messages_read,direct_messages_write,"
                + "friendships_groups_read,friendships_groups_write,statuses_to_me_read," + "follow_app_official_microblog,"
                + "invitation_write";
        // Built from the app key, the website URL and the scope string, then given to the
        // SsoHandler.
        com.sina.weibo.sdk.auth.a_2 WEIBO_AUTH = new com.sina.weibo.sdk.auth.a_2(LetvLoginActivity.this, WEIBO_APP_KEY, WEIBO_URL, WEIBO_SCOPE);
        // 与微博同步分享时进行SSO登陆授权
        ssoHandler = new SsoHandler(LetvLoginActivity.this, WEIBO_AUTH);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference set in onCreate.
        LoginConfig.activity = null;
        LetvLoginActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
