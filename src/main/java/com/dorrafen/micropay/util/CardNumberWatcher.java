package com.dorrafen.micropay.util;

import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;

/**
 * A card number field: the clear button as ButtonEnableWatcher, and the digits grouped in fours
 * with spaces (callers strip the spaces).
 */
public class CardNumberWatcher extends ButtonEnableWatcher {

	private boolean formatting;

	public CardNumberWatcher(EditText input, Button clearButton) {
		super(input, clearButton);
	}

	@Override
	public void afterTextChanged(Editable s) {
		super.afterTextChanged(s);
		if (formatting) {
			return;
		}
		String digits = s.toString().replace(" ", "");
		StringBuilder grouped = new StringBuilder();
		for (int i = 0; i < digits.length(); i++) {
			if (i > 0 && i % 4 == 0) {
				grouped.append(' ');
			}
			grouped.append(digits.charAt(i));
		}
		if (!grouped.toString().equals(s.toString())) {
			formatting = true;
			s.replace(0, s.length(), grouped);
			input.setSelection(s.length());
			formatting = false;
		}
	}
}
