package com.talraro.dayoubang.app.frg_0.client;

import com.talraro.dayoubang.tools.PopupListAdapter;

import java.util.ArrayList;

/**
 * The search history rows, in the popup list's row layout.
 */
class HistoryAdapter extends PopupListAdapter {

	HistoryAdapter(SearchA owner) {
		super(owner, null);
	}

	/** Shows items; with notify the list redraws at once. */
	void setData(ArrayList<String> items, boolean notify) {
		setItems(items);
		if (notify) {
			notifyDataSetChanged();
		}
	}
}
