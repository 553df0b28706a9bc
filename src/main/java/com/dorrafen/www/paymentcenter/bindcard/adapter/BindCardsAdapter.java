/*
 * Turns a list of bound cards into rows showing bank icon, bank name, and card number with card
 * type. The row whose pact number equals the stored default also shows a marker. The constructor
 * reads one row's height so callers can size the list from the row count. When the default
 * changes, callers must also call notifyDataSetChanged.
 */
package com.dorrafen.www.paymentcenter.bindcard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dorrafen.www.data.model.BindCard;
import com.dorrafen.www.paymentcenter.R;
import com.dorrafen.www.paymentcenter.util.BindCardUtil;
import com.yj.www.frameworks.util.MeasureUtil;

import java.util.List;

public class BindCardsAdapter extends ArrayAdapter<BindCard> {

    private LayoutInflater mInflater;
    /**
     * Compared with each card's pact number; null or empty means no row is marked default.
     */
    private String mDefaultPactNo;

    private int itemHeight;

    public BindCardsAdapter(Context context, String defaultPactNo, List<BindCard> bindCards) {
        // Resource id 0 is passed because getView inflates its own layout. The list passed in
        // backs the adapter, so changes to it appear after notifyDataSetChanged.
        super(context, 0, bindCards);
        mInflater = LayoutInflater.from(context);
        mDefaultPactNo = defaultPactNo;

        // Measure a sample item to know the height of one row
        View itemView = mInflater.inflate(R.layout.paymentcenter_bindcard_bindcard_item_view, null);
        MeasureUtil.measure(itemView);
        itemHeight = itemView.getMeasuredHeight();
    }

    private boolean isDefault(int position) {
        BindCard bindCard = getItem(position);
        return !TextUtils.isEmpty(mDefaultPactNo) && mDefaultPactNo.equals(bindCard.getPactNo());
    }

    public String getDefaultPactNo() {
        return mDefaultPactNo;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the default row and 0 the rest. With getViewTypeCount returning 2, the list
        // recycles default and other rows separately.
        return isDefault(position) ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BindCardsAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.paymentcenter_bindcard_bindcard_item_view, parent, false);
            holder = new BindCardsAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BindCardsAdapter$ViewHolder) convertView.getTag();
        }
        BindCard bindCard = getItem(position);
        com.yj.www.frameworks.app.ImageLoaderUtil.getInstance(getContext()).displayImage(bindCard.getSmallIcon(), holder.mBankIconIv);
        holder.mBankNameTv.setText(bindCard.getBankName());
        holder.mBankCodeTv.setText(String.format("%s   %s",bindCard.getCardNo(), BindCardUtil.getCardTypeName(bindCard.getCardType())));
        if (isDefault(position)) {
            holder.mDefaultTv.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly because a recycled row may still show the marker from an earlier
            // default card.
            holder.mDefaultTv.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public void setDefaultPactNo(String pactNo) {
        mDefaultPactNo = pactNo;
    }
}
