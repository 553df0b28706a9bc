// Stand-in for the com.abmine in-house UI kit (not served by any registry): only the members the app calls.
package com.abmine.ab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.abmine.adapter.ViewPagerAdapter;

import java.util.ArrayList;

/**
 * Banner: pages added with addView(View) in a pager that advances by itself every few seconds
 * while playing, with a row of dots marking the current page.
 */
public class AbSlidingPlayView extends LinearLayout {

	private static final long INTERVAL = 5000;

	private final ViewPager pager;
	private final LinearLayout navLayout;
	private final ViewPagerAdapter adapter;
	private final ArrayList<View> pages = new ArrayList<View>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean playing;

	private final Runnable advance = new Runnable() {
		@Override
		public void run() {
			if (playing && pages.size() > 1) {
				pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size(), true);
			}
			if (playing) {
				handler.postDelayed(this, INTERVAL);
			}
		}
	};

	public AbSlidingPlayView(Context context) {
		this(context, null);
	}

	public AbSlidingPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		pager = new ViewPager(context);
		pager.setId(View.generateViewId());
		adapter = new ViewPagerAdapter(context);
		adapter.setViews(pages);
		pager.setAdapter(adapter);
		super.addView(pager, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		navLayout = new LinearLayout(context);
		navLayout.setGravity(Gravity.CENTER);
		int pad = dp(4);
		navLayout.setPadding(pad, pad, pad, pad);
		super.addView(navLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				markDot(position);
			}
		});
	}

	/** Adds a page. */
	@Override
	public void addView(View child) {
		pages.add(child);
		adapter.refresh();
		View dot = new View(getContext());
		LayoutParams lp = new LayoutParams(dp(6), dp(6));
		lp.setMargins(dp(3), 0, dp(3), 0);
		navLayout.addView(dot, lp);
		markDot(pager.getCurrentItem());
	}

	/** Removes every page. */
	@Override
	public void removeAllViews() {
		pages.clear();
		adapter.refresh();
		navLayout.removeAllViews();
	}

	public void setNavHorizontalGravity(int gravity) {
		navLayout.setGravity(gravity | Gravity.CENTER_VERTICAL);
	}

	public void startPlay() {
		playing = true;
		handler.removeCallbacks(advance);
		handler.postDelayed(advance, INTERVAL);
	}

	public void stopPlay() {
		playing = false;
		handler.removeCallbacks(advance);
	}

	private void markDot(int position) {
		for (int i = 0; i < navLayout.getChildCount(); i++) {
			GradientDrawable d = new GradientDrawable();
			d.setShape(GradientDrawable.OVAL);
			d.setColor(i == position ? Color.WHITE : Color.GRAY);
			navLayout.getChildAt(i).setBackground(d);
		}
	}

	private int dp(int v) {
		return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
	}
}
