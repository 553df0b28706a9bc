package com.talraro.dayoubang.app.frg_0.client;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.bitmap.ImageLoader;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.client.MainFB;

import java.util.ArrayList;

/**
 * The found products, a row each: picture, name, price, standard and monthly sales.
 */
class ResultAdapter extends BaseAdapter {

	final SearchA owner;
	private ArrayList<MainFB.DataBackB.DataB> items = new ArrayList<MainFB.DataBackB.DataB>();

	ResultAdapter(SearchA owner) {
		this.owner = owner;
	}

	void setData(ArrayList<MainFB.DataBackB.DataB> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = owner.getLayoutInflater().inflate(R.layout.dyb_0_mainf_item, parent, false);
		}
		MainFB.DataBackB.DataB item = items.get(position);
		if (item.getProductPics() != null && item.getProductPics().size() > 0) {
			new ImageLoader(owner).display((ImageView) view.findViewById(R.id.icon), item.getProductPics().get(0).getUrl());
		}
		((TextView) view.findViewById(R.id.title)).setText("" + item.getName());
		((TextView) view.findViewById(R.id.price)).setText("¥" + item.getPrice());
		((TextView) view.findViewById(R.id.capacity)).setText("" + item.getStandard());
		((TextView) view.findViewById(R.id.monthlySales)).setText("月销量:" + item.getSalesVolume());
		return view;
	}
}
