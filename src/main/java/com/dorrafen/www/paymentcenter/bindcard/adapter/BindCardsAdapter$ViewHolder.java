/*
 * Holds the four child views of one bound-card row, found once when the row is inflated. getView
 * can then refill a recycled row without searching its view tree again.
 */
package com.dorrafen.www.paymentcenter.bindcard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.www.paymentcenter.R;

class BindCardsAdapter$ViewHolder {

    ImageView mBankIconIv;
    TextView mBankNameTv;
    TextView mBankCodeTv;
    /**
     * Made visible only on the row of the default card.
     */
    TextView mDefaultTv;

    public BindCardsAdapter$ViewHolder(View view) {
        mBankIconIv = (ImageView) view
                .findViewById(R.id.paymentcenter_bindcard_bindcard_item_view_bankIcon_iv);
        mBankNameTv = (TextView) view
                .findViewById(R.id.paymentcenter_bindcard_bindcard_item_view_bankName_tv);
        mBankCodeTv = (TextView) view
                .findViewById(R.id.paymentcenter_bindcard_bindcard_item_view_bankCode_tv);
        mDefaultTv = (TextView) view
                .findViewById(R.id.paymentcenter_bindcard_bindcard_item_view_default_tv);
    }
}
