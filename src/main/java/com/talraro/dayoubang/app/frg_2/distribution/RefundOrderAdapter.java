/*
 * Backs each tab's ListView with refund orders and the action button that goes with the tab's
 * status code. setOrders swaps in a new list and status code from OrderListCallback. getView binds
 * an order to a recycled row through OrderViewHolder and attaches listeners that open the detail
 * screen or run the row action. Requests from the pickup dialog go out through sendRequest and are
 * answered by RefundJsonResponseHandler, which refreshes the fragment on success.
 */
package com.talraro.dayoubang.app.frg_2.distribution;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.abmine.util.NetUtil;
import com.api.bitmap.ImageLoader;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.distribution.ReturnListB;
import com.talraro.dayoubang.constant.DybApplication;

import java.util.ArrayList;

/**
 * 订单列表适配器
 */
public class RefundOrderAdapter extends BaseAdapter {
    /**
     * Replaced as a whole by setOrders; getCount treats null as empty.
     */
    private ArrayList<ReturnListB.Bk.DataB> orders = new ArrayList<ReturnListB.Bk.DataB>();
    private RequestParams requestParams = new RequestParams();
    private String filter = "";
    private LayoutInflater inflater;
    /**
     * Overwritten by setOrders before rows are bound. RefundButtonListener reads it on click to
     * choose the action.
     */
    String statusCode = "1";//3待取货;4待退款;6已退货退款
	/**
	 * Needed for the inflater, image loader and toasts. The inflater is created only when the
	 * fragment is non-null.
	 */
	DisSingleManagementF fragment;
	
	public RefundOrderAdapter(DisSingleManagementF f) {
        this.fragment = f;
        if(fragment != null){
        	inflater = LayoutInflater.from(fragment.getActivity());
        }
	}

    /**
     * Posts form parameters to the given URL with this adapter's response handler. It does nothing
     * without a fragment and shows a toast when offline.
     */
    void sendRequest(RequestParams params, String url){
    	if(fragment != null){
    		if(!NetUtil.isNetworkConnected(fragment.getActivity())){
    			DybApplication.showToast(fragment.getActivity(), "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
    			return;
    		}
    		DybApplication.getInstance2().getHttpClient()
    		.post(fragment.getActivity(), url, params, responseHandler);
    	}
    }
    
	/**
	 * One handler per adapter, shared by every request this adapter sends.
	 */
	public JsonHttpResponseHandler responseHandler = new RefundJsonResponseHandler(this);
	
    public ReturnListB.Bk.DataB getOrder(int position) {
        return orders.get(position);
    }
    
    /**
     * The given list is kept as is, not copied, so OrderListCallback passes a new list each time.
     * A null list leaves the old list in place, already cleared if it had rows.
     */
    public void setOrders(ArrayList<ReturnListB.Bk.DataB> orderList, String statusCode) {
    	this.statusCode = statusCode;
        if(orders != null && orders.size() > 0){
        	orders.clear();
        }
        if(orderList != null){
            orders = orderList;
        }
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Rows themselves are not clickable; only the order area and the button inside them handle
        // clicks.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return getOrder(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	ReturnListB.Bk.DataB order = getOrder(position);
    	OrderViewHolder holder;
        // A new row is inflated only when there is nothing to recycle. A recycled row brings its
        // holder back from the tag.
        if (convertView == null) {
            holder = new OrderViewHolder(this);
            convertView = inflater.inflate(R.layout.dyb_7_mainf_item, null);
            holder.payTypeText = (TextView) convertView.findViewById(R.id.paymentMethod);
            holder.orderStateText = (TextView) convertView.findViewById(R.id.orderState);
            holder.orderIdText = (TextView) convertView.findViewById(R.id.orderId);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.icon);
            holder.productNameText = (TextView) convertView.findViewById(R.id.productName);
            holder.orderLayout = (LinearLayout) convertView.findViewById(R.id.order_lay);
            holder.okButton = (TextView) convertView.findViewById(R.id.okBtn);
            holder.buttonLayout = (LinearLayout)convertView.findViewById(R.id.btn_lay);
            holder.productNumText = (TextView)convertView.findViewById(R.id.productNum);
            holder.totalPriceText = (TextView)convertView.findViewById(R.id.productTotilPrice);
            holder.createTimeText = (TextView)convertView.findViewById(R.id.createTime);
            convertView.setTag(holder);
        }else{
        	holder = (OrderViewHolder) convertView.getTag();
        }
        holder.orderIdText.setText("\u8ba2\u5355\u53f7\uff1a" + getOrder(position).getOrderId());
        holder.payTypeText.setText("" + getOrder(position).getPayType());
		holder.orderStateText.setText("" + getOrder(position).getOrderStatus());
		holder.totalPriceText.setText("\uffe5" + getOrder(position).getTotal());
		holder.createTimeText.setText("\u521b\u5efa\u65f6\u95f4\uff1a" + getOrder(position).getCreatedDate());
		// Product name and count come from the refund detail list; with an empty list these views
		// are cleared.
		if(order.getRefundDetailList() != null && order.getRefundDetailList().size() > 0) {
			holder.productNameText.setText("" + order.getRefundDetailList().get(0).getProductName());
			holder.productNumText.setText("" + getOrder(position).getRefundDetailList().size());
		} else {
			holder.productNameText.setText("");
			holder.productNumText.setText("");
		}
		// A new ImageLoader is created each time a row is bound.
		ImageLoader imageLoader = new ImageLoader(fragment.getActivity());
		if(order.getRefundDetailList() != null && order.getRefundDetailList().size() > 0){
			String pic = order.getRefundDetailList().get(0).getProductPic();
			imageLoader.displayImage(holder.iconImage, pic);
		} else {
			holder.iconImage.setImageDrawable(null);
		}
		// Listeners are replaced on every bind so a recycled row acts on its current position and
		// order.
		holder.orderLayout.setOnClickListener(new OpenOrderDetailListener(this,position));
		// Code 6 hides the button area, so the branches for 3 and 4 make it visible again on
		// recycled rows. Any other code leaves visibility as the recycled row had it.
		if ("3".equals(statusCode)) {//待取货
			holder.buttonLayout.setVisibility(View.VISIBLE);
			holder.okButton.setText("\u4e0a\u95e8\u53d6\u8d27");
		} else if ("4".equals(statusCode)) {//待退款
			holder.buttonLayout.setVisibility(View.VISIBLE);
			holder.okButton.setText("\u9000\u6b3e");
		} else if("6".equals(statusCode)){//已退货退款
			holder.buttonLayout.setVisibility(View.GONE);
		}
		holder.okButton.setOnClickListener(new RefundButtonListener(this,order));
        return convertView;
    }
}
