/*
 * Keeps the icon, bank-name and card-type views of one supported-bank row, found once here and
 * reused whenever SupportedBankAdapter recycles that row.
 */
package com.dorrafen.www.paymentcenter.bindcard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.www.paymentcenter.R;

class SupportedBankAdapter$ViewHolder {

    ImageView mIconIv;
    TextView mBankNameTv;
    TextView mCardTypeTv;

    public SupportedBankAdapter$ViewHolder(View view) {
        mIconIv = (ImageView) view
                .findViewById(R.id.paymentcenter_bindcard_supportedbanklist_list_item_view_icon_iv);
        mBankNameTv = (TextView) view
                .findViewById(R.id.paymentcenter_bindcard_supportedbanklist_list_item_view_bankName_tv);
        mCardTypeTv = (TextView) view
                .findViewById(R.id.paymentcenter_bindcard_supportedbanklist_list_item_view_cardType_tv);
    }
}
