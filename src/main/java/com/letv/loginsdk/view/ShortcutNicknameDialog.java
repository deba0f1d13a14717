/*
 * Confirmation dialog whose layout holds either an ensure/cancel pair with a divider or a single
 * ensure button. showTwoButtons picks which, when the views are set up in onCreate. Either ensure
 * button calls the NicknameCallback, if one is set, before dismissing, while cancel only
 * dismisses.
 */
package com.letv.loginsdk.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.letv.loginsdk.LayoutIds;
import com.letv.loginsdk.ResourceIds;

public class ShortcutNicknameDialog extends Dialog implements View.OnClickListener{
	private TextView ensureTv;
	private TextView cancelTv;
	private TextView onlyEnsureTv;
	private TextView middleLine;
	
	private boolean showTwoButtons;
	private NicknameCallback callback;
	
	/**
	 * Must run after setContentView, because findViewById searches the dialog's content.
	 * Visibility is fixed here, so showTwoButtons must hold its value before the dialog is first
	 * created.
	 */
	private void initViews(){
		ensureTv = (TextView) findViewById(ResourceIds.shortcut_nickname_ensure_tx);
		cancelTv = (TextView) findViewById(ResourceIds.shortcut_nickname_cancle_tx);
		onlyEnsureTv = (TextView) findViewById(ResourceIds.shortcut_nickname_onlyensure_tx);
		middleLine = (TextView) findViewById(ResourceIds.button_middle_line);
		// 设置是只有一个按钮还是两个按钮
		if(showTwoButtons){
			ensureTv.setVisibility(View.VISIBLE);
			cancelTv.setVisibility(View.VISIBLE);
			middleLine.setVisibility(View.VISIBLE);
			onlyEnsureTv.setVisibility(View.GONE);
		}else{
			ensureTv.setVisibility(View.GONE);
			cancelTv.setVisibility(View.GONE);
			middleLine.setVisibility(View.GONE);
			onlyEnsureTv.setVisibility(View.VISIBLE);
		}
		// All three views get the listener. GONE views cannot be tapped, so only the buttons
		// actually shown react.
		ensureTv.setOnClickListener(this);
		cancelTv.setOnClickListener(this);
		onlyEnsureTv.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if(view == ensureTv || view == onlyEnsureTv){
			if(callback != null){
				callback.onConfirm();
			}
			dismiss();
		}
		if(view == cancelTv){
			dismiss();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.shortcut_nickname_dialog_layout);
		initViews();
		
	}

	protected ShortcutNicknameDialog(Context context) {
		super(context);
	}

}
