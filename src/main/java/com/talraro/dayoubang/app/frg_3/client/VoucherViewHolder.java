/*
 * Caches a voucher row's three text views so recycled rows skip findViewById; VoucherListAdapter
 * fills them when it inflates a row.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.widget.TextView;

class VoucherViewHolder {
    final VoucherListAdapter adapter;
    TextView timeView;
    TextView typeView;
    TextView volumeView;

    VoucherViewHolder(VoucherListAdapter adapter) {
        this.adapter = adapter;
    }}
