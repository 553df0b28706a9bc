/*
 * Marks the dot of the selected page of a PaoMaDeng and tells its item-changed listener.
 */
package com.yj.www.frameworks.views;

import android.support.v4.view.ViewPager;

import com.yj.www.frameworks.ResDrawables;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

	private PaoMaDeng paoMaDeng;

	BannerPageChangeListener(PaoMaDeng paoMaDeng) {
		this.paoMaDeng = paoMaDeng;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < paoMaDeng.itemViews.size(); i++) {
			paoMaDeng.itemViews.get(i).setBackgroundResource(i == position
					? ResDrawables.lib_common_views_paomadeng1 : ResDrawables.lib_common_views_paomadeng);
		}
		if (paoMaDeng.changeListener != null) {
			paoMaDeng.changeListener.onCurrentItemChanged(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
