/*
 * List adapter that shows each string in a popupwindow_item row, reusing inflated rows through a
 * ViewHolder kept in the view's tag.
 */
package com.talraro.dayoubang.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talraro.dayoubang.R;

import java.util.ArrayList;

public class PopupListAdapter extends BaseAdapter{

	private ArrayList<String> items;
	LayoutInflater inflater;
	ViewHolder holder;

	public PopupListAdapter(Context c, ArrayList<String> items) {
		this.items = items;
		inflater = LayoutInflater.from(c);
	}

	public String getItemText(int position){
		return items.get(position);
	}
	
	/**
	 * Only swaps the list; the caller must call notifyDataSetChanged for views to refresh.
	 */
	public void setItems(ArrayList<String> items){
		this.items = items;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows instead of failing.
		if (this.items == null) {
			return 0;
		}
		return this.items.size();

	}

	@Override
	public Object getItem(int position) {
		return getItemText(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A row is inflated and its TextView cached only when no view is offered for reuse;
		// recycled rows take the holder from the tag.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = inflater.inflate(R.layout.popupwindow_item, null);
			holder.label = (TextView) convertView.findViewById(R.id.tV_item);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			
		}
		holder.label.setText(getItemText(position));

		return convertView;
	}
}
