/*
 * Applies a sort choice from a dialog. Search state is reset first. Items 0, 1 and 2 set sortType
 * to UP, DOWN and SALES, and any other index keeps the previous sortType. Products then reload
 * from page 1 with the current keyword and area.
 */
package com.talraro.dayoubang.app.main;

import android.content.DialogInterface;

class SortDialogListener implements DialogInterface.OnClickListener {
	final MainA activity;

	SortDialogListener(MainA mainA) {
		activity = mainA;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.resetSearch();
		if (which == 0) {
			activity.sortType = "UP";
		} else if (which == 1) {
			activity.sortType = "DOWN";
		} else if (which == 2) {
			activity.sortType = "SALES";
		}
		activity.loadProducts(activity.searchKeyword, activity.area, 1, activity.sortType);
	}
}
