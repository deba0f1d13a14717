/*
 * Screen that inflates live_over_layout, then wires a close image to finish the activity and looks
 * up a prompt text view.
 */
package com.letv.bigstar.platform.biz.live.official;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BizBaseAct;

public class LiveOverActivity extends BizBaseAct {
	private ImageView closeButton;
	private TextView promptView;

	// 初始化控件
	private void initViews() {
		closeButton = (ImageView) findViewById(R.id.live_over_close);
		closeButton.setOnClickListener(new CloseClickListener(this));
		promptView = (TextView) findViewById(R.id.live_over_prompt);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.live_over_layout);

		// initViews must run after setContentView, since findViewById only finds views in the
		// inflated layout.
		initViews();
	}
}
