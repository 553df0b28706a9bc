/*
 * Handles a tap in the area popup list. It appends the tapped area's name to the activity's
 * running selection text, stores the area's id, asks the activity to load that area's sub-areas,
 * and closes the popup if it is open.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.view.View;
import android.widget.AdapterView;

class AreaItemClickListener implements AdapterView.OnItemClickListener {
	final MyInformationA activity;

	AreaItemClickListener(MyInformationA activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A name equal to "市辖区" is left out of the joined text, but its id is still stored and
		// queried below.
		if (!"市辖区".equals(activity.areaList.get(position).getName())
				&& !"市辖区".equals(activity.areaList.get(position).getName())) {
			// A hyphen goes in only when something is already selected, so picking A and then B
			// gives "A-B".
			if (!"".equals(activity.selectedArea)) {
				activity.selectedArea += "-";
			}
			activity.selectedArea += activity.areaList.get(position).getName();
		}
		activity.areaCode = activity.areaList.get(position).getId();
		activity.queryArea(activity.areaCode);
		if (activity.areaPopup != null && activity.areaPopup.isShowing()) {
			activity.areaPopup.dismiss();
		}
	}
}
