/*
 * Register-by-SMS screen. onCreateView inflates the layout, then onViewCreated binds the views and
 * starts a MsgGetTask against LoginConfig.msgChannelUrl, with a MessageRegisterCallback for this
 * fragment. sendButton and text2 are package-visible and get no listener here; inside this class
 * only the close text and the call text respond to clicks.
 */
package com.letv.component.login.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.letv.component.login.LayoutResources;
import com.letv.component.login.LoginConfig;
import com.letv.component.login.LoginViewIds;
import com.letv.component.login.StringResources;
import com.letv.component.login.request.MsgGetTask;

public class RegisterMessageFragment extends Fragment implements
View.OnClickListener {
	private View rootView;
	private TextView protocolText;
	Button sendButton;
	private TextView text1;
	TextView text2;
	private TextView closeText;
	private TextView callText;

	private void initViews() {
		text1 = (TextView) rootView.findViewById(LoginViewIds.text_1);
		text2 = (TextView) rootView.findViewById(LoginViewIds.text_2);
		closeText = (TextView) rootView.findViewById(LoginViewIds.text_5);
		callText = (TextView) rootView.findViewById(LoginViewIds.tv_callreg);
		protocolText = (TextView) rootView.findViewById(LoginViewIds.regist_protocol_txt_phone);
		// The protocol label's layout text is replaced by the letv_agree2 string resource.
		protocolText.setText(getActivity().getResources().getText(
				StringResources.letv_agree2));
		sendButton = (Button) rootView
				.findViewById(LoginViewIds.register_send_msg_now);

		closeText.setOnClickListener(this);
		callText.setOnClickListener(this);
	}

	/**
	 * Runs on every view creation, so a recreated view sends a new request.
	 */
	private void requestData() {
		new MsgGetTask(getActivity(), LoginConfig.msgChannelUrl,
				new MessageRegisterCallback(this)).execute(new String[0]);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The close text finishes the hosting activity, so the whole screen goes away, not just
		// this fragment.
		if (id == LoginViewIds.text_5) {
			getActivity().finish();
		}
		// Dials the fixed tel: number directly with ACTION_CALL.
		if (id==LoginViewIds.tv_callreg) {
			Intent intent=new Intent();
			intent.setAction("android.intent.action.CALL");
			intent.setData(Uri.parse("tel:4000000000"));
			startActivity(intent);

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(LayoutResources.login_register_message, null,
				false);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews();
		requestData();
	}
}
