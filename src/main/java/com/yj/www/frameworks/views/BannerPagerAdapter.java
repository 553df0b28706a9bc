/*
 * One ImageView page per image URL of a PaoMaDeng, loaded with the given display options. With
 * more than one image the strip starts scrolling by itself.
 */
package com.yj.www.frameworks.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class BannerPagerAdapter extends PagerAdapter {

	private Context context;
	private List<String> urls;
	private DisplayImageOptions options;

	BannerPagerAdapter(PaoMaDeng paoMaDeng, Context context, List<String> urls, DisplayImageOptions options) {
		this.context = context;
		this.urls = urls;
		this.options = options;
		if (urls.size() > 1) {
			paoMaDeng.scheduleNextPage();
		}
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView iv = new ImageView(context);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageLoader.getInstance().displayImage(urls.get(position), iv, options);
		container.addView(iv);
		return iv;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
