package com.yj.www.frameworks.widget;

/**
 * ShowDialogTextView选中项改变时的监听
 */
public interface ShowDialogItemChangedListener {

	void onItemChanged(int index, String displayText, String value);
}
