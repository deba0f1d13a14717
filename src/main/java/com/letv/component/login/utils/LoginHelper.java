/*
 * Static helpers for the login flow. They start a login through one of three channel actions, save
 * the returned user data to LoginPrefs and read it back. They also check phone numbers, usernames,
 * passwords and emails against regular expressions. State is shared across calls through static
 * fields. The Handler given to login or setHandler is kept and notified by a later saveLoginInfo,
 * which also starts pendingIntent and finishes LoginConfig.activity when these are set.
 */
package com.letv.component.login.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.letv.component.login.LoginConfig;
import com.letv.component.login.StringResources;
import com.letv.component.login.activity.LetvQQH5LoginActivity;
import com.letv.component.login.activity.SinaLoginActivity;
import com.letv.component.login.bean.LoginUserInfo;
import com.letv.component.login.prefs.LoginPrefs;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginHelper {

    /**
     * Started and reset to null by saveLoginInfo, so it fires at most once.
     */
    private static Intent pendingIntent = null;

    /**
     * Replaced by every login call, even with null, and by setHandler; only the last one set
     * receives the success message.
     */
    private static Handler callbackHandler = null;

    public static int dp2px(Context ctx, float dpValue) {
        // contains a display metrics
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        // get the density
        float density = metrics.density;
        // Adding 0.5 before the int cast rounds to the nearest integer: 3dp at density 1.5 gives
        // 4.5 + 0.5 = 5.0, so 5 instead of the truncated 4.
        return (int) (density * dpValue + 0.5f);
    }

    public static void login(final Activity activity, String action, Dialog dia) {
        login(activity, action, dia, null);
    }

    public static Properties loadLoginProperties() {
        Properties config = new Properties();
        InputStream ips = LoginHelper.class.getResourceAsStream("/loginsdk.properties");
        // A read failure is printed and whatever properties were read are returned; the stream is
        // closed whenever it was opened.
        try {
            config.load(ips);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (ips != null) {
                try {
                    ips.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return config;
    }

    /**
     * used for login
     * 
     * @param action login channel: "appsina", "appweixin" or "appqq"
     * @param handler notified after the login info has been saved
     */
    public static void login(Activity activity, String action, Dialog dia, Handler handler) {
        // Stored before the null check, so even a null action replaces the previous handler.
        callbackHandler = handler;
        if (action == null)
            return;

        // Action strings other than the three below match no branch and do nothing.
        if (action.equals("appsina")) {
            Intent intent = new Intent(activity, SinaLoginActivity.class);
            activity.startActivity(intent);
        } else if (action.equals("appweixin")) {
            String appId = LoginConfig.getWeixinAppId(activity);
            com.tencent.b.b.h.a_2 weixinAPI = com.tencent.b.b.h.e.a(activity, appId, false);
            weixinAPI.a(appId);
            // Each failed check shows a toast and returns before any request is sent.
            if (!weixinAPI.a()) {
                Toast.makeText(activity, "\u8bf7\u53bb\u4e0b\u8f7d\u5fae\u4fe1", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!weixinAPI.b()) {
                Toast.makeText(activity, "\u8bf7\u66f4\u65b0\u60a8\u7684\u5fae\u4fe1\u7248\u672c", Toast.LENGTH_LONG).show();
                return;
            }

            final com.tencent.b.b.f.f req = new com.tencent.b.b.f.f();
            req.c = "snsapi_userinfo";
            req.d = "sample_app";
            weixinAPI.a(req);
        } else if (action.equals("appqq")) {

            // If the package named by LoginConfig.qqPackage appears among the installed
            // applications, QqLoginManager runs the login with the dialog; otherwise an H5 page
            // opens in LetvQQH5LoginActivity.
            if (LoginHelper.isAppInstalled(activity, LoginConfig.qqPackage)) {
                QqLoginManager.getInstance(activity).login(dia);
            } else {
                // With base "B", mobileType "m" and appName "a", this builds "B?display=m&plat=a";
                // the values are not URL-encoded.
                String url = LoginConfig.qqH5Url + "?display=" + LoginConfig.mobileType
                        + "&plat=" + LoginConfig.appName;
                String title = activity.getResources().getString(StringResources.login_qq);
                LetvQQH5LoginActivity.start(activity, url, title, action);
            }
        }
    }

    /**
     * Clears earlier login data through LoginPrefs first, then writes each field. After that it
     * starts any pending intent, finishes LoginConfig.activity and notifies the callback handler.
     */
    public static void saveLoginInfo(Context context, LoginUserInfo loginUserInfo, String account) {
        LoginPrefs.clearLoginData(context);

        // The display name is the nickname, or the username when the nickname is null or empty;
        // mobile and email become "" instead of null.
        String name = TextUtils.isEmpty(loginUserInfo.nickname) ? loginUserInfo.username
                : loginUserInfo.nickname;
        String mobile = TextUtils.isEmpty(loginUserInfo.mobile) ? "" : loginUserInfo.mobile;
        String email = TextUtils.isEmpty(loginUserInfo.email) ? "" : loginUserInfo.email;

        try {
            name = new String(name.toString().getBytes("UTF-8"));
            mobile = new String(mobile.toString().getBytes("UTF-8"));
            email = new String(email.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        LoginPrefs.saveAccount(context, account);
        LoginPrefs.saveUid(context, loginUserInfo.uid);
        LoginPrefs.saveUsername(context, loginUserInfo.username);
        LoginPrefs.saveNickname(context, name);
        LoginPrefs.saveMobile(context, mobile);
        LoginPrefs.saveEmail(context, email);
        LoginPrefs.saveSsoToken(context, loginUserInfo.sso_tk);
        LoginPrefs.saveAvatar(context, loginUserInfo.avatar);
        LoginPrefs.saveGender(context, loginUserInfo.gender);
        // The optional Sina fields are written only when they are non-null and non-empty.
        if (loginUserInfo.sinaToken != null && !loginUserInfo.sinaToken.equals(""))
            LoginPrefs.saveString(context, loginUserInfo.sinaToken);

        if (loginUserInfo.sinaUid != null && !loginUserInfo.sinaUid.equals(""))
            LoginPrefs.saveSinaUid(context, loginUserInfo.sinaUid);

        if (pendingIntent != null) {
            context.startActivity(pendingIntent);

            pendingIntent = null;
        }

        // Clearing the static field after finish means that activity is finished only once.
        if (LoginConfig.activity != null) {
            LoginConfig.activity.finish();
            LoginConfig.activity = null;
        }

        // Receivers must check for what=1 and arg1=1; no message is sent when no handler was set.
        if (callbackHandler != null) {
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = 1;
            callbackHandler.sendMessage(msg);
        }
    }

    public static void sendSms(Context context, String phoneNum) {
        // The smsto: URI fills in the recipient and the body extra is empty, so the user writes
        // the text; startActivity throws ActivityNotFoundException if no app handles
        // ACTION_SENDTO.
        Uri smsToUri = Uri.parse("smsto:" + phoneNum);
        Intent mIntent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);
        mIntent.putExtra("sms_body", "");
        context.startActivity(mIntent);
    }

    public static void setHandler(Handler handler) {
        LoginHelper.callbackHandler = handler;
    }

    /**
     * 将该app注册到微博
     */
    public static boolean registerWeiboApp(Context ctx) {
        com.sina.weibo.sdk.api.share.g weiboAPI = com.sina.weibo.sdk.api.share.p.a(ctx,
                LoginConfig.getSinaAppSecret(ctx), false);
        weiboAPI.b();

        return weiboAPI.a();
    }

    public static boolean isAppInstalled(Context ctx, String packageName) {
        PackageManager pm = ctx.getPackageManager();
        // Scans every installed application linearly, with flag 0 requesting no extra metadata; a
        // null packageName throws NullPointerException as soon as the list has an entry.
        List<ApplicationInfo> list = pm.getInstalledApplications(0);
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (packageName.equals(list.get(i).packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
    public static boolean isPhoneNumber(String number) {
        if (number == null)
            return false;

        // Exactly 11 digits with a leading 1: "12345678901" matches, while "1234567890" (10
        // digits) and "+12345678901" do not; the pattern is compiled again on each call.
        String expression = "^(1)\\d{10}$";
        Pattern p = Pattern.compile(expression);
        Matcher m = p.matcher(number);
        return m.matches();
    }

    public static boolean isValidUsername(String number) {
        if (number == null)
            return false;

        // Only 6 to 16 ASCII letters, digits or underscores: "user_01" matches, "abc" (3
        // characters) and "user-01" (hyphen) do not.
        String expression = "^[a-zA-Z0-9_]{6,16}$";
        Pattern p = Pattern.compile(expression);
        Matcher m = p.matcher(number);
        return m.matches();
    }

    public static boolean isValidPassword(String password) {
        if (password == null)
            return false;

        // 6 to 16 characters without spaces.
        String expression = "^\\S{6,16}$";
        // \S rejects every whitespace character, not only spaces, and accepts anything else,
        // non-ASCII included; "pass word" fails on its space.
        Pattern p = Pattern.compile(expression);
        Matcher m = p.matcher(password);
        return m.matches();
    }

    public static boolean isValidEmail(String email) {
        if (email == null)
            return false;

        // Surrounding whitespace is allowed and counted as part of the match. The local part
        // starts with word characters and may repeat an optional single dot followed by word
        // characters or hyphens, so two dots in a row fail. The domain must end in a dot followed
        // by letters.
        String expression = "^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$";

        Pattern p = Pattern.compile(expression);
        Matcher m = p.matcher(email);

        return m.matches();
    }

    /**
     * @return user's information, or null if no sso token is stored
     */
    public static LoginUserInfo getLoginUserInfo(Context context) {
        String sso_tk = LoginPrefs.getSsoToken(context);
        // A missing or blank token counts as logged out and returns null even if other fields are
        // still stored; otherwise each field is read back one by one.
        if (sso_tk == null || sso_tk.trim().equals("")) {
            return null;
        }

        LoginUserInfo loginUserInfo = new LoginUserInfo();
        loginUserInfo.sso_tk = sso_tk;
        loginUserInfo.act = LoginPrefs.getAct(context);
        loginUserInfo.sinaToken = LoginPrefs.getSinaToken(context);
        loginUserInfo.uid = LoginPrefs.getUid(context);
        loginUserInfo.username = LoginPrefs.getUsername(context);
        loginUserInfo.nickname = LoginPrefs.getNickname(context);
        loginUserInfo.mobile = LoginPrefs.getMobile(context);
        loginUserInfo.email = LoginPrefs.getEmail(context);
        loginUserInfo.avatar = LoginPrefs.getAvatar(context);
        loginUserInfo.gender = LoginPrefs.getGender(context);

        return loginUserInfo;
    }

    /**
     * 清除登录信息
     * 
     * @param context
     */
    public static void clearLoginInfo(Context context) {
        LoginPrefs.clearLoginInfo(context);
    }

    public static void saveAccount(Context context, String account) {
        // Null or empty accounts are ignored, so nothing is written for them.
        if (account == null || account.equals("")) {
            return;
        }

        LoginPrefs.saveString(context, account);
    }
}
