/*
 * Limits an EditText to num weighted characters, where each character in the listed CJK,
 * full-width and euro-sign ranges counts as two. Whenever the limit is exceeded, it removes the
 * character before the cursor.
 */
package com.letv.bigstar.platform.lib.utils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextWatcherLimit implements TextWatcher {
	private CharSequence temp;
	private int selectionStart ;//光标开始位置
	private int selectionEnd ;//光标结束位置
	private int num;//最大输入长度
	private EditText et;

	public TextWatcherLimit(Activity ctx, EditText et, int num){
		if(et != null){
			this.et = et;
		}else{
			this.et = new EditText(ctx);
		}
		this.num = num;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Kept for afterTextChanged, which TextWatcher calls after this method and which measures
		// this text.
		temp = s;
	}

	@Override
	public void afterTextChanged(Editable s) {
		selectionStart = et.getSelectionStart();
		selectionEnd = et.getSelectionEnd();
		String regEx = "[\\u20AC\\u2E80-\\u2EFF\\u2F00-\\u2FDF\\u3000-\\u303F\\u31C0-\\u31EF\\u3200-\\u32FF\\u3300-\\u33FF\\u3400-\\u4DBF\\u4DC0-\\u4DFF\\u4E00-\\u9FBF\\uF900-\\uFAFF\\uFE30-\\uFE4F\\uFF00-\\uFFEF]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(temp);
		int re=0;
		while(m.find()) {
			re++;
		}

		// Weight is the length plus the count of listed characters. For example, with num 10, 'ab'
		// plus five CJK characters weighs 7+5=12 and triggers a removal. Only one character goes
		// per call, and nothing is removed when the cursor is at 0.
		if (temp.length()+re > num) {
			if (selectionStart > 0) {
				s.delete(selectionStart - 1, selectionEnd);//删除光标前1位
				int tempSelection = selectionStart;
				et.setText(s);
				et.setSelection(tempSelection);
			}
		}
	}
}
