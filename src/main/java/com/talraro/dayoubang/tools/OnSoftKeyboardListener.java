package com.talraro.dayoubang.tools;

/**
 * Told when MyLayout sees the soft keyboard open or close.
 */
public interface OnSoftKeyboardListener {

	void onShown();

	void onHidden();
}
