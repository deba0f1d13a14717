/*
 * Base screen for the app: each activity registers in ActivityStack on create and leaves it on
 * destroy, hides the title bar and keyboard, and pairs analytics calls with resume and pause.
 * autoLogin, checkLogin and checkLoginWithCallback store a LoginListener in loginCallback, then
 * either open the shared LoginDialog or start a password login whose result comes back to
 * ActivityHandler. Both that handler and the dialog's LoginCallbackForwarder read loginCallback
 * when a result arrives, so the listener from the most recent call is the one told. HTTP failures
 * close the progress dialog, and httpCallBackPreFilter returns true for a few response codes.
 */
package com.letv.bigstar.platform.base;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.login.LoginDialog;
import com.letv.bigstar.platform.biz.login.LoginHelper;
import com.letv.bigstar.platform.biz.login.LoginListener;
import com.letv.bigstar.platform.biz.share.ShareManager;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.bigstar.platform.lib.dialog.ToastUtil;
import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.log.LogGloble;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.utils.UiUtils;
import com.lidroid.xutils.exception.HttpException;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BaseActivity extends FragmentActivity implements HttpCallBack {

    public final String tag = getClass().getSimpleName();
    /**
     * Assigned in onCreate; before that hideKeyboard fails inside its try block and only prints
     * the stack trace.
     */
    private InputMethodManager inputMethodManager;
    protected LoginHelper loginService;
    protected LoginDialog loginDialog;
    /**
     * Package-private so that ActivityHandler and LoginCallbackForwarder can read it at the moment
     * a login finishes. It is overwritten on every autoLogin or checkLogin call, and checkLogin
     * stores null.
     */
    LoginListener loginCallback;
    public int counter = 0;
    /**
     * Passed to LoginHelper, so password-login results arrive as messages handled by
     * ActivityHandler on this activity.
     */
    private Handler handler = new ActivityHandler(this);
    private int resumeState = 0;

    public void hideKeyboard() {
        try {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager
                        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享视频：标题和图片交给分享面板，面板锚定在view上
     */
    public void shareVideo(String title, String url, String imageUrl, View view) {
        ShareManager.showShareWindow(this, view, title, imageUrl);
    }

    /**
     * 自动登录
     *
     * @param callback 登录完成后的回调
     */
    public void autoLogin(LoginListener callback) {
        // Stored before any branch, so a dialog login reports to this callback just as a password
        // login does.
        this.loginCallback = callback;
        // 读取用户信息
        LoginUserInfo userInfo = com.letv.component.login.utils.LoginHelper.getLoginUserInfo(this);

        // A stored SSO login counts only when both username and act are set and act equals "letv";
        // any other case asks the user to log in.
        if (userInfo == null || userInfo.username == null
                || userInfo.act == null || !userInfo.act.equals("letv")) {
            // 没有SSO登录过
            showLoginDialog(false);
        } else {
            String username = LoginHelper.getSavedUsername(this);
            String password = LoginHelper.getSavedPassword(this);
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                // 没有手机登录过
                showLoginDialog(false);
            } else {
                // 手机重新登录
                if (loginService == null) {
                    // Created once and reused on later auto-logins, always bound to the same
                    // handler.
                    loginService = new LoginHelper(this, handler);
                }

                loginService.loginWithPassword(username, password, null, true);
            }
        }
    }

    /**
     * 显示登录dialog.
     *
     * @param isRelogin true:重复登录，false:第一次登录
     */
    public void showLoginDialog(boolean isRelogin) {
        // The dialog and its forwarder are built once per activity. Because the forwarder reads
        // loginCallback when the login ends, later calls still reach the newest callback.
        if (loginDialog == null) {
            loginDialog = new LoginDialog(this);
            loginDialog.setLoginListener(new LoginCallbackForwarder(this));
        }
        loginDialog.show2(isRelogin);
    }

    /**
     * 检查是否已经登录
     *
     * @param showToast 是否显示toast
     * @param showLogin 未登录时，是否显示登录dialog
     */
    public boolean checkLogin(boolean showToast, boolean showLogin) {
        // Passing null also clears any callback that an earlier call left in loginCallback.
        return this.checkLoginWithCallback(showToast, showLogin, null);
    }

    /**
     * 检查是否已经登录 (the name most callers use for checkLogin)
     */
    public boolean isLogin(boolean showToast, boolean showLogin) {
        return checkLogin(showToast, showLogin);
    }

    /**
     * 检查是否已经登录
     *
     * @param showToast 是否显示toast
     * @param showLogin 未登录时，是否显示登录dialog
     * @param callback  登录结果回调
     */
    public boolean checkLoginWithCallback(boolean showToast, boolean showLogin,
                                          LoginListener callback) {
        // 保存callback
        this.loginCallback = callback;

        // The toast and the dialog are independent: with both flags true and no login, the user
        // sees both.
        boolean isLoggedIn = UserManager.getInstance().isLoggedIn();
        if (!isLoggedIn && showToast) {
            // 显示toast
            UiUtils.showToast(this, R.string.not_login_toast);
        }

        if (!isLoggedIn && showLogin) {
            // 显示登录dialog
            showLoginDialog(false);
        }

        return isLoggedIn;
    }

    /**
     * True only if a running process named like this package reports IMPORTANCE_FOREGROUND. A null
     * process list gives false.
     */
    public boolean isAppForeground() {
        ActivityManager activityManager =
                (ActivityManager) getApplicationContext().getSystemService(
                        Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean doException(CSDResponse re, String url) {
        // Closes the progress dialog and returns false, leaving any further handling to the caller
        // or to overrides.
        DialogManager.getInstance().dissMissProgressDialog();
        return false;
    }

    @Override
    public boolean doFailure(HttpException error, String msg, String url) {
        DialogManager.getInstance().dissMissProgressDialog();
        return false;
    }

    @Override
    public boolean doSucess(CSDResponse re, String msg, String url) {
        return false;
    }

    @Override
    public void finish() {
        // Hides the keyboard after super.finish, while the window and its focused view still
        // exist.
        super.finish();
        this.hideKeyboard();
    }

    @Override
    public boolean httpCallBackPreFilter(CSDResponse re, String url) {
        // "411", "412" and "413" return true with no action. "201" also closes the progress
        // dialog. "400" closes it and shows a centred toast. A null response or any other code
        // returns false.
        if (re != null) {
            String code = re.getCode();
            if ("411".equals(code) || "412".equals(code) || "413".equals(code)) {
                return true;
            }

            if ("201".equals(code)) {
                DialogManager.getInstance().dissMissProgressDialog();
                return true;
            }

            if ("400".equals(code)) {
                DialogManager.getInstance().dissMissProgressDialog();
                ToastUtil.getInstance().toastInCenter("请求出错");
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every result to the login dialog once it exists, whatever the request code.
        if (loginDialog != null) {
            loginDialog.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with removeActivity in onDestroy, so ActivityStack.finishAll can reach every
        // activity that has not yet been destroyed.
        ActivityStack.getInstance().addActivity(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题栏
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // This call replaces the mode set on the line above. The final mode keeps ADJUST_PAN and
        // adds STATE_HIDDEN.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); // 去掉键盘弹出
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        LogGloble.d("info", getClass().getSimpleName() + "   onCreate");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the MobclickAgent.onPause call in onPause, so analytics sees each visible
        // period of the activity.
        MobclickAgent.onResume(this);

        // 重置进入状态
        resumeState = 0;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks every saved state, so a bundle restored later carries "system_kill" = true.
        outState.putBoolean("system_kill", true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Uses the process importance scan in isAppForeground, so only a stop that leaves no
        // foreground process of this package is logged as going to the background.
        if (!isAppForeground()) {
            LogGloble.d("info", "app 进入后台");
        }
    }


}
