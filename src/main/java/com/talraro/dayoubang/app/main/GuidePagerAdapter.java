/*
 * Pages the guide screen. Each page inflates activity_guide and uses the guide image at its
 * position as the background. Only the last page's okBtn gets a listener that leaves the guide.
 */
package com.talraro.dayoubang.app.main;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talraro.dayoubang.R;

class GuidePagerAdapter extends PagerAdapter {
	final GuideA activity;

	GuidePagerAdapter(GuideA guideA) {
		activity = guideA;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = LayoutInflater.from(activity).inflate(R.layout.activity_guide, null);
		TextView btn = ((TextView) v.findViewById(R.id.okBtn));
		// position is below getCount, which is loadGuideImages().length, so this index stays in
		// range.
		v.setBackgroundResource(activity.loadGuideImages()[position]);
		// Example: with 3 images only position 2 wires the button, so earlier pages' okBtn does
		// nothing on click.
		if (position == activity.guideImages.length - 1) {
			btn.setOnClickListener(new GuideFinishClickListener(this));
		}
		// 将view加入ViewPager
		((ViewPager) container).addView(v, 0);
		return v;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object view) {
		// 从ViewPager中删除
		container.removeView((View) view);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// 判断是否由对象生成界面
		return view == ((View) object);
	}

	@Override
	public int getCount() {
		return this == null ? 0 : activity.loadGuideImages().length;
	}
}
