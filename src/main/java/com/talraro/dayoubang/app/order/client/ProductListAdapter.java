/*
 * Shows the products of one order as list rows with picture, name, specification, price and
 * quantity. setProducts installs the data. getView fills a cached ProductViewHolder for each
 * position and loads the picture through one ImageLoader shared by all rows.
 */
package com.talraro.dayoubang.app.order.client;

import android.annotation.SuppressLint;
import android.content.Context;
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

public class ProductListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private ArrayList<OrderB.BkListB.DataB.OrderProductListB> products = new ArrayList<OrderB.BkListB.DataB.OrderProductListB>();

	public ProductListAdapter(Context context) {
		super();
		this.context = context;
		// The inflater and image loader exist only when a context is given, and getView relies on
		// both.
		if (context != null && !"".equals(context)) {
			inflater = LayoutInflater.from(context);
			imageLoader = new ImageLoader(context);
		}
	}

	public OrderB.BkListB.DataB.OrderProductListB getProduct(int position) {
		return products.get(position);
	}

	/**
	 * The old list is emptied and the new one kept by reference, and a null argument leaves an
	 * empty list. Nothing is redrawn until the caller notifies the adapter.
	 */
	public void setProducts(ArrayList<OrderB.BkListB.DataB.OrderProductListB> products) {
		if (this.products != null && this.products.size() > 0) {
			this.products.clear();
		}
		if (products != null)
			this.products = products;
	}

	@Override
	public int getCount() {
		return products == null ? 0 : products.size();
	}

	@Override
	public Object getItem(int position) {
		return getProduct(position);
	}

	@Override
	public long getItemId(int position) {
		
		// Positions double as ids.
		return position;
	}

	@SuppressLint("InflateParams") @Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ProductViewHolder viewHolder;
		// Row views are cached in the tag. Every field is rewritten below because a recycled row
		// still shows the previous product.
		if (convertView == null) {
			viewHolder = new ProductViewHolder(this);
			convertView = inflater.inflate(R.layout.dyb_details_list_item, null);
			
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
			viewHolder.productName = (TextView) convertView.findViewById(R.id.productName);
			viewHolder.specifications = (TextView) convertView.findViewById(R.id.specifications);
			viewHolder.productPrice = (TextView) convertView.findViewById(R.id.productPrice);
			viewHolder.productNum = (TextView) convertView.findViewById(R.id.productNum);
				
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ProductViewHolder) convertView.getTag();
		}

		imageLoader.displayImage(viewHolder.icon, getProduct(position).getProductPic());
		viewHolder.productName.setText(""+ getProduct(position).getProductName());
		viewHolder.specifications.setText(""+ getProduct(position).getStandard());
		// The price gets a ¥ prefix and the quantity an x prefix, so a size of 3 shows as "x3".
		viewHolder.productPrice.setText("¥"+ getProduct(position).getPrice());
		viewHolder.productNum.setText("x"+ getProduct(position).getSize());

		return convertView;
	}


	
}
