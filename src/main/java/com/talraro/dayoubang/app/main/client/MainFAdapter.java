/*
 * List adapter for MainF that draws two kinds of rows from one list of MainFB.DataBackB.DataB
 * items. Positions from 0 up to the header item count use a five-column quote row: variety, high
 * price, low price, change and trade count. Later positions use a product row with image, name,
 * price, standard, supply areas and monthly sales. The header count comes from
 * MainF.getHeaderItems(), so the items must hold the quote rows first. setData swaps in the list,
 * and getView reads it back by position.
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
import com.talraro.dayoubang.been.client.MainFB;

import java.util.ArrayList;

public class MainFAdapter extends BaseAdapter {

	private MainF activity;
	private LayoutInflater inflater;

	/**
	 * Starts empty, so getCount returns 0 until setData supplies rows.
	 */
	private ArrayList<MainFB.DataBackB.DataB> items = new ArrayList<MainFB.DataBackB.DataB>();

	public MainFAdapter(MainF activity) {
		this.activity = activity;
		// The inflater is created only when a MainF is given, and getView relies on it.
		if (activity != null) {
			this.inflater = LayoutInflater.from(activity.getActivity());
		}

	}

	public MainFB.DataBackB.DataB getDataItem(int position) {
		return items.get(position);
	}

	public void setData(ArrayList<MainFB.DataBackB.DataB> items) {
		// The held list is the caller's previous list, so clearing it also empties that caller's
		// list. A null argument leaves the cleared list in place, and the adapter then reports 0
		// rows. Passing the same list already held clears it before it is reassigned.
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

	@Override
	public int getViewTypeCount() {
		// Two row layouts: type 0 for quote rows and type 1 for product rows. This lets ListView
		// recycle each kind separately.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Quote rows cover one more position than getHeaderItems() holds. For example, with 3
		// header items, positions 0 to 3 are type 0 and position 4 onward is type 1.
		if (position >= 0 && position < activity.getHeaderItems().size() + 1) {
			return 0;
		} else {
			return 1;
		}

	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		MainFB.DataBackB.DataB item = getDataItem(position);
		MainItemImageHolder holdertop;
		MainItemViewHolder holder;
		switch (getItemViewType(position)) {
		case 0:
			// Position 0 always gets a freshly inflated row instead of a recycled one. Its text
			// therefore keeps the layout's default colors rather than colors set for other quote
			// rows.
			if (view == null || position == 0) {
				holder = new MainItemViewHolder(this);
				view = inflater.inflate(R.layout.dyb_0_main_header_item, null);
				holder.firstText = (TextView) view
						.findViewById(R.id.item_0);
				holder.secondText = (TextView) view
						.findViewById(R.id.item_1);
				holder.thirdText = (TextView) view
						.findViewById(R.id.item_2);
				holder.fourthText = (TextView) view
						.findViewById(R.id.item_3);
				holder.fifthText = (TextView) view
						.findViewById(R.id.item_4);
				
				view.setTag(holder);
			} else {
				holder = (MainItemViewHolder) view.getTag();
			}
			// Quote rows after position 0 get a fixed color per column.
			if(position!=0){
				holder.firstText.setTextColor(activity.getActivity().getResources()
						.getColor(R.color.menu_it_0_color));
				holder.secondText.setTextColor(activity.getActivity().getResources()
						.getColor(R.color.menu_it_1_color));
				holder.thirdText.setTextColor(activity.getActivity().getResources()
						.getColor(R.color.menu_it_2_color));
				holder.fourthText.setTextColor(activity.getActivity().getResources()
						.getColor(R.color.menu_it_3_color));
				holder.fifthText.setTextColor(activity.getActivity().getResources()
						.getColor(R.color.menu_it_4_color));
			}
			// Each value is concatenated onto an empty string, so a null value shows as the text
			// null.
			holder.firstText.setText("" + item.getVarietyName());
			holder.secondText.setText("" + item.getHighPrice());
			holder.thirdText.setText("" + item.getLowPrice());
			holder.fourthText.setText("" + item.getUpDownFD());
			holder.fifthText.setText("" + item.getTradeCount());
			
			break;
		default:
			if (view == null) {
				holdertop = new MainItemImageHolder(this);
				view = inflater.inflate(R.layout.dyb_0_mainf_item, null);
				holdertop.image = (ImageView) view.findViewById(R.id.icon);
				holdertop.firstText = (TextView) view
						.findViewById(R.id.title);
				holdertop.secondText = (TextView) view
						.findViewById(R.id.price);
				holdertop.thirdText = (TextView) view
						.findViewById(R.id.capacity);
				holdertop.fourthText = (TextView) view
						.findViewById(R.id.area);
				holdertop.fifthText = (TextView) view
						.findViewById(R.id.post);
				holdertop.sixthText = (TextView) view
						.findViewById(R.id.monthlySales);
				view.setTag(holdertop);
			} else {
				holdertop = (MainItemImageHolder) view.getTag();
			}
			
			// A new ImageLoader is built every time a product row is bound.
			ImageLoader imageLoader = new ImageLoader(activity.getActivity());
			// Only the first picture is shown. With no pictures the image is cleared, so a
			// recycled row does not keep the previous product's image.
			if(item.getProductPics()!=null&&item.getProductPics().size()>0){
				String pic = item.getProductPics().get(0).getUrl();
				imageLoader.displayImage(holdertop.image, pic);
			} else {
				holdertop.image.setImageDrawable(null);
			}
			
			holdertop.firstText.setText("" + getDataItem(position).getName());
			holdertop.secondText.setText("¥" + getDataItem(position).getPrice());
			holdertop.thirdText.setText("" + getDataItem(position).getStandard());
			// Joins supply areas with the 、 separator, added only before the second and later
			// entries. For example, areas A, B and C become A、B、C. A null or empty list leaves the
			// text blank.
			String supplyAreas = "";
			if(getDataItem(position)!=null&&getDataItem(position).getSupplyArea()!=null&&getDataItem(position).getSupplyArea().size()>0){
				for(int i=0;i<getDataItem(position).getSupplyArea().size();i++){
					if (!"".equals(supplyAreas)) {
						supplyAreas = supplyAreas + "、";
					}
					supplyAreas = supplyAreas + getDataItem(position).getSupplyArea().get(i);
				}
			}
			
			holdertop.fourthText.setText("" + supplyAreas);
			holdertop.sixthText.setText("月销量:"
					+ getDataItem(position).getSalesVolume());
			break;
		}

		return view;
	}

}
