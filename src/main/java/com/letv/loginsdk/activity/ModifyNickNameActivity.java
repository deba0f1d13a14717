/*
 * Lets the user edit their nickname and asks before leaving with unsaved edits. start passes the
 * nickname and user id as extras; onCreate builds the views, then readIntentExtras fills the field
 * and attaches the change watcher. saveNickName checks the text locally, then submitNickName sends
 * it. On the response it stores the name, updates the logged-in UserBean and returns it with
 * RESULT_OK. The back button and the back key both go through confirmExit.
 */
package com.letv.loginsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.loginsdk.ColorIds;
import com.letv.loginsdk.LayoutIds;
import com.letv.loginsdk.LoginClient;
import com.letv.loginsdk.ResourceIds;
import com.letv.loginsdk.StringIds;
import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.network.api.LoginApi;
import com.letv.loginsdk.network.volley.VolleyReponse;
import com.letv.loginsdk.network.volley.VolleyResponseListener;
import com.letv.loginsdk.utils.LoginUtils;
import com.letv.loginsdk.utils.NetworkUtils;
import com.letv.loginsdk.utils.ToastUtils;
import com.letv.loginsdk.view.ClearEditText;
import com.letv.loginsdk.view.OnNoListener;
import com.letv.loginsdk.view.OnYesListener;
import com.letv.loginsdk.view.PromptDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改昵称
 * 
 */
public class ModifyNickNameActivity extends Activity implements View.OnClickListener {

	ClearEditText nickNameEdit;
	TextView saveButton;
	private ImageView backButton;
	/**
	 * Set by any edit after the initial text is loaded and cleared after a save; it decides
	 * whether confirmExit prompts.
	 */
	boolean hasUnsavedChanges = false;
	/**
	 * Read from the optional SHORTCUTMODIFY extra and false by default.
	 */
	boolean shortcutModify = false;
	String userId;
	String nickName;

	private void initViews() {
		nickNameEdit = (ClearEditText) findViewById(ResourceIds.nick_name_edittext);
		// Input type 0 (TYPE_NULL) keeps the keyboard away until a touch or click switches the
		// field to 1 (TYPE_CLASS_TEXT).
		nickNameEdit.setInputType(0);
		backButton = (ImageView) findViewById(ResourceIds.btn_back_ModifyNicknameActivity);
		saveButton = (TextView) findViewById(ResourceIds.save_nickname);
		// Save starts disabled and grey; only the watcher enables it, and only while the text is
		// non-empty.
		saveButton.setEnabled(false);
		saveButton.setTextColor(getResources().getColor(ColorIds.letv_color_999999));
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		nickNameEdit.setOnClickListener(this);
		nickNameEdit.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				nickNameEdit.setInputType(1);
				nickNameEdit.requestFocus();
				nickNameEdit.setSelected(true);
				// Returning false lets the field still handle the touch in its usual way.
				return false;
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.modify_nick_name_activity);
		initViews();
		// readIntentExtras must run after initViews, because it writes into the views found there.
		readIntentExtras();
	}

	/**
	 * 跳转到修改昵称界面
	 * 
	 * @param activity
	 */
	public static void start(String nickName, String userId, Activity activity) {
		Intent intent = new Intent(activity, ModifyNickNameActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("NICKNAME", nickName);
		bundle.putString("UID", userId);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, 0);
	}

	/**
	 * 从bundle中获取传递的参数
	 */
	private void readIntentExtras() {

		// Assumes the intent carries extras, which start always supplies.
		Bundle bundle = getIntent().getExtras();
		userId = bundle.getString("UID");
		nickNameEdit.setText(bundle.getString("NICKNAME"));
		// The watcher is attached after setText, so loading the initial nickname does not count as
		// an edit.
		nickNameEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				hasUnsavedChanges = true;
				if (TextUtils.isEmpty(s)) {
					saveButton.setEnabled(false);
					saveButton.setTextColor(getResources().getColor(ColorIds.letv_color_999999));
				} else {
					saveButton.setEnabled(true);
					saveButton.setTextColor(getResources().getColor(ColorIds.modify_text_bule));
				}
			}
		});

		if (bundle.containsKey("SHORTCUTMODIFY")) {
			shortcutModify = bundle.getBoolean("SHORTCUTMODIFY");
		}
	}

	/**
	 * 保存昵称
	 */
	final void saveNickName() {
		// The keyboard is hidden and input switched off before the checks. An empty name switches
		// typing back on, while a name rejected by LoginUtils.isNickNameValid leaves input off
		// until the field is touched again.
		ToastUtils.hideSoftInput(this);
		nickNameEdit.setInputType(0);
		if (TextUtils.isEmpty(nickNameEdit.getText())) {
			nickNameEdit.setInputType(1);
			ToastUtils.showToast(this, StringIds.personalinfo_head_nickname_cannot_empty);
		} else if(!LoginUtils.isNickNameValid(nickNameEdit.getText().toString().trim())){
			ToastUtils.showToast(this, StringIds.input_right_nickname);
		}else {
			submitNickName();
		}
	}

	/**
	 * 退出前确认
	 */
	private void confirmExit() {
		// With unsaved changes a prompt asks first: only its yes action finishes the screen, and
		// no keeps it open.
		if (hasUnsavedChanges) {
			Map<String, String> map = new HashMap<String, String>();

			map.put("title", getResources().getString(StringIds.nicknamechange_prompt_dialog_title));
			map.put("content", getResources().getString(StringIds.nicknamechange_prompt_dialog_content));
			map.put("YES", getResources().getString(StringIds.nicknamechange_prompt_dialog_yesbutton));

			new PromptDialog(this, false, map, new OnYesListener() {
				
				@Override
				public void onYes() {
					ModifyNickNameActivity.this.finish();		
				}
			}, new OnNoListener() {
				
				@Override
				public void onNo() {
					
				}
			}).show();
		} else {
			finish();
		}
	}

	/**
	 * 将昵称提交到接口
	 */
	private void submitNickName() {
		if (!NetworkUtils.isNetworkAvailable()) {
			ToastUtils.showToast(this, StringIds.net_no);
			return;
		}
		// The trimmed text is sent, and the response object itself is not read.
		LoginApi.getInstance().modifyNickName(userId, nickNameEdit.getText().toString().trim(), new VolleyResponseListener<VolleyReponse>() {

			@Override
			public void onResponse(VolleyReponse reponse) {
				ToastUtils.showToast(ModifyNickNameActivity.this, StringIds.modify_success);
				hasUnsavedChanges = false;
				saveButton.setTextColor(Color.GRAY);
				saveButton.setEnabled(false);
				// The new name goes to local storage and to the shared UserBean, which is returned
				// to the caller in the intent's userBean extra.
				LoginUtils.saveNickName(getApplicationContext(),nickNameEdit.getText().toString().trim());
				UserBean userBean = LoginClient.getInstance().getUserBean();
				userBean.setNickname(nickNameEdit.getText().toString().trim());
				userBean.setSsoTk(userBean.getSsoTk());
				userBean.setPhoto(userBean.getPhoto());
				setResult(RESULT_OK,ModifyNickNameActivity.this.getIntent().putExtra("userBean", userBean));
				ModifyNickNameActivity.this.finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			confirmExit();
		}
		if (v == nickNameEdit) {
			nickNameEdit.setInputType(1);
		}
		if (v == saveButton) {
			saveNickName();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed so the exit prompt can run; every other key gets the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			confirmExit();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
