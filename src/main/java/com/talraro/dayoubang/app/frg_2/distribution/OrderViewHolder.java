/*
 * Caches a row's child views, which RefundOrderAdapter.getView finds once and stores as the row's
 * tag, so recycled rows skip the findViewById lookups.
 */
package com.talraro.dayoubang.app.frg_2.distribution;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class OrderViewHolder {
	final RefundOrderAdapter adapter;
    TextView orderIdText;
    ImageView iconImage;
    TextView productNameText;
    LinearLayout orderLayout;
    TextView okButton;//退货退款按钮
    TextView payTypeText;
    TextView orderStateText;//订单状态
    LinearLayout buttonLayout;//按钮区域
    TextView productNumText;//商品数量
    TextView totalPriceText;//商品总价
    TextView createTimeText;//创建时间

    OrderViewHolder(RefundOrderAdapter adapter) {
        this.adapter = adapter;
    }
}
