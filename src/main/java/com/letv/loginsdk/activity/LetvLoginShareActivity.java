/*
 * Lets the user pick one of the device's stored accounts or switch to a full login.
 * `launchIfAccountsExist` is the entry point: it probes every stored account before opening this
 * screen, and falls back to `LetvLoginActivity.startLogin` when the probe fails or no account
 * array comes back. `onCreate` runs `initViews`, which copies each account's user data into
 * `accountList`, then `showAccountList`, which binds either the first two entries or all of them
 * to the list view. Token checks, user-info fetches, the token-failure dialog and the slide-out
 * animation each hand this activity, and sometimes an account index, to helper listener objects. A
 * child result of 250 is passed back to the caller and the screen closes.
 */
package com.letv.loginsdk.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.loginsdk.AnimIds;
import com.letv.loginsdk.LayoutIds;
import com.letv.loginsdk.LoginConfig;
import com.letv.loginsdk.ResourceIds;
import com.letv.loginsdk.StringIds;
import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.network.api.LoginApi;
import com.letv.loginsdk.utils.AccountHelper;
import com.letv.loginsdk.utils.AccountListAdapter;
import com.letv.loginsdk.utils.LogUtil;
import com.letv.loginsdk.utils.NetworkUtils;
import com.letv.loginsdk.utils.ToastUtils;
import com.letv.loginsdk.view.MyListView;
import com.letv.loginsdk.view.PromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LetvLoginShareActivity extends Activity implements View.OnClickListener {
    private ImageView backIcon;

    private TextView otherAccountText;
    private TextView moreAccountText;
    private TextView servicePhoneNumber;

    private ImageView pulldownIcon;

    private MyListView accountListView;
    // adapter
    AccountListAdapter accountAdapter;
    // list
    List<Map<String, String>> accountList = new ArrayList<Map<String, String>>();

    private LinearLayout moreAccountLayout;

    private LinearLayout servicePhoneLayout;
    /**
     * False limits the list to the first two entries; the "more" link and the pull-down icon set
     * it to true.
     */
    private boolean showAllAccounts = false;
    /**
     * `loadUserInfo` sends `userName` to the server and shows `errorMessage` in `statusText` when
     * offline.
     */
    String userName, errorMessage;
    int pendingAccountIndex;
    View footerView;
    /**
     * `loadUserInfo` touches `loadingView` and `statusText` without a null check, so both must be
     * set before it is called.
     */
    View loadingView;

    UserBean currentUser = new UserBean();
    TextView statusText;

    private void initViews() {

        backIcon = (ImageView) findViewById(ResourceIds.imageView_loginShareActivity_Back);

        otherAccountText = (TextView) findViewById(ResourceIds.otheraccount_textView);
        moreAccountText = (TextView) findViewById(ResourceIds.moreaccount_textView);
        pulldownIcon = (ImageView) findViewById(ResourceIds.imageView_pulldown);

        servicePhoneLayout = (LinearLayout) findViewById(ResourceIds.service_phone_layout);
        // The service phone row is made visible only for country "CN"; anywhere else it keeps its
        // layout visibility.
        if ("CN".equals(LoginConfig.country)) {
            servicePhoneLayout.setVisibility(View.VISIBLE);
        }
        servicePhoneNumber = (TextView) findViewById(ResourceIds.service_phonenumber);
        // ORing in the underline flag keeps the paint flags the view already had.
        servicePhoneNumber.setPaintFlags(servicePhoneNumber.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        accountListView = (MyListView) findViewById(ResourceIds.listView_show_account);
        // Stays hidden until `showAccountList` finds at least one entry.
        accountListView.setVisibility(View.GONE);

        moreAccountLayout = (LinearLayout) findViewById(ResourceIds.linearlayout_moreaccount);
        moreAccountLayout.setVisibility(View.GONE);

        backIcon.setOnClickListener(this);
        otherAccountText.setOnClickListener(this);
        moreAccountText.setOnClickListener(this);
        servicePhoneNumber.setOnClickListener(this);
        pulldownIcon.setOnClickListener(this);

        // A failure anywhere in this block is only logged, so `accountList` keeps whatever entries
        // were added before the exception and the screen still opens.
        try {
            AccountManager mAccountManager = AccountManager.get(this);
            Account[] accounts = AccountHelper.getInstance().getAccounts(this);
            if (accounts.length > 0) {
                // 初始化帐号列表，最新的帐号排在前面
                LogUtil.print("YDD", "==账户显示：===" + accounts.length);
                // For accounts [A, B, C] the loop adds C, then B, then A.
                for (int i = accounts.length - 1; i >= 0; i--) {
                    // `getUserData` returns null for a missing key, and such nulls are stored in
                    // the map unchanged.
                    String user_name = mAccountManager.getUserData(accounts[i], "LoginName");
                    String user_uid = mAccountManager.getUserData(accounts[i], "UID");
                    String user_token = mAccountManager.getUserData(accounts[i], "SsoToken");
                    String user_loginnum = mAccountManager.getUserData(accounts[i], "Login_num");
                    LogUtil.print("YDD", "【" + i + "】账户名：" + user_name + "  LoginNum:" + user_loginnum);
                    // 保存数据到list
                    Map<String, String> accountInfo = new HashMap<String, String>();
                    accountInfo.put("KEY_LOGIN_NAME", user_name);
                    accountInfo.put("KEY_LOGIN_UID", user_uid);
                    accountInfo.put("KEY_LOGIN_SSOTOKEN", user_token);
                    accountInfo.put("KEY_LOGIN_NUM", user_loginnum);
                    accountList.add(accountInfo);
                }

            }
        } catch (Exception e) {

            LogUtil.print("YDD  AccountManager", "changeList Exception: " + e.toString());
        }

        LogUtil.print("YDD===", "share listsize---" + accountList.size());

        // Collapsed mode shows two rows, so the link only appears when something is hidden: 3
        // accounts show 2 rows plus the link, while 2 accounts show both rows and no link.
        if (accountList.size() > 2) {
            moreAccountLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds the "title", "content" and "YES" texts that `PromptDialog` reads from the map; the
     * second listener is given the account index passed in.
     */
    private void showTokenFailureDialog(final int index) {
        final Map<String, String> tokenerror = new HashMap<String, String>();
        tokenerror.put("title", this.getResources().getString(StringIds.account_token_failure_dialog_title));
        tokenerror.put("content", this.getResources().getString(StringIds.account_token_failure_dialog_content));
        tokenerror.put("YES", this.getResources().getString(StringIds.account_token_failure_dialog_Yesbutton));
        // Token失效弹窗
        PromptDialog dialog = new PromptDialog(this, false, tokenerror, new TokenFailureDialogListener(this),
                new TokenFailureAccountListener(this, index));
        dialog.show();
    }

    // 判断调用的时候是否符合条件，防止账户列表为空的异常。
    public static void launchIfAccountsExist(Activity activity) {

        Account[] accounts = AccountHelper.getInstance().getAccounts(activity);
        // A non-null but empty array matches neither branch, so nothing is opened.
        if (accounts != null) {
            if (accounts.length > 0) {

                AccountManager mAccountManager = AccountManager.get(activity);
                try {
                    int i = 0;
                    // The values are thrown away; the loop only forces any `AccountManager`
                    // exception to happen here, before the screen opens, so the caller is sent to
                    // the login screen instead.
                    while (i < accounts.length) {
                        mAccountManager.getUserData(accounts[i], "LoginName");
                        i++;
                    }
                } catch (Exception exception) {
                    LogUtil.print("YDD", "==账户显示前catch：===" + exception.toString());
                    LetvLoginActivity.startLogin(activity, true);
                    return;
                }
                LogUtil.print("YDD", "==账户显示：===" + accounts.length);
                // Request code 0, so the outcome comes back to the calling activity's
                // `onActivityResult`.
                activity.startActivityForResult(new Intent(activity, LetvLoginShareActivity.class), 0);
            }

        } else {
            LetvLoginActivity.startLogin(activity, true);
        }
    }

    /**
     * Plays the out_to_right animation on the given view; `SlideOutAnimationListener` gets this
     * activity and the index when the animation events fire.
     */
    final void slideOutView(View view, int index) {
        Animation.AnimationListener listener = new SlideOutAnimationListener(this, index);
        Animation animation = AnimationUtils.loadAnimation(this, AnimIds.out_to_right);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        view.startAnimation(animation);
    }

    // 校验token有效性
    private void verifyToken(String tk) {

        // The callback holds this activity so it can report the validation outcome back to it.
        LoginApi.getInstance().validateToken(tk, new TokenValidationCallback(this));

    }

    // 界面显示账户列表
    private void showAccountList() {
        // With an empty list the view stays GONE, as `initViews` left it.
        if (accountList.size() >= 1) {
            accountListView.setVisibility(View.VISIBLE);

            if (showAllAccounts) {
                accountAdapter = new AccountListAdapter(accountList, LetvLoginShareActivity.this);
            } else {
                // Collapsed mode copies entry 0, plus entry 1 when present, into a fresh list, so
                // `accountList` itself is never trimmed.
                List<Map<String, String>> mList = new ArrayList<Map<String, String>>();
                mList.add(accountList.get(0));
                if (accountList.size() >= 2) {
                    mList.add(accountList.get(1));
                }
                accountAdapter = new AccountListAdapter(mList, LetvLoginShareActivity.this);
            }
            accountListView.setDividerHeight(0);
            accountListView.setAdapter(accountAdapter);
            // The adapter and the click listener are rebuilt on every call, so expanding replaces
            // the collapsed adapter.
            accountListView.setOnItemClickListener(new AccountItemClickListener(this));
        }
    }

    final void loadUserInfo() {
        // When offline the request is skipped, the spinner is hidden and the stored error text is
        // shown.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(this, StringIds.net_no);
            loadingView.setVisibility(View.GONE);
            statusText.setText(errorMessage);
        } else {
            LoginApi.getInstance().fetchUserInfo(userName, new AuthBaseInfoRequestListener(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 250 is the code the register screens return after a login success; the data is forwarded
        // as-is, and a null intent leaves this screen open.
        if (resultCode == 250) {
            if (data != null) {
                setResult(250, data);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceIds.imageView_loginShareActivity_Back) {
            finish();
        } else if (id == ResourceIds.otheraccount_textView) {
            LetvLoginActivity.startLogin(LetvLoginShareActivity.this, false);
        } else if (moreAccountLayout.getVisibility() == View.VISIBLE && id == ResourceIds.moreaccount_textView) {
            moreAccountLayout.setVisibility(View.GONE);
            showAllAccounts = true;
            showAccountList();
        } else if (id == ResourceIds.imageView_pulldown) {
            moreAccountLayout.setVisibility(View.GONE);
            showAllAccounts = true;
            showAccountList();
        } else if (id == ResourceIds.service_phonenumber) {
            Intent intent = new Intent();
            // `ACTION_DIAL` opens the dialer with the number filled in; it does not place the
            // call.
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:400 123 4567"));
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_letv_login_share);
        // Must run before `showAccountList`, because it finds the list view and fills
        // `accountList`.
        initViews();
        showAccountList();
    }
}
