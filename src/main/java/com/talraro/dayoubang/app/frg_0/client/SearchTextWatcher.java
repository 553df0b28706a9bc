package com.talraro.dayoubang.app.frg_0.client;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the search history against the text as it is typed and shows it.
 */
class SearchTextWatcher implements TextWatcher {

	final SearchA owner;

	SearchTextWatcher(SearchA owner) {
		this.owner = owner;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		owner.show();
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
