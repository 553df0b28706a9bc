/*
 * Handles a tap in the method popup list. The tapped string is shown in the activity's method text
 * and converted into the activity's restaurant type code. The popup is then closed.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class ItemSelectListener implements AdapterView.OnItemClickListener {

	final MyInformationA activity;
	final ArrayList<String> items;

	ItemSelectListener(MyInformationA activity, ArrayList<String> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A null list or an out-of-range position skips the update, but the popup is still closed.
		if (null != items && items.size() > position) {
			activity.methodText.setText(items.get(position) + "");
			activity.restaurantType = activity.toRestaurantCode(items.get(position) + "");
		}
		if (activity.methodPopup != null && activity.methodPopup.isShowing()) {
			activity.methodPopup.dismiss();
		}
	}
}
