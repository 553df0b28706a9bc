/*
 * Holds the widgets of one order row for OrderListAdapter, which it keeps through the owner field.
 */
package com.talraro.dayoubang.app.frg_1.distribution;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class OrderItemViewHolder {
    final OrderListAdapter owner;

    TextView statusText, orderIdText;
    TextView nameText, countText, priceText;
    TextView dateText, addressText;
    ImageView arrowImage;

    LinearLayout detailLayout;
    LinearLayout buttonLayout;
    TextView actionText;

    OrderItemViewHolder(OrderListAdapter adapter) {
        owner = adapter;
    }
}
