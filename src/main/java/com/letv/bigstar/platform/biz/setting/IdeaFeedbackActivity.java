/*
 * Collects feedback text plus any of eight toggleable topic labels and submits them through
 * AppFeedbackApi. Tapping a label flips its selected state and keeps selectedLabels in step with
 * it. The commit button joins the text and labels into one string, shows a progress dialog and
 * sends the request with this activity as the callback. doSucess closes the dialog and, for the
 * feedback sub-URL, shows a success toast. selectedLabels is created in initViews, so it exists
 * only after onCreate has run.
 */
package com.letv.bigstar.platform.biz.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.base.BizBaseAct;
import com.letv.bigstar.platform.biz.api.AppFeedbackApi;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.bigstar.platform.lib.dialog.ToastUtil;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.letv.bigstar.platform.lib.widget.BrandTextView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class IdeaFeedbackActivity extends BizBaseAct implements
		View.OnClickListener {

	@ViewInject(value = R.id.btn_commit)
	private Button commitButton;
	@ViewInject(value = R.id.edit_content)
	private EditText contentEdit;

	@ViewInject(value = R.id.text_label_1)
	private BrandTextView label1;
	@ViewInject(value = R.id.text_label_2)
	private BrandTextView label2;
	@ViewInject(value = R.id.text_label_3)
	private BrandTextView label3;
	@ViewInject(value = R.id.text_label_4)
	private BrandTextView label4;

	@ViewInject(value = R.id.text_label_5)
	private BrandTextView label5;
	@ViewInject(value = R.id.text_label_6)
	private BrandTextView label6;
	@ViewInject(value = R.id.text_label_7)
	private BrandTextView label7;
	@ViewInject(value = R.id.text_label_8)
	private BrandTextView label8;
	
	/**
	 * Texts of the currently selected labels, in tap order; the contains checks keep each text at
	 * most once.
	 */
	List<String> selectedLabels;

	private void initViews() {
		getTopbar().setLeftImage(R.drawable.back_icon_red);

		getTopbar().setLeftImageListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		getTopbar().setTitle(getResources().getString(R.string.setting));
		// Must exist before any listener below can fire, since both click handlers read it.
		selectedLabels = new ArrayList<String>();
		commitButton.setTypeface(BaseApplication.contentTypeface);
		contentEdit.setTypeface(BaseApplication.contentTypeface);
		
		commitButton.setOnClickListener(this);
		label1.setOnClickListener(this.labelClickListener);
		label2.setOnClickListener(this.labelClickListener);
		label3.setOnClickListener(this.labelClickListener);
		label4.setOnClickListener(this.labelClickListener);
		
		label5.setOnClickListener(this.labelClickListener);
		label6.setOnClickListener(this.labelClickListener);
		label7.setOnClickListener(this.labelClickListener);
		label8.setOnClickListener(this.labelClickListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_feedback_activity);
		ViewUtils.inject(this);
		initViews();
	}

	@Override
	public boolean doSucess(CSDResponse response, String url, String subUrl) {
		// The dialog is dismissed for every successful response, not only the feedback one.
		DialogManager.getInstance().dissMissProgressDialog();
		if ("menu/setup/feedback".equals(subUrl)) {
			Toast.makeText(this, R.string.commit_success, Toast.LENGTH_SHORT)
					.show();
		}
		return super.doSucess(response, url, subUrl);
	}

	private View.OnClickListener labelClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			TextView clickText = (TextView) v;
			String tempLable = clickText.getText().toString();
			// A selected label counts as chosen. Deselecting restores the red text and removes its
			// text from the list; selecting turns the text white and adds it.
			if(clickText.isSelected()){
				clickText.setTextColor(getResources().getColor(R.color.text_color_fe4646));
				clickText.setSelected(false);
				if(selectedLabels.contains(tempLable)){
					selectedLabels.remove(tempLable);
				}
			}else{
				clickText.setTextColor(getResources().getColor(R.color.white));
				clickText.setSelected(true);
				if(!selectedLabels.contains(tempLable)){
					selectedLabels.add(tempLable);
				}
			}
		}
	};

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_commit:
			String content = contentEdit.getText().toString();
			// Submission is refused only when both the text and the label list are empty; either
			// one alone is enough.
			if (StringUtil.isNullOrEmpty(content) && StringUtil.isNullOrEmpty(selectedLabels)) {
				// 内容不能为空
				ToastUtil.getInstance().toastInCenter(this,
						R.string.please_input_message);
				break;
			}else{
				// Example: text "slow" with labels "A" and "B" becomes "slow:A/B/", and the call
				// below sends "slow:A/B/:". With no text and only "A", the string sent is ":A/:".
				content += ":";
				for (int i = 0; i < selectedLabels.size(); i++) {
					content += selectedLabels.get(i)+ "/" ;
				}
			}
			DialogManager.getInstance().setStrLoading(R.string.submit_loading);
			DialogManager.getInstance().showProgressDialog(this);
			AppFeedbackApi.getInstance()
					.submitFeedback("1", content+":", this);
			break;

		default:
			break;
		}
	}

}
