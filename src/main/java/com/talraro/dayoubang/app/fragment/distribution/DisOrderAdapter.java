package com.talraro.dayoubang.app.fragment.distribution;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.bitmap.ImageLoader;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.client.OrderB;

import java.util.ArrayList;

/**
 * 配送订单列表适配器；点击订单打开 DisOrderDetailsA。
 */
class DisOrderAdapter extends BaseAdapter
{
	private ArrayList<OrderB.BkListB.DataB>	orders	= new ArrayList<OrderB.BkListB.DataB>();
	final DisMainF							fragment;
	
	DisOrderAdapter(DisMainF fragment)
	{
		this.fragment = fragment;
	}
	
	void setOrders(ArrayList<OrderB.BkListB.DataB> orders)
	{
		this.orders = orders;
	}
	
	@Override
	public int getCount()
	{
		return orders.size();
	}
	
	@Override
	public Object getItem(int position)
	{
		return orders.get(position);
	}
	
	@Override
	public long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.dyb_5_mainf_item, parent, false);
		final OrderB.BkListB.DataB order = orders.get(position);
		((TextView) convertView.findViewById(R.id.orderId)).setText("订单号：" + order.getOrderId());
		((TextView) convertView.findViewById(R.id.paymentMethod)).setText("" + order.getPayType());
		((TextView) convertView.findViewById(R.id.orderState)).setText("" + order.getOrderStatus());
		((TextView) convertView.findViewById(R.id.productTotilPrice)).setText("￥" + order.getSendTotal());
		((TextView) convertView.findViewById(R.id.createTime)).setText("创建时间：" + order.getCreatedDate());
		TextView nameView = (TextView) convertView.findViewById(R.id.productName);
		TextView numView = (TextView) convertView.findViewById(R.id.productNum);
		ImageView iconView = (ImageView) convertView.findViewById(R.id.icon);
		if (order.getOrderProductList() != null && order.getOrderProductList().size() > 0)
		{
			nameView.setText("" + order.getOrderProductList().get(0).getProductName());
			numView.setText("" + order.getOrderProductList().size());
			new ImageLoader(fragment.getActivity()).displayImage(iconView, order.getOrderProductList().get(0).getProductPic());
		}
		else
		{
			nameView.setText("");
			numView.setText("0");
			iconView.setImageDrawable(null);
		}
		// As in the order management list, the row has no action button.
		convertView.findViewById(R.id.send_lay).setVisibility(View.GONE);
		convertView.findViewById(R.id.order_lay).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(fragment.getActivity(), DisOrderDetailsA.class);
				intent.putExtra("listItem", order);
				fragment.startActivity(intent);
			}
		});
		return convertView;
	}
}
