/*
 * Lists the banks a card can be bound with, one row per bank showing its small icon, bank name and
 * card type name. The holder kept in each row's tag lets a recycled row skip the child lookups.
 * Every field is rewritten on each call, so nothing from an earlier position remains.
 */
package com.dorrafen.www.paymentcenter.bindcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dorrafen.www.data.model.SupportedBank;
import com.dorrafen.www.paymentcenter.R;
import com.dorrafen.www.paymentcenter.util.BindCardUtil;
import com.yj.www.frameworks.app.ImageLoaderUtil;

import java.util.List;

public class SupportedBankAdapter extends ArrayAdapter<SupportedBank> {

    private LayoutInflater mInflater;

    public SupportedBankAdapter(Context context, List<SupportedBank> banks) {
        super(context, 0, banks);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SupportedBankAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.paymentcenter_bindcard_supportedbanklist_list_item_view, parent, false);
            holder = new SupportedBankAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SupportedBankAdapter$ViewHolder) convertView.getTag();
        }

        SupportedBank bank = getItem(position);
        ImageLoaderUtil.getInstance(getContext()).displayImage(bank.getSmallIcon(), holder.mIconIv);

        holder.mBankNameTv.setText(bank.getBankName());
        // The type name comes from BindCardUtil, the same mapping the bound-card adapters use.
        holder.mCardTypeTv.setText(BindCardUtil.getCardTypeName(bank.getCardType()));

        return convertView;
    }

}
