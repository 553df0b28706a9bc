/*
 * Binds the cart items to list rows and shares one two-column selection array with the fragment,
 * column 0 the checked flag and column 1 the quantity. getView wires each row to listener objects
 * that edit that array, ask the fragment for a new total and post to the update handler. Deleting
 * goes through a dialog, sendRequest and CartRequestHandler. isEnabled is false for every row, so
 * the list delivers no item clicks and only the row's own controls act.
 */
package com.talraro.dayoubang.app.frg_2.client;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.abmine.util.NetUtil;
import com.abmine.control.LongClickButton;
import com.api.bitmap.ImageLoader;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.client.ShoppingB;
import com.talraro.dayoubang.constant.DybApplication;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * @类名： ShoppingCartAdapter
 * @描述： 购物车的adapter
 */
public class ShoppingCartAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    private ArrayList<ShoppingB.Bk> items = new ArrayList<>();
    /**
     * Held true while getView sets a checkbox from selection, so CartCheckListener ignores those
     * programmatic changes.
     */
    boolean suppressCheckEvents;
    /**
     * Row i is [checked flag, quantity], and the fragment holds the same array object, so edits
     * made through the listeners feed its total calculation.
     */
    double[][] selection;
    ShoppingCartF cartFragment;

    public ShoppingCartAdapter(ShoppingCartF cartFragment) {
        this.cartFragment = cartFragment;

        if (cartFragment != null && !"".equals(cartFragment)) {
            inflater = LayoutInflater.from(cartFragment.getActivity());
        }

    }

    public ShoppingB.Bk getItemAt(int position) {
        return items.get(position);
    }

    /**
     * @方法名： setData
     * @方法描述 初始化数据
     */

    public void setData(ArrayList<ShoppingB.Bk> items, double[][] selection) {
        // The old list is emptied first; a null argument leaves that emptied list in place, so
        // getCount becomes 0. The selection array is stored as is, not copied.
        if (this.items != null && this.items.size() > 0) {
            this.items.clear();
        }
        this.selection = selection;
        if (items != null) {
            this.items = items;
        }

    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * @方法名： getView
     * @方法描述 根据位置获取对应的item的view展示信息
     */
    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CartItemHolder holder;

        // A new row inflates the layout and finds its views once; a recycled row takes them from
        // its tag.
        if (convertView == null) {
            holder = new CartItemHolder(this);
            convertView = inflater.inflate(R.layout.dyb_2_mainf_item, null);

            holder.checkBox = (CheckBox) convertView.findViewById(R.id.nameCheck);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.minQuantityText = (TextView) convertView.findViewById(R.id.publicMiniNum);
            holder.nameText = (TextView) convertView.findViewById(R.id.productName);
            holder.priceText = (TextView) convertView.findViewById(R.id.ActualPrice);
            holder.specText = (TextView) convertView.findViewById(R.id.specifications);
            holder.deleteButton = (TextView) convertView.findViewById(R.id.delete);
            holder.reduceButton = (LongClickButton) convertView.findViewById(R.id.reduction);
            holder.quantityText = (TextView) convertView.findViewById(R.id.changeProdctNum);
            holder.addButton = (LongClickButton) convertView.findViewById(R.id.add);

            convertView.setTag(holder);

        } else {
            holder = (CartItemHolder) convertView.getTag();
        }

        // Listeners are replaced on every bind because a recycled holder may have served another
        // position.
        holder.checkBox.setOnCheckedChangeListener(new CartCheckListener(this, position));
        // The flag is raised around setChecked because a changed state fires the new listener,
        // which would otherwise write the value back and recompute the total on every bind.
        if (selection.length > position) {
            suppressCheckEvents = true;
            if (selection[position][0] == 1) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            suppressCheckEvents = false;
        }

        ImageLoader imageLoader = new ImageLoader(cartFragment.getActivity());
        String productPic = getItemAt(position).getProductPic();
        imageLoader.displayImage(holder.icon, productPic);

        String createTime = "创建时间：" + getItemAt(position).getCreatedDate();
        holder.checkBox.setText(createTime);
        holder.minQuantityText.setText("(起订数量：" + getItemAt(position).getMinimumQuantity() + ")");
        holder.nameText.setText(getItemAt(position).getProductName() + "");
        holder.priceText.setText("¥" + getItemAt(position).getProductPrice());
        holder.specText.setText(getItemAt(position).getStandard() + "");
        // MessageFormat formats the double by the default locale, so 5.0 shows as 5 and 1000.0 as
        // 1,000 in an English locale.
        if (selection.length > position)
            holder.quantityText.setText(MessageFormat.format("{0}", selection[position][1]));

        //delete the goods from cart
        holder.deleteButton.setOnClickListener(new CartDeleteListener(this,  position));
        // modify the purchasing quantity of the goods
        final int minimumQuantity = getItemAt(position).getMinimumQuantity();

        // The minimum order quantity is the floor the reduce listener will not go below.
        holder.reduceButton.setLongClickRepeatListener(new ReduceRepeatListener(this, position, minimumQuantity, holder));

        holder.addButton.setLongClickRepeatListener(new AddRepeatListener(this, position, holder));

        return convertView;
    }

    /**网络请求部分*/
    RequestParams requestParams = new RequestParams();
    /**
     * Filled in by DeleteConfirmCallback just before it calls sendRequest.
     */
    String requestUrl = "";
    public JsonHttpResponseHandler responseHandler = new CartRequestHandler(this);

    /**执行网络请求*/
    void sendRequest(RequestParams params, String mUrl) {//执行网络请求
        // Nothing is sent once the fragment has no activity; with no network only a toast appears,
        // otherwise a loading indicator stays up until CartRequestHandler dismisses it.
        if (cartFragment.getActivity() != null) {
            if (!NetUtil.isNetworkAvailable(cartFragment.getActivity())) {
                DybApplication.showToast(cartFragment.getActivity(), "网络连接失败");
            } else {
                DybApplication.showLoading(cartFragment.getActivity(), null, "正在加载数据...");
                DybApplication.getInstance2().getHttpClient().post(cartFragment.getActivity(), mUrl, params, responseHandler);
            }
        }
    }

    /**数量变化后需要刷新的项目*/
    int lastPosition;//位置
    /**
     * Set with lastPosition by the add and reduce listeners right before they post message 200;
     * CartUpdateHandler writes the new quantity into this holder.
     */
    CartItemHolder holder;//布局
    /**
     * A Handler built this way binds to the Looper of the thread that creates the adapter, so
     * messages from the repeat listeners run there.
     */
    @SuppressLint("HandlerLeak")
    Handler updateHandler = new CartUpdateHandler(this);//处理布局更新
}
