package com.talraro.dayoubang.app.frg_0.client;

import android.view.View;
import android.widget.AdapterView;

import com.talraro.dayoubang.R;

/**
 * Searches again for the tapped history entry, as the search button does.
 */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {

	final SearchA owner;

	HistoryItemClickListener(SearchA owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.searchEdit.setText((String) parent.getItemAtPosition(position));
		owner.findViewById(R.id.search_btn).performClick();
	}
}
