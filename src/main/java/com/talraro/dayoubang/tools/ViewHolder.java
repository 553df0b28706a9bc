/*
 * Row cache for PopupListAdapter: keeps the TextView found once per inflated row.
 */
package com.talraro.dayoubang.tools;

import android.widget.TextView;

class ViewHolder {

	TextView label;
    final PopupListAdapter adapter;

	ViewHolder(PopupListAdapter adapter)
    {
        super();
		this.adapter = adapter;
    }
}
