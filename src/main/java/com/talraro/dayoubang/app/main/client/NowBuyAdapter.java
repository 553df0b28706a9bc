/*
 * List adapter for NowBuyA that shows each ShopSettlementB being bought. Each row shows the
 * product's first picture, name, standard, price, quantity and joined supply area names. All rows
 * share one layout and are recycled through the ViewHolder stored as the view's tag. setData
 * replaces the list by clearing the old one and adopting the new one.
 */
package com.talraro.dayoubang.app.main.client;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.bitmap.ImageLoader;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.client.ShopSettlementB;

import java.util.ArrayList;

public class NowBuyAdapter extends BaseAdapter {
	/**
	 * Holds the holder of whichever row was bound last; getView reassigns it on every call.
	 */
	ViewHolder  holder;
	private ArrayList<ShopSettlementB> items = new ArrayList<ShopSettlementB>();

	private NowBuyA activity;
	private LayoutInflater inflater;
	

	public NowBuyAdapter(NowBuyA ac) {
		activity = ac;
		if (ac != null && !"".equals(ac)) {
			inflater = LayoutInflater.from(ac);
		}
	}

	public ShopSettlementB getDataItem(int position) {
		return items.get(position);
	}

	/**
	 * A null argument keeps the cleared old list, so the adapter then shows no rows.
	 */
	public void setData(ArrayList<ShopSettlementB> items) {
		if (this.items != null && this.items.size() > 0) {
			this.items.clear();
		}
		if (items != null) {
			this.items = items;
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getDataItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View conterView, ViewGroup parent) {
		ShopSettlementB item = getDataItem(position);
		
		if (conterView == null) {
			holder = new ViewHolder(this);
			conterView = inflater.inflate(R.layout.dyb_0_nowbuy_item, null);
			
			holder.picture = (ImageView) conterView.findViewById(R.id.icon);
			holder.productName = (TextView) conterView.findViewById(R.id.productName);
			holder.specifications = (TextView) conterView.findViewById(R.id.specifications);
			holder.price = (TextView) conterView.findViewById(R.id.price);
			holder.num = (TextView) conterView.findViewById(R.id.num);
			holder.area = (TextView) conterView.findViewById(R.id.area);
			conterView.setTag(holder);
		} else {
			holder = (ViewHolder) conterView.getTag();
		}
		// Removes any background resource from the row, whether it is new or recycled.
		conterView.setBackgroundResource(0);
		
		ImageLoader imageLoader = new ImageLoader(activity);
		// Requires getProduct() and its picture list to be non-null. An empty list clears the
		// image so a recycled row does not show the previous picture.
		if (item.getProduct().getProductPics().size() > 0) {
			String pic = item.getProduct().getProductPics().get(0).getUrl();
			imageLoader.displayImage(holder.picture, pic);
		} else {
			holder.picture.setImageDrawable(null);
		}
		holder.productName.setText("" + item.getProduct().getName());
		holder.specifications.setText("" + item.getProduct().getStandard());
		holder.price.setText("¥"+item.getProduct().getPrice());
		holder.num.setText("x "+getDataItem(position).getSize());
		// Joins the name of each supply area with 、. For example, areas X and Y give X、Y, and no
		// areas leave the field empty.
		String supplyAreas = "";
		if(item!=null&&item.getProduct().getSupplyAreaList()!=null&&item.getProduct().getSupplyAreaList().size()>0){
			for(int i=0;i<item.getProduct().getSupplyAreaList().size();i++){
				if(item.getProduct().getSupplyAreaList()!=null&&item.getProduct().getSupplyAreaList().size()>0){
					if (!"".equals(supplyAreas)) {
						supplyAreas = supplyAreas + "、";
					}
					supplyAreas = supplyAreas + item.getProduct().getSupplyAreaList().get(i).getName();
				}
				
			}
		}
		holder.area.setText(""+supplyAreas);
		
		
		return conterView;
	}

}
