// Stand-in for the com.abmine in-house UI kit (not served by any registry): only the members the app calls.
package com.abmine.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** Pager adapter over a list of ready-made page views. */
public class ViewPagerAdapter extends PagerAdapter {

	private ArrayList<View> views = new ArrayList<View>();

	public ViewPagerAdapter(Context context) {
	}

	public void setViews(ArrayList<View> views) {
		this.views = views == null ? new ArrayList<View>() : views;
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = views.get(position);
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
