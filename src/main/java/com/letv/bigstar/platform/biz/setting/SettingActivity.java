/*
 * Runs the settings screen: cache size and clearing, three persisted switches, version display and
 * update check, and links to the feedback, about and disclaimer screens. Clearing goes through
 * cacheHandler, which after a delay starts ClearCacheTask; that task writes cacheSizeText, so both
 * fields are package-visible. The version check asks AppFeedbackApi for the latest app. doSucess
 * then compares it with getAppVersionNumber and offers a download dialog. Logout passes a
 * SettingLogoutCallback that toasts and finishes this activity on success.
 */
package com.letv.bigstar.platform.biz.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.android.pushservice.PushManager;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.base.BizBaseAct;
import com.letv.bigstar.platform.biz.api.AppFeedbackApi;
import com.letv.bigstar.platform.biz.api.UserManager;
import com.letv.bigstar.platform.biz.model.AppInfo;
import com.letv.bigstar.platform.lib.constant.SystemConfig;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.bigstar.platform.lib.dialog.ToastUtil;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.utils.DownLoadService;
import com.letv.bigstar.platform.lib.utils.FileUtils;
import com.letv.bigstar.platform.lib.utils.SettingSwichUtil;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.letv.bigstar.platform.lib.widget.swichbutton.SwitchButton;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class SettingActivity extends BizBaseAct implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	@ViewInject(value = R.id.layout_clean_cache)
	private RelativeLayout cleanCacheLayout;
	@ViewInject(value = R.id.layout_idea_feedback)
	private RelativeLayout ideaFeedbackLayout;
	@ViewInject(value = R.id.check_version_layout)
	private RelativeLayout checkVersionLayout;
	@ViewInject(value = R.id.layout_about)
	private RelativeLayout aboutLayout;
	@ViewInject(value = R.id.layout_disclaimer)
	private RelativeLayout disclaimerLayout;
	@ViewInject(value = R.id.sb_only_wifi)
	private SwitchButton onlyWifiSwitch;
	@ViewInject(value = R.id.sb_auto_in_wifi)
	private SwitchButton autoWifiSwitch;
	@ViewInject(value = R.id.sb_new_message_remind)
	private SwitchButton newMessageSwitch;

	@ViewInject(value = R.id.btn_logout)
	private Button logoutButton;
	@ViewInject(value = R.id.text_version_number)
	private TextView versionNumberText;

	/**
	 * Package-visible so ClearCacheTask can reset it after deleting the cache.
	 */
	@ViewInject(value = R.id.text_cache_size)
	TextView cacheSizeText;
	/**
	 * Built during construction on the UI thread, so the delayed clearing message is handled on
	 * that thread.
	 */
	Handler cacheHandler = new CacheClearHandler(this);

    /**
     * Parses the installed versionName as a number, so "2.3" gives 2.3. A name such as "2.3.1", or
     * a failed package lookup, throws; the exception is logged and the default 1 is returned.
     */
    public static double getAppVersionNumber(Activity context) {
        double versionCode = 1;
        try {
        	PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = Double.parseDouble(packageInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

	private void initViews() {
		getTopbar().setLeftImage(R.drawable.back_icon_red);
		
		getTopbar().setLeftImageListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		getTopbar().setTitle(getResources().getString(R.string.setting));
		
		
		// Stays "0" if measuring the cache throws, so the label still shows a value.
		String cacheSize = "0";
		try {
			cacheSize = FileUtils.getCacheSize(this.getCacheDir());
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// The switches get their stored values before the listeners are attached, so restoring
		// them does not fire onCheckedChanged, rewrite storage or change the push state.
		onlyWifiSwitch.setChecked(SettingSwichUtil.getOnlyWifi(this));
		autoWifiSwitch.setChecked(SettingSwichUtil.getAutoWifi(this));
		newMessageSwitch.setChecked(SettingSwichUtil.getNewMessageAlert(this));

		onlyWifiSwitch.setOnCheckedChangeListener(this);
		autoWifiSwitch.setOnCheckedChangeListener(this);
		newMessageSwitch.setOnCheckedChangeListener(this);

		cacheSizeText.setText(cacheSize);
		cleanCacheLayout.setOnClickListener(this);
		ideaFeedbackLayout.setOnClickListener(this);
		checkVersionLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		disclaimerLayout.setOnClickListener(this);

		// The logout button is wired only for a logged-in user; otherwise it is hidden and gets no
		// click listener.
		if (UserManager.getInstance().isLoggedIn()) {
			logoutButton.setVisibility(View.VISIBLE);
			logoutButton.setOnClickListener(this);
			logoutButton.setTypeface(BaseApplication.contentTypeface);
		} else {
			logoutButton.setVisibility(View.GONE);
		}
		// A non-empty SystemConfig.LATEST_APP_VERSION wins over the installed version and is shown
		// in the highlight color; otherwise the installed version appears in grey.
		if(StringUtil.isNullOrEmpty(SystemConfig.LATEST_APP_VERSION)){
			versionNumberText.setText("V" + SystemConfig.APP_VERSION);
			versionNumberText.setTextColor(getResources().getColor(R.color.text_color_light_grey));
		}else{
			versionNumberText.setText("V" + SystemConfig.LATEST_APP_VERSION);
			versionNumberText.setTextColor(getResources().getColor(R.color.text_color_fe4646));
		}
		
		
	}
	/**
	 * True only when both values parse and latest is strictly larger. Against an installed 2.0,
	 * "2.1" gives true and "2.0" gives false. An unparsable name such as "2.1.3" gives false
	 * because the exception is swallowed.
	 */
	public boolean isNewerVersion(String latestVersionName){
		boolean result= false;
		try {
			double currentVersion = getAppVersionNumber(this);
			double latestVersion = Double.valueOf(latestVersionName);
			result = latestVersion>currentVersion;
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public boolean doSucess(CSDResponse response, String url, String subUrl) {
		if("app/latest".equals(subUrl)){
			// The response data is cast to String and parsed as AppInfo JSON. The download URL is
			// stored in SystemConfig before any version check, so it is set even when no update is
			// offered.
			AppInfo appinfo = JSON.parseObject((String) response.getData(), AppInfo.class);
			String versionName = appinfo.getAppVersion();
			String fileUrl = appinfo.getDownloadUrl();
			SystemConfig.DOWNLOAD_URL = SystemConfig.SERVER_IP + fileUrl;
			String hintMsg = "\u66f4\u65b0\u63d0\u793a\n\n" + appinfo.getLog();

			// A missing version name ends handling here and returns true without calling the base
			// doSucess.
			if(StringUtil.isNull(versionName)){
				return true;
			}
			// Both "V" and "v" are stripped, so "V2.1" compares as 2.1.
			if(this.isNewerVersion(versionName.replace("V", "").replace("v", ""))){
				versionNumberText.setText("V" + versionName);
				versionNumberText.setTextColor(getResources().getColor(R.color.text_color_fe4646));
				
				DialogManager.getInstance().showMessageDialogWithDoubleButton(this, "", hintMsg, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						switch (v.getId()) {
						// Only the confirm button starts DownLoadService; other button ids in the
						// dialog do nothing here.
						case R.id.btn_confirm_on_dialog:							
							Intent serviceIntent = new Intent(SettingActivity.this, DownLoadService.class);
							startService(serviceIntent);
							break;
						}
					}
				});
				
			}else{
				ToastUtil.getInstance().toastInCenter(this, R.string.latest_version_yet);
			}
			
		}
		return super.doSucess(response, url, subUrl);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Each switch stores its new value. The message switch also resumes push work when turned
		// on, and when turned off it stops push work only if push is currently enabled.
		switch (buttonView.getId()) {
		case R.id.sb_only_wifi:
			SettingSwichUtil.setOnlyWifi(this, isChecked);
			break;

		case R.id.sb_auto_in_wifi:
			SettingSwichUtil.setAutoWifi(this, isChecked);
			break;
		case R.id.sb_new_message_remind:
			SettingSwichUtil.setNewMessageAlert(this, isChecked);
			if (isChecked) {
				PushManager.resumeWork(this);
			} else {
				if (PushManager.isPushEnabled(this)) {
					PushManager.stopWork(this);
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_clean_cache:
			// The progress dialog shown here is dismissed by ClearCacheTask.onPostExecute.
			DialogManager.getInstance().setStrLoading(R.string.clean_loading);
			DialogManager.getInstance().showProgressDialog(this);
			// the handler starts the cache clearing task after a short delay
			cacheHandler.sendEmptyMessageDelayed(0, 1200);

			break;
		case R.id.layout_idea_feedback:
			Intent feedbackIntet = new Intent(this, IdeaFeedbackActivity.class);
			startActivity(feedbackIntet);
			break;

		case R.id.check_version_layout:
			// Passing this lets doSucess receive the reply; it acts only on the "app/latest"
			// sub-URL.
			AppFeedbackApi.getInstance().requestLatestVersion(this);
			break;
			
		case R.id.layout_about:
			Intent aboutIntent = new Intent(this, AboutActivity.class);
			startActivity(aboutIntent);
			break;
		case R.id.layout_disclaimer:
			Intent disclaimerIntent = new Intent(this, DisclaimerActivity.class);
			startActivity(disclaimerIntent);
			break;
		case R.id.btn_logout:
			// Goes through UserManager.loginIfNeeded with a SettingLogoutCallback, whose success
			// path finishes this screen with RESULT_OK.
			UserManager.getInstance().loginIfNeeded(this, new SettingLogoutCallback(this));
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection must follow setContentView, and initViews must follow injection, since
		// initViews dereferences the injected views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_main_activity);
		ViewUtils.inject(this);
		initViews();
	}
	

}
