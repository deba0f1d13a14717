/*
 * Shows the number the user should text in order to register, and opens an SMS app addressed to
 * it. loadMessageChannels fetches that number during view setup and writes it into
 * phoneNumberText, and the send button reads it back from that view. The button's loading state is
 * set on tap. It is cleared either when no app can handle the intent or in onResume, so it resets
 * when the user comes back.
 */
package com.letv.loginsdk.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.loginsdk.LayoutIds;
import com.letv.loginsdk.ResourceIds;
import com.letv.loginsdk.StringIds;
import com.letv.loginsdk.bean.MessageChannelBean;
import com.letv.loginsdk.bean.ProtocolBean;
import com.letv.loginsdk.network.api.LoginApi;
import com.letv.loginsdk.network.volley.VolleyRequest.RequestManner;
import com.letv.loginsdk.network.volley.VolleyResponseListener;
import com.letv.loginsdk.network.volley.cache.RequestCache;
import com.letv.loginsdk.parser.MessageChannelParser;
import com.letv.loginsdk.request.RequestBuilder;
import com.letv.loginsdk.request.RequestParamsFactory;
import com.letv.loginsdk.utils.NetworkUtils;
import com.letv.loginsdk.utils.ToastUtils;

/**
 * 短信注册
 */
public class MessageRegisterActivity extends Activity implements View.OnClickListener {

	private TextView serviceAgreementText;

	private ImageView backButton;

	private Button sendSmsButton;

	/**
	 * Holds the end number fetched by loadMessageChannels; until that arrives, the send button
	 * uses the layout's text.
	 */
	TextView phoneNumberText;

	private RelativeLayout loadingLayout;

	private void initViews() {
		serviceAgreementText = (TextView) findViewById(ResourceIds.click_service_agreement);
		serviceAgreementText.setPaintFlags(serviceAgreementText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		sendSmsButton = (Button) findViewById(ResourceIds.find_password_send_soon_btn);
		phoneNumberText = (TextView) findViewById(ResourceIds.find_password_message_number_tv);
		backButton = (ImageView) findViewById(ResourceIds.btn_back);
		loadingLayout = (RelativeLayout) findViewById(ResourceIds.button_loading_layout);

		serviceAgreementText.setOnClickListener(this);
		sendSmsButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		loadMessageChannels();
	}

	/**
	 * Restores the send button on every resume, including the return from the SMS app.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		sendSmsButton.setText(StringIds.find_password_send_soom);
		loadingLayout.setVisibility(View.GONE);
	}

	/**
	 * 跳转到短信注册界面
	 * 
	 * @param activity
	 *            activity
	 */
	public static void start(Activity activity) {
		activity.startActivityForResult(new Intent(activity, MessageRegisterActivity.class), 0);
	}

	/**
	 * 加载短信验证码相关信息
	 */
	private void loadMessageChannels() {

		// A network-only request parsed by MessageChannelParser; a null result leaves the shown
		// number as it was.
		new RequestBuilder<MessageChannelBean>(MessageChannelBean.class)
				.setRequestType(RequestManner.NETWORK_ONLY)
				.setUrl(RequestParamsFactory.getInstance().getMessageChannelUrl()).setCache(new RequestCache()).setParser(new MessageChannelParser())
				.setCallback(new VolleyResponseListener<MessageChannelBean>() {

					@Override
					public void onResponse(MessageChannelBean messageChannelBean) {
						if (messageChannelBean != null) {
							phoneNumberText.setText(messageChannelBean
									.getEndNumber());
						}
					}
				}).add();
	}

	@Override
	public void onClick(View v) {
		if (serviceAgreementText == v) {
			
			if (!NetworkUtils.isNetworkAvailable()) {
				ToastUtils.showToast(MessageRegisterActivity.this, StringIds.hot_play_error_net_null);
				return;
			}
			LoginApi.getInstance().getProtocol(new VolleyResponseListener<ProtocolBean>() {
				
				@Override
				public void onResponse(ProtocolBean protocolBean) {
					if (protocolBean == null) {
						return;
					}
					ProtocolActivity.start(MessageRegisterActivity.this, protocolBean.getContent());
				}
			});
		}
		if (backButton == v) {
			finish();
		}
		if (sendSmsButton == v) {
			sendSmsButton.setText("");
			loadingLayout.setVisibility(View.VISIBLE);
			// The smsto: URI addresses the message to the displayed number, with no body set.
			Uri uri = Uri.parse("smsto:" + phoneNumberText.getText().toString().trim());
			Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				sendSmsButton.setText(StringIds.find_password_send_soom);
				loadingLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.message_regist_activity);
		initViews();
	}
}
