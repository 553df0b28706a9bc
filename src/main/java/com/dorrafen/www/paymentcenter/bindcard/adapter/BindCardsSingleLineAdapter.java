/*
 * Turns bound cards into compact single-line rows: bank icon, bank name with the card number tail,
 * and card type name. Each row's holder is kept in its tag for reuse. Unlike BindCardsAdapter, it
 * marks no default card and measures no row height.
 */
package com.dorrafen.www.paymentcenter.bindcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dorrafen.www.data.model.BindCard;
import com.dorrafen.www.paymentcenter.R;
import com.dorrafen.www.paymentcenter.util.BindCardUtil;
import com.yj.www.frameworks.app.ImageLoaderUtil;

import java.util.List;

public class BindCardsSingleLineAdapter extends ArrayAdapter<BindCard> {

    private LayoutInflater mInflater;

    public BindCardsSingleLineAdapter(Context context, List<BindCard> bindCards) {
        super(context, 0, bindCards);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BindCardsSingleLineAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.paymentcenter_bindcard_bindcard_singleline_item_view, parent, false);
            holder = new BindCardsSingleLineAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BindCardsSingleLineAdapter$ViewHolder) convertView.getTag();
        }
        BindCard bindCard = getItem(position);
        ImageLoaderUtil.getInstance(getContext()).displayImage(bindCard.getSmallIcon(),holder.mBankIconIv);
        // The bank name comes first, and the value from BindCardUtil.getCardNoLast fills the
        // parenthesised suffix of the format string.
        holder.mBankNameTv.setText(String.format("%s(尾号%s)", bindCard.getBankName(), BindCardUtil.getCardNoLast(bindCard.getCardNo())));
        holder.mCardTypeTv.setText(BindCardUtil.getCardTypeName(bindCard.getCardType()));

        return convertView;
    }
}
