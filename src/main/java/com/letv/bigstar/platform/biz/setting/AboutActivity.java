/*
 * Shows the about screen. onCreate sets the layout and injects the annotated fields, then
 * initViews sets up the top bar and prints the version. Injection must come first, because
 * versionText stays null until ViewUtils fills it.
 */
package com.letv.bigstar.platform.biz.setting;

import android.os.Bundle;
import android.view.View;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BizBaseAct;
import com.letv.bigstar.platform.lib.widget.BrandTextView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class AboutActivity extends BizBaseAct{


	@ViewInject(value = R.id.text_version)
	private BrandTextView versionText;

	private void initViews(){
		getTopbar().setLeftImage(R.drawable.back_icon_red);
		
		getTopbar().setLeftImageListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		getTopbar().setTitle(getResources().getString(R.string.about_daka));
		// The version is the double parsed by SettingActivity, so a versionName "2.1" shows as
		// "V2.1", while an unparsable one falls back to 1 and shows "V1.0".
		versionText.setText("V"+SettingActivity.getAppVersionNumber(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_about_activity);
		ViewUtils.inject(this);
		initViews();
	}

}
