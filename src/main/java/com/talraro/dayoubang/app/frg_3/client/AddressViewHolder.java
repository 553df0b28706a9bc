/*
 * Holds the views of one address row, each looked up by id once when the holder is built, so later
 * binds can reuse them.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talraro.dayoubang.R;

class AddressViewHolder {
	
	public TextView changeView;
	public TextView setDefaultView;
	public TextView nameView;
	public TextView phoneView;
	public TextView addressView;
	public ViewGroup holder;

	AddressViewHolder(View view) {
		nameView = (TextView) view.findViewById(R.id.disPeopleName);
		phoneView = (TextView) view.findViewById(R.id.phoneNum);
		addressView = (TextView) view.findViewById(R.id.address);
		changeView = (TextView) view.findViewById(R.id.change);
		setDefaultView = (TextView) view.findViewById(R.id.setDefault);
		// R.id.holder is cast to ViewGroup, so a layout where that view is not a ViewGroup throws
		// ClassCastException here.
		holder = (ViewGroup) view.findViewById(R.id.holder);
	}
}
