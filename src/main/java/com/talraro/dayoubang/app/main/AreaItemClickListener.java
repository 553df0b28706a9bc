/*
 * Handles a tap in the area menu. It shows the tapped label in the activity's menu text, then
 * either loads products for an area or requests the next level of areas, and last closes the area
 * popup if it is open. It reads its lists, keyword and sort type from the owning MainA, so
 * owner.areaList must already hold the list the menu was built from.
 */
package com.talraro.dayoubang.app.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.talraro.dayoubang.been.client.AreaB;

import java.util.ArrayList;

class AreaItemClickListener implements AdapterView.OnItemClickListener {

	final ArrayList areas;
	final String parentId;
	final MainA owner;

	AreaItemClickListener(MainA activity, ArrayList areas, String parentId) {
		this.owner = activity;
		this.areas = areas;
		this.parentId = parentId;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The size check guards only the label lookup in areas; the area id lookups below index
		// owner.areaList without such a check.
		if (areas.size() > position) {
			owner.menuText.setText((CharSequence) areas.get(position));
		}
		// An empty parentId means the top level. There, position 0 loads products with an empty
		// area id, and every other row maps to areaList at position - 1; for example, position 3
		// reads areaList index 2.
		if ("".equals(parentId)) {
			if (position == 0) {
				owner.loadProducts(owner.searchKeyword, "", 1,
						owner.sortType);
			} else {
				String areaId = owner.areaList.get(position - 1).getId();
				owner.loadAreaList(areaId, true);
			}
		} else {
			String areaId = owner.areaList.get(position).getId();
			String level = "";
			if (owner.areaList != null && owner.areaList.size() > 0) {
				AreaB.BK item = owner.areaList.get(0);
				level = item.getPriority();
			}
			// The first area's priority decides the action: a string of four or more characters
			// loads products for the tapped area, and anything shorter or empty requests that
			// area's children.
			if (!TextUtils.isEmpty(level) && level.length() >= 4) {
				owner.loadProducts(owner.searchKeyword, areaId, 1,
						owner.sortType);
			} else {
				owner.loadAreaList(areaId, true);
			}
		}
		if (owner.areaPopup != null && owner.areaPopup.isShowing()) {
			owner.areaPopup.dismiss();
		}
	}
}
