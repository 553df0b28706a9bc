/*
 * Keeps a Blank4EditText's digits in its value and shows them in groups of four separated by
 * spaces, e.g. 6222021234567 shows as "6222 0212 3456 7". The text is set again only when the
 * grouping changes it, so the watcher does not run forever.
 */
package com.yj.www.frameworks.widget;

import android.text.Editable;
import android.text.TextWatcher;

class Blank4TextWatcher implements TextWatcher {

	private Blank4EditText editText;

	Blank4TextWatcher(Blank4EditText editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String digits = s.toString().replaceAll("\\D", "");
		editText.value = digits;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < digits.length(); i++) {
			if (i > 0 && i % 4 == 0) {
				sb.append(' ');
			}
			sb.append(digits.charAt(i));
		}
		String grouped = sb.toString();
		if (!grouped.equals(s.toString())) {
			editText.setText(grouped);
			editText.setSelection(grouped.length());
		}
	}
}
