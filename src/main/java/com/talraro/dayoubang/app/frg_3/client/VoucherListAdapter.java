/*
 * Supplies the rows of a voucher record list, each showing a creation date, a type label and a
 * signed amount. setVouchers swaps the data, and getView binds it, recycling rows through a
 * VoucherViewHolder kept in each view's tag. Nothing in this class fetches data; callers fill the
 * adapter.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.client.OilVolumeB;

import java.util.ArrayList;

public class VoucherListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty, so getCount returns 0 until setVouchers is called.
     */
    private ArrayList<OilVolumeB.Bk.AppApiVoucherInfoList> vouchers = new ArrayList<>();
    private RequestParams requestParams = new RequestParams();
    private String placeholderText = "";

    public VoucherListAdapter(Context context) {
        this.context = context;
        if (context != null && !"".equals(context))
            inflater = LayoutInflater.from(context);
    }

    public OilVolumeB.Bk.AppApiVoucherInfoList getVoucher(int position) {
        return vouchers.get(position);
    }

    /**
     * Clears the current list in place before taking the new reference. A null argument leaves the
     * adapter holding its old list, now emptied.
     */
    public void setVouchers(ArrayList<OilVolumeB.Bk.AppApiVoucherInfoList> vouchers) {
        if (this.vouchers != null
                && this.vouchers.size() > 0) {
            this.vouchers.clear();
        }
        if (vouchers != null) {
            this.vouchers = vouchers;
        }
    }

    @Override
    public int getCount() {
        return vouchers == null ? 0 : vouchers.size();
    }

    @Override
    public Object getItem(int position) {
        return getVoucher(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoucherViewHolder holder = null;
        // Only a freshly inflated row looks up its three text views; recycled rows reuse the ones
        // cached in the tag.
        if (convertView == null) {
            holder = new VoucherViewHolder(this);
            convertView = inflater.inflate(R.layout.dyb_3_oil_item, null);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.typeView = (TextView) convertView.findViewById(R.id.type);
            holder.volumeView = (TextView) convertView
                    .findViewById(R.id.oilVolumeNum);
            convertView.setTag(holder);
        } else {
            holder = (VoucherViewHolder) convertView.getTag();
        }
        // Appending an empty string turns a null date into the text null.
        holder.timeView.setText(getVoucher(position).getCreatedDate() + "");
        String type = "";
        // Maps the description code to a label; any other value, including null, gives an empty
        // label.
        if ("ALL".equals(getVoucher(position).getVoucherDescription())) {
            type = "全部";
        } else if ("GIVE".equals(getVoucher(position).getVoucherDescription())) {
            type = "注册赠送";
        } else if ("CONSUME".equals(getVoucher(position).getVoucherDescription())) {
            type = "消费抵扣";
        }
        holder.typeView.setText(type);
        // REDUCE shows the price with a minus sign in red, and PLUS shows it with a plus sign in
        // green, e.g. REDUCE with price 5 gives -5.
        if ("REDUCE".equals(getVoucher(position).getVoucherStatus())) {
            holder.volumeView.setText("-" + getVoucher(position).getVoucherPrice());
            holder.volumeView.setTextColor(context.getResources().getColor(R.color.cl_Red));
        } else if ("PLUS".equals(getVoucher(position).getVoucherStatus())) {
            holder.volumeView.setText("+" + getVoucher(position).getVoucherPrice());
            holder.volumeView.setTextColor(context.getResources().getColor(R.color.cl_green));
        }
        return convertView;
    }
}
