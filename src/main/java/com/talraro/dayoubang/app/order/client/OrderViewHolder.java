/*
 * Caches the child views of one inflated order row, so getView looks them up once at inflation and
 * rebinds them whenever the row is reused; the holder is stored as the row's tag.
 */
package com.talraro.dayoubang.app.order.client;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

class OrderViewHolder {

    TextView orderIdText;
    TextView paymentMethodText;
    TextView orderStateText;
    ImageView iconImage;
    TextView productNameText;
    TextView createTimeText;
    LinearLayout orderLayout;
    /**
     * getView relabels this button between cancel and return and restores its padding from the
     * adapter's saved cancelPadding.
     */
    RadioButton cancelButton;
    RadioButton confirmButton;
    RelativeLayout buttonLayout;
    TextView totalPriceText;
    TextView productNumText;

    final OrderListAdapter adapter;


    OrderViewHolder(OrderListAdapter adapter) {

        super();

        this.adapter = adapter;
    }
}
