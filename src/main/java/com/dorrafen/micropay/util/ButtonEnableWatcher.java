package com.dorrafen.micropay.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Shows a field's clear button while the field holds text and hides it when the field is empty.
 */
public class ButtonEnableWatcher implements TextWatcher {

	protected final EditText input;
	private final Button clearButton;

	public ButtonEnableWatcher(EditText input, Button clearButton) {
		this.input = input;
		this.clearButton = clearButton;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		boolean hasText = s.length() > 0;
		clearButton.setVisibility(hasText ? View.VISIBLE : View.INVISIBLE);
		clearButton.setEnabled(hasText);
	}
}
