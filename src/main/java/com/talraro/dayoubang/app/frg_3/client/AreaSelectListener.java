/*
 * Handles a tap on a row in the area popup. It appends the tapped name to dialog.areaName, asks
 * for that area's children, and closes the popup; the next reply either shows the next level or
 * ends the pick.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.view.View;
import android.widget.AdapterView;

class AreaSelectListener implements AdapterView.OnItemClickListener {
	
	final EditAddressDialog dialog;
	AreaSelectListener(EditAddressDialog dialog) {
		this.dialog = dialog;
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Names equal to "市辖区" are left out of the joined name, but their children are still
		// loaded.
		if (!"市辖区".equals(dialog.areas.get(position).getName())
				&& !"市辖区".equals(dialog.areas.get(position).getName())) {
			// The "-" joins levels, so picking "A" and then "B" gives "A-B".
			if (!"".equals(dialog.areaName)) {
				dialog.areaName += "-";
			}
			dialog.areaName += dialog.areas.get(position)
					.getName();
		}
		dialog.loadAreas(
				dialog.areas.get(position).getId());
		if (dialog.popupWindow != null
				&& dialog.popupWindow.isShowing()) {
			dialog.popupWindow.dismiss();
		}
	}

	
}
