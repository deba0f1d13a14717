/*
 * Shows each suggestion string in a row inflated from login_mail_item. The row's mail_txt TextView
 * is cached in a MailViewHolder, which is stored as the row's tag.
 */
package com.letv.component.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.letv.component.login.LayoutResources;
import com.letv.component.login.LoginViewIds;

public class MailSuggestAdapter extends ArrayAdapter<String> {
	private Context context = null;

	public MailSuggestAdapter(Context context, String[] arrays) {
		super(context, LayoutResources.login_mail_item, arrays);
		this.context = context;
	}

	public View getView(int position, View view, ViewGroup parent) {
		MailViewHolder holder = null;
		// A recycled row already carries its holder as a tag, so inflation and findViewById run
		// only for new rows; a view passed in must come from this adapter.
		if (view == null) {
			holder = new MailViewHolder(this);
			LayoutInflater inflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			view = inflater.inflate(LayoutResources.login_mail_item, null);
			holder.textView = (TextView) view
					.findViewById(LoginViewIds.mail_txt);
			view.setTag(holder);
		} else {
			holder = (MailViewHolder) view.getTag();
		}
		holder.textView.setText(getItem(position));
		return view;

	}
}
