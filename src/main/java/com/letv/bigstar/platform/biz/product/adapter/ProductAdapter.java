package com.letv.bigstar.platform.biz.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.letv.bigstar.platform.base.BaseApplication;
import com.letv.bigstar.platform.biz.model.ConHotpro;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门商品列表：每行显示商品名称，行位置与 ProductsActivity 的 hotpros 一致。
 */
public class ProductAdapter extends BaseAdapter {

	private Context context;
	private List<ConHotpro> items = new ArrayList<ConHotpro>();

	public ProductAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List<ConHotpro> items) {
		this.items = items == null ? new ArrayList<ConHotpro>() : items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		TextView titleText = (TextView) convertView.findViewById(android.R.id.text1);
		titleText.setTypeface(BaseApplication.contentTypeface);
		titleText.setText(items.get(position).getTitle());
		return convertView;
	}
}
