/*
 * Shows and edits the signed-in user's profile (nickname, gender, birthday, area and head image),
 * with rows for password change and logout. A static launch method stores uid and sso_token extras
 * and sets the static requestMode. onCreate builds a PublicLoadLayout page. initViews binds the
 * views and fires a country-area request, then setupViews wires every row to onClick, shows or
 * hides rows by requestMode and LoginConfig.showLogout, and requests the user info. Edits are
 * collected through popups or child activities that are handed listener and callback objects
 * holding this activity, and the package-visible update methods send each change through LoginApi.
 * Head images pass through onActivityResult (pick or capture, crop, save, upload), and
 * onUploadResult loads the uploaded image.
 */
package com.letv.loginsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.loginsdk.ColorIds;
import com.letv.loginsdk.DrawableIds;
import com.letv.loginsdk.LayoutIds;
import com.letv.loginsdk.LoginConfig;
import com.letv.loginsdk.ResourceIds;
import com.letv.loginsdk.StringIds;
import com.letv.loginsdk.account.UserAccountManager;
import com.letv.loginsdk.activity.webview.ModifyPasswordActivity;
import com.letv.loginsdk.bean.AreaBean;
import com.letv.loginsdk.bean.CountryAreaBeanList;
import com.letv.loginsdk.bean.PersonalInfoBean;
import com.letv.loginsdk.network.api.LoginApi;
import com.letv.loginsdk.network.volley.VolleyRequest.RequestManner;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponseCallback;
import com.letv.loginsdk.parser.AreaParser;
import com.letv.loginsdk.request.RequestBuilder;
import com.letv.loginsdk.request.RequestParamsFactory;
import com.letv.loginsdk.utils.HeadImageUploader;
import com.letv.loginsdk.utils.HeadUploadListener;
import com.letv.loginsdk.utils.ImageLoader;
import com.letv.loginsdk.utils.LogUtil;
import com.letv.loginsdk.utils.StatisticsUtils;
import com.letv.loginsdk.utils.ToastUtils;
import com.letv.loginsdk.view.AddressAreaPopwindow;
import com.letv.loginsdk.view.CircleImageView;
import com.letv.loginsdk.view.DatePickerPopwindow;
import com.letv.loginsdk.view.LetvGenderPopWindow;
import com.letv.loginsdk.view.PromptDialog;
import com.letv.loginsdk.view.PublicLoadLayout;
import com.letv.loginsdk.view.SelectHeadPicPopwindow;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class PersonalInfoActivity extends Activity implements View.OnClickListener, PopupWindow.OnDismissListener,
        HeadUploadListener {

    /**
     * Static, so it is shared by every instance and kept between launches. launch sets 99 and
     * launchWithMode sets 88, and setupViews reads it: 88 shows the skip and update buttons and
     * hides the password and logout rows.
     */
    public static int requestMode = 99;
    TextView nickNameText;
    TextView genderText;
    TextView birthdayText;
    TextView areaText;
    CircleImageView headImageView;
    PublicLoadLayout loadLayout;

    private RelativeLayout genderLayout;
    private RelativeLayout birthdayLayout;
    private RelativeLayout addressAreaLayout;
    private Bitmap headBitmap;
    private LinearLayout rootLayout;
    private ImageView backButton;
    private SelectHeadPicPopwindow headPicPopwindow;
    TextView paddingTextView;
    private RelativeLayout modifyPasswordLayout;
    private TextView modifyPasswordLine;
    private TextView logoutLine;
    private TextView modifyPasswordBottomLine;
    private TextView logoutBottomLine;
    private RelativeLayout logoutLayout;
    private RelativeLayout nicknameLayout;
    private TextView skipTextView;
    private Button updateButton;
    private String userId;
    /**
     * Cached area data. While it is null, an area click runs loadAreaList instead of opening the
     * picker.
     */
    AreaBean areaBean;
    /**
     * Read by the password row click to check for a bound mobile or email, so it must be set
     * before that row is clicked.
     */
    PersonalInfoBean personalInfo;

    private void initViews() {
        // Reads the uid extra put by launch or launchWithMode; every later request in this
        // activity uses this id.
        userId = getIntent().getExtras().getString("uid");
        // Fires a country-area request with a plain SimpleResponseCallback, so nothing here waits
        // for or uses its result.
        LoginApi.getInstance().requestCountryAreaList(new SimpleResponseCallback<CountryAreaBeanList>());
        modifyPasswordLayout = (RelativeLayout) findViewById(ResourceIds.modify_password_layout);
        modifyPasswordLine = (TextView) findViewById(ResourceIds.modify_password_layout_line);
        modifyPasswordBottomLine = (TextView) findViewById(ResourceIds.modify_password_layout_bottomline);
        logoutLayout = (RelativeLayout) findViewById(ResourceIds.logout_layout);
        logoutLine = (TextView) findViewById(ResourceIds.logout_layout_line);
        logoutBottomLine = (TextView) findViewById(ResourceIds.logout_layout_bottomline);
        nicknameLayout = (RelativeLayout) findViewById(ResourceIds.nickname_layout);
        nickNameText = (TextView) findViewById(ResourceIds.nick_name);
        genderText = (TextView) findViewById(ResourceIds.gender_textview);
        birthdayText = (TextView) findViewById(ResourceIds.birthday_textview);
        areaText = (TextView) findViewById(ResourceIds.area_textview);
        headImageView = (CircleImageView) findViewById(ResourceIds.head_iamgeview);
        genderLayout = (RelativeLayout) findViewById(ResourceIds.gender_layout);
        rootLayout = (LinearLayout) findViewById(ResourceIds.personal_info_activity);
        addressAreaLayout = (RelativeLayout) findViewById(ResourceIds.address_area_layout);
        birthdayLayout = (RelativeLayout) findViewById(ResourceIds.birthday_layout);
        backButton = (ImageView) findViewById(ResourceIds.btn_back);
        paddingTextView = (TextView) findViewById(ResourceIds.personal_padding_tv);
        skipTextView = (TextView) findViewById(ResourceIds.skip_tv);
        updateButton = (Button) findViewById(ResourceIds.update_userinfo_btn);
        // setupViews must run after all the lookups above, because it attaches listeners to those
        // fields.
        setupViews();
    }

    /**
     * Rejects an empty userId or ssoToken with a toast and starts nothing. Otherwise it resets
     * requestMode to 99 and starts the activity for result with request code 0, passing the uid
     * and sso_token extras.
     */
    public static void launch(Activity activity, String userId, String ssoToken) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(ssoToken)) {
            ToastUtils.show(activity, StringIds.bring_paramers_error);
            return;
        }
        requestMode = 99;
        Intent intent = new Intent(activity, PersonalInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("uid", userId);
        bundle.putString("sso_token", ssoToken);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Same checks and extras as launch, but it stores 88 in the static requestMode, so setupViews
     * switches to the skip/update layout.
     */
    public static void launchWithMode(Activity activity, String userId, String ssoToken, int requestMode) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(ssoToken)) {
            ToastUtils.show(activity, StringIds.bring_paramers_error);
            return;
        }
        PersonalInfoActivity.requestMode = 88;
        Intent intent = new Intent(activity, PersonalInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("uid", userId);
        bundle.putString("sso_token", ssoToken);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Enables the update button and turns it blue before sending gender and birthday in one
     * request. SubmitUserInfoCallback gets both sent values along with this activity.
     */
    private void submitUserInfo(String gender, String birthDay) {
        updateButton.setEnabled(true);
        updateButton.setBackgroundResource(DrawableIds.btn_blue_selecter);
        updateButton.setTextColor(getResources().getColor(ColorIds.letv_color_ffffff));
        LoginApi.getInstance().updateUserInfo(userId, gender, birthDay, new SubmitUserInfoCallback(this, gender, birthDay));
    }

    /**
     * Expects split as year, month and day digit strings. Returns true only when that date is
     * today or earlier, comparing year, then month (Calendar.MONTH is zero-based, hence the +1),
     * then day. With today as Y/M/D: Y/M/D gives true, Y/M/D+1 gives false, and Y-1 with any month
     * gives true. Non-numeric parts throw NumberFormatException, and fewer than three parts throw
     * ArrayIndexOutOfBoundsException.
     */
    private boolean isValidBirthday(String[] split) {
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);// 获取年份
        int month = ca.get(Calendar.MONTH) + 1;// 获取月份,月份值站位0，增加1
        int day = ca.get(Calendar.DATE);// 获取日
        int selectedYear = Integer.parseInt(split[0]);
        int selectedMonth = Integer.parseInt(split[1]);
        int seletedDay = Integer.parseInt(split[2]);
        if (selectedYear < year) {
            return true;
        }
        if (selectedYear == year) {
            if (selectedMonth < month) {
                return true;
            }
            if (selectedMonth == month) {
                if (seletedDay < day || seletedDay == day) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wraps the layout in a PublicLoadLayout so loading(...) can switch the page state. The
        // wrapper, not the raw layout, becomes the content view.
        loadLayout = PublicLoadLayout.createPage(this, LayoutIds.personal_info_activity);
        setContentView(loadLayout);
        initViews();
    }

    private void setupViews() {
        modifyPasswordLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        nicknameLayout.setOnClickListener(this);
        genderLayout.setOnClickListener(this);
        addressAreaLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        headImageView.setOnClickListener(this);
        skipTextView.setOnClickListener(this);
        updateButton.setOnClickListener(this);
        headPicPopwindow = new SelectHeadPicPopwindow(this);
        // The update button starts disabled with the btn_enable background. Each edit path later
        // enables it and turns it blue.
        updateButton.setEnabled(false);
        updateButton.setBackgroundResource(DrawableIds.btn_enable);
        // The logout row and its two divider lines appear only when LoginConfig.showLogout is set;
        // requestMode 88 hides them again below.
        if (LoginConfig.showLogout) {
            logoutLayout.setVisibility(View.VISIBLE);
            logoutLine.setVisibility(View.VISIBLE);
            logoutBottomLine.setVisibility(View.VISIBLE);
        }
        if (requestMode == 88) {
            skipTextView.setVisibility(View.VISIBLE);
            updateButton.setVisibility(View.VISIBLE);
            modifyPasswordLayout.setVisibility(View.GONE);
            modifyPasswordLine.setVisibility(View.GONE);
            modifyPasswordBottomLine.setVisibility(View.GONE);
            logoutLayout.setVisibility(View.GONE);
            logoutLine.setVisibility(View.GONE);
            logoutBottomLine.setVisibility(View.GONE);

        }
        // User info is requested last, after all listeners are attached.
        loadUserInfo();
    }

    final void updateGender(String gender) {
        updateButton.setEnabled(true);
        updateButton.setBackgroundResource(DrawableIds.btn_blue_selecter);
        updateButton.setTextColor(getResources().getColor(ColorIds.letv_color_ffffff));
        // Gender is sent as a number: 2 when the chosen label equals the localized women string,
        // and 1 for any other label.
        LoginApi.getInstance().updateGender(userId, gender.equals(getString(StringIds.personalinfo_women)) ? 2 : 1, new UpdateGenderCallback(this, gender));
    }

    private void loadUserInfo() {
        // Puts the page into its loading state before the request. LoadUserInfoCallback receives
        // this activity so it can act on the response.
        loadLayout.loading(false);
        LoginApi.getInstance().requestUserInfo(userId, new LoadUserInfoCallback(this));
    }

    final void updateNickName(String nick) {
        updateButton.setEnabled(true);
        updateButton.setBackgroundResource(DrawableIds.btn_blue_selecter);
        updateButton.setTextColor(getResources().getColor(ColorIds.letv_color_ffffff));
        // Sends the new nickname; UpdateNickNameCallback keeps the nickname together with this
        // activity.
        LoginApi.getInstance().updateNickName(userId, nick, new UpdateNickNameCallback(this, nick));

    }

    final void showAddressAreaPopup() {
        // paddingTextView is shown while a popup is open. onDismiss, onResume or a non-cancelled
        // activity result hides it again.
        paddingTextView.setVisibility(View.VISIBLE);
        // The picker receives the cached areaBean; onClick calls this method only when areaBean is
        // non-null.
        AddressAreaPopwindow popwindow = new AddressAreaPopwindow(areaBean, this, new AddressAreaPickListener(this));
        popwindow.showPopupWindow(rootLayout);
        popwindow.setOnDismissListener(this);
    }

    private void loadAreaList() {
        // Always goes to the network (NETWORK_ONLY), parses with AreaParser and delivers the
        // result to an AreaListCallback holding this activity.
        new RequestBuilder<AreaBean>(AreaBean.class).setRequestManner(RequestManner.NETWORK_ONLY)
                .setParams(RequestParamsFactory.getInstance().getAreaListParams()).setParser(new AreaParser())
                .setCallback(new AreaListCallback(this)).execute();
    }

    @Override
    public void onUploadResult(int status, String address) {
        // Only status 1 loads the image at the returned address; any other status is ignored here.
        if (1 == status) {
            LogUtil.log("TQW", "updateHeadSuccess status == " + status);
            ImageLoader.getInstance().loadImage(address, new HeadImageLoadCallback(this));
        }
    }

    @Override
    public void onUploadError(String errorState) {

        // Shows the error text passed in when there is one, otherwise the localized head-image
        // failure message.
        if (!TextUtils.isEmpty(errorState)) {
            ToastUtils.show(PersonalInfoActivity.this, errorState);
        } else {
            ToastUtils.show(PersonalInfoActivity.this, getResources().getString(StringIds.personalinfo_update_head_image_failure));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result does nothing, so the padding view stays as it was.
        if (resultCode == Activity.RESULT_CANCELED) {

        } else {
            paddingTextView.setVisibility(View.GONE);
            LogUtil.log("TQW requestcode " + requestCode);
            // 相册选图
            if (requestCode == 3) {
                if (data != null) {
                    Uri resultUri = data.getData();
                    headPicPopwindow.cropImage(resultUri);
                } else {
                    LogUtil.log("TQW 1  data为空  ");
                }

            // 拍照
            } else if (requestCode == 4) {

                LogUtil.log("TQW 头像上传 拍照 =1= " + SelectHeadPicPopwindow.tempImageUri);

                // Without a temp Uri, the camera result holds only a bitmap in the data extra. It
                // is saved to a file so cropImage gets a Uri. With a temp Uri, that Uri is cropped
                // directly.
                if (SelectHeadPicPopwindow.tempImageUri == null) {

                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap bitmap = (Bitmap) extras.get("data");
                        final String picPath = headPicPopwindow.saveBitmap(bitmap);
                        headPicPopwindow.cropImage(Uri.parse(picPath));

                    } else {
                        Toast.makeText(getApplicationContext(), "err****", Toast.LENGTH_LONG).show();
                    }
                } else {
                    headPicPopwindow.cropImage(SelectHeadPicPopwindow.tempImageUri);

                }

            // 裁剪
            } else if (requestCode == 5) {
                if (data != null) {
                    // The crop step returns its bitmap in the data extra, which is saved to a
                    // path. HeadImageUploader is created with upload params, that path and this
                    // activity as HeadUploadListener, so the outcome arrives in onUploadResult or
                    // onUploadError.
                    headBitmap = (Bitmap) data.getParcelableExtra("data");
                    final String path = headPicPopwindow.saveBitmap(headBitmap);
                    LogUtil.log("TQW 头像上传  path == " + path);
                    new HeadImageUploader(RequestParamsFactory.getInstance().getUploadHeadParams(), path, this);
                } else {
                    LogUtil.log("TQW 3  data为空  ");
                }

            } else if (resultCode == 4096) {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // This if stands alone, so after it the else-if chain below is still tested, and nothing
        // in that chain matches the nickname row.
        if (v == nicknameLayout) {
            StatisticsUtils
                    .getInstance().onEvent(
                            LoginConfig.statisticsPrefix
                                    + "_page_userinfo_click_Nickname",
                            LoginConfig.statisticsPrefix
                                    + "_page_userinfo_click_Nickname");
            updateButton.setEnabled(true);
            updateButton.setBackgroundResource(DrawableIds.btn_blue_selecter);
            updateButton.setTextColor(getResources().getColor(ColorIds.letv_color_ffffff));
            // Passes the current nickname text; the cast requires getText to return a String.
            ModifyNickNameActivity.start((String) nickNameText.getText(), userId, this);
        }
        if (v == modifyPasswordLayout) {
            StatisticsUtils
                    .getInstance()
                    .onEvent(LoginConfig.statisticsPrefix
                                    + "_page_userinfo_click_ResetPassword",
                            LoginConfig.statisticsPrefix
                                    + "_page_userinfo_click_ResetPassword");
            // Password change needs a bound mobile or email; when both are empty, a tip is shown
            // instead. The sso token comes from UserAccountManager, not from the launch extra.
            if (TextUtils.isEmpty(personalInfo.getMobile())
                    && TextUtils.isEmpty(personalInfo.getEmail())) {
                // 未绑定手机和邮箱，给出提示
                ToastUtils.show(this,
                        StringIds.third_part_login_tip);

            } else {
                ModifyPasswordActivity.launch(
                        UserAccountManager.getInstance()
                                .getSsoToken(), this);
            }

        } else if (v == addressAreaLayout) {
            if (areaBean != null) {
                showAddressAreaPopup();
            } else {
                loadLayout.loading(true);
                loadAreaList();
            }
        } else if (v == backButton || v == skipTextView || v == updateButton) {
            finish();
        } else if (v == birthdayLayout) {
            paddingTextView.setVisibility(View.VISIBLE);
            // The picker opens on the displayed birthday text, and BirthdayPickListener holds this
            // activity to report the choice.
            DatePickerPopwindow popwindow = new DatePickerPopwindow(birthdayText
                    .getText().toString(), this, new BirthdayPickListener(this));
            popwindow.showPopupWindow(rootLayout);
            popwindow.setOnDismissListener(this);
        } else if (v == genderLayout) {
            paddingTextView.setVisibility(View.VISIBLE);
            LetvGenderPopWindow popwindow = new LetvGenderPopWindow(genderText
                    .getText().toString(), this, new GenderPickListener(this));
            popwindow.showPopupWindow(rootLayout);
            popwindow.setOnDismissListener(this);
        } else if (v == headImageView) {
            // This popup is built once in setupViews and reused; the other popups are created anew
            // on each click.
            paddingTextView.setVisibility(View.VISIBLE);
            headPicPopwindow.showPopupWindow(rootLayout);
            headPicPopwindow.setOnDismissListener(this);
        } else if (v == logoutLayout) {
            // The dialog texts are passed by key: title, content and YES.
            Map<String, String> stringsMap = new HashMap<>();
            stringsMap.put("title", getResources().getString(StringIds.logout_prompt_dialog_title));
            stringsMap.put("content", getResources().getString(StringIds.logout_prompt_dialog_content));
            stringsMap.put("YES", getResources().getString(StringIds.logout_prompt_dialog_yesbutton));
            new PromptDialog(this, false, stringsMap, new LogoutDialogPositiveListener(this), new LogoutDialogNegativeListener(this)).show();
        }
    }

    @Override
    public void onDismiss() {
        // Every popup registers this activity as its dismiss listener, so closing any popup hides
        // the padding view.
        paddingTextView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the page also hides the padding view, including when no popup dismissal did
        // so.
        paddingTextView.setVisibility(View.GONE);

    }
}
