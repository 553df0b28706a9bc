package com.talraro.dayoubang.app.frg_0.client;

import com.talraro.dayoubang.tools.OnSoftKeyboardListener;

/**
 * Shows the search history while the keyboard is up; once the keyboard goes, closes the history
 * that a tap on the field or on back asked to close (keepSearchOpen).
 */
class KeyboardStateListener implements OnSoftKeyboardListener {

	final SearchA owner;

	KeyboardStateListener(SearchA owner) {
		this.owner = owner;
	}

	@Override
	public void onShown() {
		owner.show();
	}

	@Override
	public void onHidden() {
		if (owner.keepSearchOpen) {
			owner.keepSearchOpen = false;
			owner.hideHistory();
		}
	}
}
