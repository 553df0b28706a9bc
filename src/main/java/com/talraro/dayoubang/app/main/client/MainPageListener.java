/*
 * Keeps MainItemA's page dots in step with its ViewPager by passing each newly selected page index
 * to updateDots; scroll offsets and scroll state changes are ignored.
 */
package com.talraro.dayoubang.app.main.client;

import android.support.v4.view.ViewPager;

class MainPageListener implements ViewPager.OnPageChangeListener
{
	
	final MainItemA activity;
	
	MainPageListener(final MainItemA activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(final int state)
	{
		
	}
	
	@Override
	public void onPageScrolled(final int pos, final float posOffset, final int posOffsetPixel)
	{
		
	}
	
	@Override
	public void onPageSelected(final int pos)
	{
		activity.updateDots(pos);
	}
	
}
