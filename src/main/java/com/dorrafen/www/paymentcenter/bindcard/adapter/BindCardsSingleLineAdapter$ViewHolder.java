/*
 * Caches the icon, bank-name and card-type views of one single-line row, so a recycled row is
 * refilled without repeated findViewById calls; the card-type view uses the cartType id as spelled
 * in the resources.
 */
package com.dorrafen.www.paymentcenter.bindcard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.www.paymentcenter.R;

class BindCardsSingleLineAdapter$ViewHolder {

    ImageView mBankIconIv;
    TextView mBankNameTv;
    TextView mCardTypeTv;

    public BindCardsSingleLineAdapter$ViewHolder(View view) {
        mBankIconIv = (ImageView) view
                .findViewById(R.id.paymentcenter_bindcard_bindcard_singleline_item_view_bankIcon_iv);
        mBankNameTv = (TextView) view
                .findViewById(R.id.paymentcenter_bindcard_bindcard_singleline_item_view_bankName_tv);
        mCardTypeTv = (TextView) view
                .findViewById(R.id.paymentcenter_bindcard_bindcard_singleline_item_view_cartType_tv);
    }
}
