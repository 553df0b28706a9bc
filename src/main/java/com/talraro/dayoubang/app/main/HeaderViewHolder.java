/*
 * Caches the five text views of a MainListAdapter header row, stored as the row's tag for reuse.
 */
package com.talraro.dayoubang.app.main;

import android.widget.TextView;

class HeaderViewHolder {
	final MainListAdapter adapter;
	TextView varietyName; // tradeCount,highPrice,lowPrice
	TextView highPrice;
	TextView lowPrice;
	TextView upDownFD;
	TextView tradeCount;

	HeaderViewHolder(MainListAdapter adapter) {
		this.adapter = adapter;
	}
}
