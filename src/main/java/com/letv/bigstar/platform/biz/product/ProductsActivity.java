/*
 * Shows the hot products for a channel and opens a chosen product's page in
 * ProductWebViewActivity. onCreate builds the views, shows a progress dialog and requests the list
 * for the channelId extra, with this activity as the callback. doSucess parses the reply's proList
 * into hotpros and gives it to the adapter, while request errors only show a toast. A tap looks up
 * the product at that position and passes its player URL on.
 */
package com.letv.bigstar.platform.biz.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.base.BizBaseAct;
import com.letv.bigstar.platform.biz.api.MenuReviewApi;
import com.letv.bigstar.platform.biz.model.ConHotpro;
import com.letv.bigstar.platform.biz.product.adapter.ProductAdapter;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;
import com.letv.bigstar.platform.lib.utils.StringUtil;
import com.letv.component.login.utils.UiUtils;
import com.lidroid.xutils.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

public class ProductsActivity extends BizBaseAct implements AdapterView.OnItemClickListener {
	private ListView listView;
	private ProductAdapter adapter;
	/**
	 * Replaced as a whole on each successful reply; onItemClick indexes into it, so it must remain
	 * the same list the adapter shows.
	 */
	private List<ConHotpro> hotpros = new ArrayList<ConHotpro>();
	private TextView noResultView;

	private void initViews() {
		getTopbar().setLeftImage(R.drawable.back_icon_red);
		getTopbar().setLeftImageListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		getTopbar().setTitle(getResources().getString(R.string.product));
		listView = (ListView) findViewById(R.id.product_list_view);
		noResultView = (TextView) findViewById(R.id.text_no_result);
		adapter = new ProductAdapter(this);
		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);
	}

	@Override
	public boolean doException(CSDResponse response, String functionKey) {
		// Only the hot product request shows a failure toast; other keys go straight to the base
		// handling.
		if ("daka/hotpro".equals(functionKey)) {
			UiUtils.showToast(this, R.string.operation_failure);
		}
		return super.doException(response, functionKey);
	}

	@Override
	public boolean doFailure(HttpException error, String msg, String functionKey) {
		if ("daka/hotpro".equals(functionKey)) {
			UiUtils.showToast(this, R.string.operation_failure);
		}
		return super.doFailure(error, msg, functionKey);
	}

	@Override
	public boolean doSucess(CSDResponse response, String msg, String functionKey) {
		// The progress dialog from onCreate is dismissed before the response is checked, so it
		// also closes when the code is not "200".
		DialogManager.getInstance().dissMissProgressDialog();
		if (functionKey != null && response != null) {
			String code = response.getCode();
			String data = (String) response.getData();
			if ("200".equals(code)) {
				if ("daka/hotpro".equals(functionKey)) {
					String products = MyJSON.parseObject(data).getString("proList");
					hotpros = JSONArray.parseArray(products, ConHotpro.class);
					// When StringUtil.isNullOrEmpty judges the parsed list empty, the no-result
					// text is shown; the adapter still receives the list, so an empty reply clears
					// the rows.
					if (StringUtil.isNullOrEmpty(hotpros)) {
						noResultView.setTypeface(BaseApplication.contentTypeface);
						noResultView.setVisibility(View.VISIBLE);
					}
					adapter.setItems(hotpros);
					adapter.notifyDataSetChanged();
				}
			}
		}
		return super.doSucess(response, msg, functionKey);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_layout);
		initViews();
		String channelId = getIntent().getStringExtra("channelId");
		DialogManager.getInstance().setStrLoading(R.string.dialog_loading);
		// The dialog is shown before the request starts, so the dismiss in doSucess has a dialog
		// to close.
		DialogManager.getInstance().showProgressDialog(this);
		MenuReviewApi.getInstance().requestHotPro(channelId, this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes hotpros directly, relying on the adapter rows following that list's
		// order.
		ConHotpro pro = hotpros.get(position);
		Intent intent = new Intent(this, ProductWebViewActivity.class);
		intent.putExtra("playerUrl", pro.getPlayerUrl());
		startActivity(intent);
	}
}
