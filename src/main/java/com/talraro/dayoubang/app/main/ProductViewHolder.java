/*
 * Holds the icon and six text views of a MainListAdapter product row, stored as the row's tag for
 * reuse.
 */
package com.talraro.dayoubang.app.main;

import android.widget.ImageView;
import android.widget.TextView;

class ProductViewHolder {
	final MainListAdapter adapter;
	ImageView icon;
	TextView title;
	TextView price;
	TextView capacity;
	TextView area;
	TextView post;
	TextView monthlySales;

	ProductViewHolder(MainListAdapter adapter) {
		this.adapter = adapter;
	}
}
