/*
 * Caches a row's TextView for MailSuggestAdapter; textView is null until the adapter assigns it.
 */
package com.letv.component.login.adapter;

import android.widget.TextView;

class MailViewHolder {
	final MailSuggestAdapter adapter;
	TextView textView;

	MailViewHolder(MailSuggestAdapter adapter) {
		this.adapter = adapter;
		this.textView = null;
	}
}
