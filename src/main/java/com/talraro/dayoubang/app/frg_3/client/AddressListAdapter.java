/*
 * Supplies the rows of a delivery address list on ReceivingAddressA, each row an inflated item
 * wrapped in a SliderView whose tag holds an AddressViewHolder. Data arrives through setAddresses,
 * and the caller then calls notifyDataSetChanged. loadAddresses sends a POST whose reply goes to
 * AddressAdapterResponseHandler. While binding, each row's controls get fresh listeners that carry
 * the adapter and that row's address, so those listener classes reach the host activity and the
 * shared fields through the adapter.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.abmine.control.SliderView;
import com.abmine.util.NetUtil;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.client.AddressB;
import com.talraro.dayoubang.constant.DybApplication;

import java.util.ArrayList;

public class AddressListAdapter extends BaseAdapter {
    /**
     * Package-private because listeners reach the host activity through this field, for example to
     * call onRefresh after a dialog closes.
     */
    ReceivingAddressA activity;
    /**
     * Set to 0 by AddressDeleteClickListener just before it opens the edit dialog.
     */
    int clickedIndex;
    private LayoutInflater inflater;
    private ArrayList<AddressB.ReList> addresses = new ArrayList<>();
    RequestParams requestParams = new RequestParams();
    String placeholderText = "";

    public AddressListAdapter(ReceivingAddressA activity) {

        this.activity = activity;
        if (activity != null && !"".equals(activity))
            inflater = LayoutInflater.from(activity);
    }

    /**
     * When the network is down it only shows a toast and sends nothing; otherwise it opens the
     * loading dialog and posts argsParams to url on the app's shared HTTP client.
     */
    final void loadAddresses(final RequestParams argsParams, final String url) {
        if (this != null) {
            if (!NetUtil.isNetworkAvailable(activity)) {
                DybApplication.showToast(activity, "网络连接失败");
            } else {
                DybApplication.showLoading(activity, null, "正在加载数据...");
                DybApplication.getInstance2().getHttpClient().post(activity, url, argsParams, new AddressAdapterResponseHandler(this));
            }
        }
    }

    public AddressB.ReList getAddress(int position) {
        return addresses.get(position);
    }

    /**
     * The current list is cleared in place before the reference is swapped, so passing the
     * adapter's own list would empty it. A null argument leaves the adapter holding its old list,
     * now emptied.
     */
    public void setAddresses(ArrayList<AddressB.ReList> addresses) {
        if (this.addresses != null
                && this.addresses.size() > 0) {
            this.addresses.clear();
        }
        if (addresses != null) {
            this.addresses = addresses;
        }
    }

    @Override
    public int getCount() {
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return getAddress(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast works only because every row this adapter returns is a SliderView built in the
        // branch below.
        SliderView slider = (SliderView) convertView;
        AddressViewHolder holder;
        if (slider == null) {
            final View itemView = inflater.inflate(R.layout.dyb_3_address_item, null);
            slider = new SliderView(activity);
            slider.setContentView(itemView);
            holder = new AddressViewHolder(slider);
            slider.setTag(holder);
        } else {
            holder = (AddressViewHolder) slider.getTag();
        }
        final AddressB.ReList address = getAddress(position);
        // Runs on every bind, for new and recycled sliders alike, before the row is filled.
        slider.reset();
        if (address != null) {
            holder.nameView.setText(address.getContact() + "");
            // TextUtils.isEmpty covers both null and the empty string, so either one shows the
            // placeholder text.
            if (!TextUtils.isEmpty(address.getCallPhone())) {
                holder.phoneView.setText(address.getCallPhone() + "");
            } else {
                holder.phoneView.setText("暂无");
            }
            // Area and address are joined by a single space, e.g. area X and address Y give X Y.
            holder.addressView.setText(address.getArea() + " " + address.getAddress());
            // New listeners are created on each bind, so a recycled row acts on the address it now
            // shows and not on the one it showed before.
            holder.changeView.setOnClickListener(new AddressDeleteClickListener(this, address));

            // isDefault is compared with the string true. The default row's button is disabled, so
            // that address can't be set as default again.
            if ("true".equals(address.getIsDefault())) {
                holder.setDefaultView.setText("已设为默认");
                holder.setDefaultView.setEnabled(false);
            } else {
                holder.setDefaultView.setText("设为默认");
                holder.setDefaultView.setEnabled(true);
            }
            holder.setDefaultView.setOnClickListener(new EditAddressClickListener(this, address));
            holder.holder.setOnClickListener(new DeleteAddressClickListener(this, address));
            // convertView is replaced by the slider only when the address is non-null; otherwise
            // the incoming convertView is returned as it is.
            convertView = slider;
        }
        return convertView;
    }
}
