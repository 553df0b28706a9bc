/*
 * Holds the five views of one product row so ProductListAdapter can refill them without repeated
 * lookups.
 */
package com.talraro.dayoubang.app.order.client;

import android.widget.ImageView;
import android.widget.TextView;

class ProductViewHolder {

	ImageView icon;
	TextView productName;
	TextView specifications;
	TextView productPrice;
	TextView productNum;
	final ProductListAdapter adapter;
	
	ProductViewHolder(ProductListAdapter adapter) {
		this.adapter = adapter;
	}

}
