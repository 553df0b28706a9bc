package com.talraro.dayoubang.app.frg_0.client;

import com.abmine.control.AbListPopupWindow;

import java.util.ArrayList;

/**
 * Takes the area picked in the popup: from the top list (全国 first) the province, whose id the
 * city row then lists the children of; from a child list the city. Either becomes code.
 */
class AreaPickCallback implements AbListPopupWindow.OnItemPickListener {

	final LocationA owner;
	final ArrayList<String> texts;
	final String areaId;

	AreaPickCallback(LocationA owner, ArrayList<String> texts, String areaId) {
		this.owner = owner;
		this.texts = texts;
		this.areaId = areaId;
	}

	@Override
	public void onItemPick(int position) {
		if ("".equals(areaId)) {
			String id = position == 0 ? "" : owner.areas.get(position - 1).getId();
			owner.provincialAreaTv.setText(texts.get(position));
			owner.cityAreaTv.setText("");
			owner.provincialAreaId = id;
			owner.cityAreaId = id;
			owner.code = id;
		} else {
			owner.cityAreaTv.setText(texts.get(position));
			owner.code = owner.areas.get(position).getId();
		}
	}
}
