/*
 * Shows the disclaimer layout under a top bar whose back image finishes the activity. onCreate
 * sets the layout and runs injection before initViews configures the top bar.
 */
package com.letv.bigstar.platform.biz.setting;

import android.os.Bundle;
import android.view.View;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BizBaseAct;
import com.lidroid.xutils.ViewUtils;

public class DisclaimerActivity extends BizBaseAct {

	private void initViews() {
		getTopbar().setLeftImage(R.drawable.back_icon_red);
		
		getTopbar().setLeftImageListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		getTopbar().setTitle(getResources().getString(R.string.disclaimer));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_disclaimer_activity);
		ViewUtils.inject(this);
		initViews();
	}

}
