// Stand-in for the com.abmine in-house UI kit (not served by any registry): only the members the app calls.
package com.abmine.control;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A row of tab titles joined to a ViewPager: clicking a title turns the pager to its page, and a
 * page change marks its tab and tells the listener the position.
 */
public class IndicatorTabBar extends LinearLayout {

	private ViewPager viewPager;
	private OnCallBackListener listener;
	private int current;

	public IndicatorTabBar(Context context) {
		this(context, null);
	}

	public IndicatorTabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				select(position);
			}
		});
	}

	public void setTabTitles(ArrayList<String> titles) {
		removeAllViews();
		for (int i = 0; i < titles.size(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(titles.get(i));
			tab.setGravity(Gravity.CENTER);
			int pad = (int) (10 * getResources().getDisplayMetrics().density);
			tab.setPadding(0, pad, 0, pad);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (viewPager != null && viewPager.getCurrentItem() != position) {
						viewPager.setCurrentItem(position);
					} else {
						select(position);
					}
				}
			});
			addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		mark(current < titles.size() ? current : 0);
	}

	public void setOnCallBackListener(OnCallBackListener l) {
		listener = l;
	}

	private void select(int position) {
		mark(position);
		if (listener != null) {
			listener.onCallBack(position);
		}
	}

	private void mark(int position) {
		current = position;
		for (int i = 0; i < getChildCount(); i++) {
			TextView tab = (TextView) getChildAt(i);
			tab.setSelected(i == position);
			tab.setTextColor(i == position ? Color.rgb(0xF3, 0x6C, 0x21) : Color.DKGRAY);
		}
	}
}
