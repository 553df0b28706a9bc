/*
 * Caches the six views of one NowBuyAdapter row, so getView avoids repeated findViewById lookups
 * when a row is recycled.
 */
package com.talraro.dayoubang.app.main.client;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

    final NowBuyAdapter owner;

    ViewHolder(NowBuyAdapter adapter) {
        this.owner = adapter;
    }

    ImageView picture;//图片
    TextView productName;//产品名
    TextView specifications;//型号
    TextView price;//价格
    TextView num;//数量
    TextView area;//产地

}
