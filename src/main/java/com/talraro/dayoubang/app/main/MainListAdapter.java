/*
 * Backs MainA's product list with two row types. Positions 0 through readRealTimeInfo().size() use
 * the header layout, which shows variety name, high and low price, change and trade count. Later
 * positions use the product layout, which shows picture, name, price, standard, supply areas and
 * monthly sales. Both row types read from the products list at the row's own position, and
 * getCount is that list's size.
 */
package com.talraro.dayoubang.app.main;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.bitmap.ImageLoader;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.client.MainFB;

import java.util.ArrayList;

public class MainListAdapter extends BaseAdapter {

	/**
	 * Used for inflating rows, reading colour resources and loading images. It also supplies the
	 * real-time info count that sets how many leading rows are headers.
	 */
	private MainA mainActivity;
	private LayoutInflater inflater;

	public MainListAdapter(MainA m) {
		mainActivity = m;
		if (m != null) {
			inflater = LayoutInflater.from(m);
		}
	}

	/**
	 * Starts as an empty list, so getCount and getProduct work before setProducts is called.
	 */
	private ArrayList<MainFB.DataBackB.DataB> products = new ArrayList<MainFB.DataBackB.DataB>();

	public MainFB.DataBackB.DataB getProduct(int position) {
		return products.get(position);
	}

	public void setProducts(ArrayList<MainFB.DataBackB.DataB> products) {
		// The old list is emptied first. If the new argument is null, nothing is assigned, leaving
		// this emptied list and a count of 0.
		if (this.products != null && this.products.size() > 0) {
			this.products.clear();
		}
		if (products != null) {
			this.products = products;
		}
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
		// Ids are plain positions, so they follow the list order rather than a product identity.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Type 0 is a header row and type 1 a product row, so ListView only passes back a recycled
		// view of the same type.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		int itemType = 1;// BODY
		// Example: with 3 real-time entries, positions 0 to 3 are headers and position 4 onward
		// are product rows.
		if (position >= 0 && position < mainActivity.readRealTimeInfo().size() + 1) {
			itemType = 0;// HEAD
		}
		return itemType;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductViewHolder productViewHolder = null;
		HeaderViewHolder headerViewHolder = null;
		// Fetched before the switch, so header rows also take their texts from products at the
		// same position.
		MainFB.DataBackB.DataB main = getProduct(position);
		switch (getItemViewType(position)) {
		case 0:
			// Position 0 always inflates a fresh header instead of reusing one, so it keeps the
			// layout's default text colours.
			if (convertView == null || position == 0) {
				headerViewHolder = new HeaderViewHolder(this);
				convertView = inflater.inflate(R.layout.dyb_0_main_header_item, null);
				// title
				headerViewHolder.varietyName = (TextView) convertView.findViewById(R.id.item_0);
				headerViewHolder.highPrice = (TextView) convertView.findViewById(R.id.item_1);
				headerViewHolder.lowPrice = (TextView) convertView.findViewById(R.id.item_2);
				headerViewHolder.upDownFD = (TextView) convertView.findViewById(R.id.item_3);
				headerViewHolder.tradeCount = (TextView) convertView.findViewById(R.id.item_4);
				convertView.setTag(headerViewHolder);
			} else {
				headerViewHolder = (HeaderViewHolder) convertView.getTag();
			}
			// Rows after the first get the menu colours. Position 0 skips this step, which is why
			// it must not inherit a recoloured recycled view.
			if (position != 0) {
				headerViewHolder.varietyName.setTextColor(mainActivity.getResources().getColor(R.color.menu_it_0_color));
				headerViewHolder.highPrice.setTextColor(mainActivity.getResources().getColor(R.color.menu_it_1_color));
				headerViewHolder.lowPrice.setTextColor(mainActivity.getResources().getColor(R.color.menu_it_2_color));
				headerViewHolder.upDownFD.setTextColor(mainActivity.getResources().getColor(R.color.menu_it_3_color));
				headerViewHolder.tradeCount.setTextColor(mainActivity.getResources().getColor(R.color.menu_it_4_color));
			}
			headerViewHolder.varietyName.setText("" + main.getVarietyName());
			headerViewHolder.highPrice.setText("" + main.getHighPrice());
			headerViewHolder.lowPrice.setText("" + main.getLowPrice());
			headerViewHolder.upDownFD.setText("" + main.getUpDownFD());
			headerViewHolder.tradeCount.setText("" + main.getTradeCount());
			break;
		case 1:
			if (convertView == null) {
				productViewHolder = new ProductViewHolder(this);
				convertView = inflater.inflate(R.layout.dyb_0_mainf_item, null);
				productViewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
				productViewHolder.title = (TextView) convertView.findViewById(R.id.title);
				productViewHolder.price = (TextView) convertView.findViewById(R.id.price);
				productViewHolder.capacity = (TextView) convertView.findViewById(R.id.capacity);
				productViewHolder.area = (TextView) convertView.findViewById(R.id.area);
				productViewHolder.post = (TextView) convertView.findViewById(R.id.post);
				productViewHolder.monthlySales = (TextView) convertView.findViewById(R.id.monthlySales);
				convertView.setTag(productViewHolder);
			} else {
				productViewHolder = (ProductViewHolder) convertView.getTag();
			}
			// A loader is created for each bound product row.
			ImageLoader loader = new ImageLoader(mainActivity);
			// pic
			if (main.getProductPics() != null && main.getProductPics().size() > 0) {
				String pic = main.getProductPics().get(0).getUrl();
				loader.display(productViewHolder.icon, pic);
			} else {
				productViewHolder.icon.setImageDrawable(null);
			}
			productViewHolder.title.setText("" + getProduct(position).getName());
			productViewHolder.price.setText("¥" + getProduct(position).getPrice());
			productViewHolder.capacity.setText("" + getProduct(position).getStandard());
			// 供应区域
			String strArea = "";
			// Joins supply areas with 、 placed only between entries, e.g. [A, B, C] gives "A、B、C".
			// A null or empty list leaves the area text empty.
			if (getProduct(position) != null && getProduct(position).getSupplyArea() != null) {
				if (getProduct(position).getSupplyArea().size() > 0) {
					for (int i = 0; i < getProduct(position).getSupplyArea().size(); i++) {
						if (!"".equals(strArea)) {
							strArea += "、";
						}
						strArea += getProduct(position).getSupplyArea().get(i);
					}
				}
			}
			productViewHolder.area.setText("" + strArea);

			productViewHolder.monthlySales.setText("月销量:" + getProduct(position).getSalesVolume());
			break;
		}

		return convertView;
	}

}
