package com.talraro.dayoubang.app.main;

import android.text.TextUtils;

import com.talraro.dayoubang.tools.AreaDataCallback;

/**
 * Takes the area reported by the location screen as the market's area and reloads the list.
 */
class AreaLocatedCallback implements AreaDataCallback {
	final MainA owner;

	AreaLocatedCallback(MainA activity) {
		this.owner = activity;
	}

	@Override
	public void onAreaLocated(String firstClassArea, String twoStageArea, String code) {
		owner.menuText.setText(TextUtils.isEmpty(twoStageArea) ? firstClassArea : twoStageArea);
		owner.area = code;
		owner.loadProducts(owner.searchKeyword, code, 1, owner.sortType);
	}
}
