/*
 * Binds distribution orders to list rows and sends row actions back to the server. A fragment
 * supplies the inflater and activity. setOrders swaps in a new list and status, and getView fills
 * a cached row holder from the order at each position. Row clicks go to OrderDetailClickListener
 * or OrderActionClickListener, and postRequest sends action requests whose replies go to
 * OrderSubmitResponseHandler.
 */
package com.talraro.dayoubang.app.frg_1.distribution;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.abmine.util.NetUtil;
import com.api.bitmap.ImageLoader;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.client.OrderB;
import com.talraro.dayoubang.constant.DybApplication;

import java.util.ArrayList;

public class OrderListAdapter extends BaseAdapter {

	private ArrayList<OrderB.BkListB.DataB> orders = new ArrayList<OrderB.BkListB.DataB>();
	private LayoutInflater inflater;
	RequestParams params = new RequestParams();
	String searchKey = "";
	/**
	 * Status passed with the last setOrders call; it holds "1" until then.
	 */
	String status = "1";
	// DisOrderManagerF or DisMainF: both reload their list as SwipeRefreshLayout.OnRefreshListener
	Fragment fragment;

	public OrderListAdapter(Fragment fragment) {
		super();

		this.fragment = fragment;
		// The inflater is created only when a fragment is given, and getView needs it to build
		// rows.
		if (fragment != null) {
			inflater = LayoutInflater.from(fragment.getActivity());
		}
	}

	// rows stay disabled; clicks are handled by the views inside each row
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	/**
	 * Posts a row action. It returns without any message when there is no fragment; when offline
	 * the user sees a toast and nothing is sent.
	 */
	void postRequest(RequestParams param, String url) {
		if (fragment == null)
			return;
		if (!NetUtil.isNetworkAvailable(fragment.getActivity())) {
			DybApplication.showToast(fragment.getActivity(), "网络连接失败");
			return;
		}
		DybApplication.getInstance2().getHttpClient().post(fragment.getActivity(), url, param, responseHandler);
	}
	
	public ResponseHandlerInterface responseHandler = new OrderSubmitResponseHandler(this);
	
	public OrderB.BkListB.DataB getOrder(int position) {
		return orders.get(position);
	}

	/**
	 * The previous list is emptied, then the passed list is kept by reference. A null argument
	 * leaves an empty list. This method does not notify, so the caller triggers the redraw.
	 */
	public void setOrders(ArrayList<OrderB.BkListB.DataB> data, String status) {
		this.status = status;
		if (orders != null && orders.size() > 0)
			orders.clear();
		if (data != null)
			orders = data;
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
		// Ids are just positions, so they change whenever the list is replaced.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		OrderItemViewHolder viewHolder;
		final OrderB.BkListB.DataB order = getOrder(position);

		// Rows are inflated once and their views cached in the tag. Recycled rows reuse the
		// holder, so every field below is set on each call to avoid showing another order's data.
		if (convertView == null) {
			viewHolder = new OrderItemViewHolder(this);
			convertView = inflater.inflate(R.layout.dyb_5_mainf_item, null);

			// Holder names differ from what they show: statusText shows the payment type, nameText
			// the order status, priceText the first product's name, countText the creation time,
			// dateText the action label, addressText the send total and actionText the product
			// count.
			viewHolder.orderIdText = (TextView) convertView.findViewById(R.id.orderId);
			viewHolder.statusText = (TextView) convertView.findViewById(R.id.paymentMethod);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.orderState);
			viewHolder.arrowImage = (ImageView) convertView.findViewById(R.id.icon);
			viewHolder.priceText = (TextView) convertView.findViewById(R.id.productName);
			viewHolder.detailLayout = (LinearLayout) convertView.findViewById(R.id.order_lay);
			viewHolder.countText = (TextView) convertView.findViewById(R.id.createTime);
			viewHolder.dateText = (TextView) convertView.findViewById(R.id.send);
			viewHolder.addressText = (TextView) convertView.findViewById(R.id.productTotilPrice);
			viewHolder.buttonLayout = (LinearLayout) convertView.findViewById(R.id.send_lay);
			viewHolder.actionText = (TextView) convertView.findViewById(R.id.productNum);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (OrderItemViewHolder) convertView.getTag();
		}
		viewHolder.orderIdText.setText("订单号："+ getOrder(position).getOrderId());
		viewHolder.statusText.setText("" + getOrder(position).getPayType());
		viewHolder.nameText.setText(""+ getOrder(position).getOrderStatus());
		viewHolder.addressText.setText("￥"+ getOrder(position).getSendTotal());
		// A null product list counts as no products.
		viewHolder.actionText.setText("" + (getOrder(position).getOrderProductList() == null ? 0 : getOrder(position).getOrderProductList().size()));
		// For example, two products give a count of 2 and the first one's name; an empty or null
		// list gives 0 and a blank name.
		if (getOrder(position).getOrderProductList() != null	&& getOrder(position).getOrderProductList().size() > 0)
			viewHolder.priceText.setText(""+ order.getOrderProductList().get(0).getProductName());
		else
			viewHolder.priceText.setText("");

		// A new ImageLoader is created each time a row is bound.
		ImageLoader imageLoader = new ImageLoader(fragment.getActivity());
		// The row shows the first product's picture and name; with no products the recycled views
		// are cleared.
		if (order.getOrderProductList() != null && order.getOrderProductList().size() > 0) {
			String imagePath = order.getOrderProductList().get(0).getProductPic();
			imageLoader.displayImage(viewHolder.arrowImage, imagePath);
		} else {
			viewHolder.arrowImage.setImageDrawable(null);
		}

		// The listener captures this row's position and is replaced on every bind, so a recycled
		// row opens its current order.
		viewHolder.detailLayout
				.setOnClickListener(new OrderDetailClickListener(this, position));
		viewHolder.countText.setText("创建时间：" + order.getCreatedDate());

		// The row's own status offers its action: 待配送 assigns a delivery person, 配送中 marks it delivered.
		String rowStatus = order.getOrderStatus();
		// Rows in any other status hide the button layout, so the "确认送达" label is visible only on
		// 配送中 rows.
		viewHolder.buttonLayout.setVisibility("待配送".equals(rowStatus) || "配送中".equals(rowStatus) ? View.VISIBLE : View.GONE);
		viewHolder.dateText.setText("待配送".equals(rowStatus) ? "配送" : "确认送达");
		// The action listener receives both the order object and its position.
		viewHolder.dateText.setOnClickListener(new OrderActionClickListener(this, order, position));

		return convertView;
	}
}
