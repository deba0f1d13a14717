/*
 * Popup shown under an email field that lists suggested addresses. Each suggestion is the typed
 * text up to and including "@" joined with one suffix from the arrEmailNames array, shown through
 * a SimpleAdapter. Item clicks go to EmailHintItemClickListener, which is given this window.
 * showPopupWindow toggles the popup and tells the callback when it opens.
 */
package com.letv.loginsdk.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.letv.loginsdk.RArray;
import com.letv.loginsdk.RColor;
import com.letv.loginsdk.RId;
import com.letv.loginsdk.RLayout;
import com.letv.loginsdk.RStyle;
import com.letv.loginsdk.network.callback.EmailLoginCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HintEmailPopwindow extends PopupWindow {

	private Context			context;

	/**内容View*/
	private View			contentView;
	private String			email;
	private ListView		emailListView;
	private List<Map<String, Object>>	emailList	= new ArrayList<Map<String, Object>>();

	String[]				emailSuffixes = null;

	EmailLoginCallBack listener = null;

	public HintEmailPopwindow(View parent, String email, Activity mContext, EmailLoginCallBack emailLoginCallBack) {
		this.context = mContext;
		this.email = email;
		this.listener = emailLoginCallBack;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.contentView = inflater.inflate(RLayout.login_emailhint_listview, null);
		setContentView(contentView);
		// The parent must already be laid out, since its width becomes the popup's width and is 0
		// before layout.
		setWidth(parent.getWidth());
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		update();
		setBackgroundDrawable(new ColorDrawable(this.context.getResources().getColor(RColor.letv_color_F1F1F1)));
		setAnimationStyle(RStyle.popwindow_animationPreview);

		emailListView = (ListView) contentView.findViewById(RId.listView_email_hint);
		populateEmailList();
	}

	private void populateEmailList() {
		emailSuffixes = this.context.getResources().getStringArray(RArray.arrEmailNames);
		// indexOf returns -1 when there is no "@", giving substring(0, 0), so the suggestions are
		// then the bare suffixes. For "abc@x" the prefix is "abc@".
		String preEmail = email.substring(
				0,
				email.indexOf("@") + 1);
		for (int i = 0; i < emailSuffixes.length; i++) {
			// Overwrites the array in place, so afterwards emailSuffixes holds the full addresses.
			emailSuffixes[i] = preEmail + emailSuffixes[i];
			Map<String, Object> map = new HashMap<String, Object>();
			// This key must match the from-array passed to the SimpleAdapter below.
			map.put("emailname", emailSuffixes[i]);
			emailList.add(map);
		}

		SimpleAdapter adapter = new SimpleAdapter(context,
				emailList,
				RLayout.item_loginemailhint_listview,
				new String[] { "emailname" },
				new int[] { RId.textView_item_emailhint });

		emailListView.setAdapter(adapter);
		emailListView.setOnItemClickListener(new EmailHintItemClickListener(this));
	}



	public void showPopupWindow(View parent) {
		if (!this.isShowing()) {
			//弹出气泡显示的位置
			showAsDropDown(parent, 0, 9);
			listener.onEmailHintShow(true);
		} else {
			// A second call closes the popup without calling the callback.
			this.dismiss();
		}
	}
}
