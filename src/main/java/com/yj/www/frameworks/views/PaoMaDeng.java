/*
 * Shows a paged strip of images with a row of small indicator dots beneath it. The two-argument
 * constructor inflates a layout that holds the ViewPager and the dot row. setPaomadeng builds one
 * dot per image string and hands the strings and image display options to a BannerPagerAdapter
 * bound to the pager. It also registers a BannerPageChangeListener that receives this view.
 * scheduleNextPage posts an AutoScrollTask three seconds later, and the package-visible fields are
 * the state shared with those helper objects.
 */
package com.yj.www.frameworks.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.yj.www.frameworks.ResDrawables;
import com.yj.www.frameworks.ResIds;
import com.yj.www.frameworks.ResLayouts;
import com.yj.www.frameworks.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PaoMaDeng extends RelativeLayout {

	ViewPager viewPager;
	private LinearLayout bottomLayout;
	static Logger logger=new Logger(PaoMaDeng.class);
	List<String> messages;
	List<View> itemViews;
	boolean isCycled=true;
	boolean stopped=false;
	OnCurrentItemChangedListener changeListener;
	public PaoMaDeng(Context context) {
		super(context);
	}

	/**
	 * Only this constructor inflates the layout, so with the one-argument constructor viewPager
	 * and bottomLayout stay null and setPaomadeng cannot be used.
	 */
	public PaoMaDeng(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater li=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		li.inflate(ResLayouts.lib_common_views_paomadeng, this);
		
		viewPager=(ViewPager) findViewById(ResIds.lib_common_views_paomadeng_container);
	
		bottomLayout = (LinearLayout) findViewById(ResIds.lib_common_views_paomadeng_bottom);
	}

	boolean isAutoScrolling=false;
	final void scheduleNextPage(){
		logger.debug("arroundItem");
		isAutoScrolling=true;
		// The delay is in milliseconds, so each call queues one task 3000 ms ahead on this view's
		// message queue.
		postDelayed(new AutoScrollTask(this), 3000);
	}
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	public void setIsCycled(boolean cycled) {
		this.isCycled=cycled;
	}
	public void setOnCurrentItemChangedListener(OnCurrentItemChangedListener changeListener) {
		this.changeListener=changeListener;		
	}
	public void setPaomadeng(String[] images) {
		// The strings are copied into a new list, so later changes to the caller's array do not
		// reach the adapter.
		messages=new ArrayList<String>(Arrays.asList(images));
		itemViews=new ArrayList<View>();
		bottomLayout.removeAllViews();
		
		for (int i=0,isize=images.length;i<isize;i++) {
			ImageView iv=new ImageView(getContext());
			iv.setBackgroundResource(ResDrawables.lib_common_views_paomadeng);
			// The first dot gets a second drawable that overrides the one set just above, which
			// matches the pager starting at page 0.
			if(i==0){
				iv.setBackgroundResource(ResDrawables.lib_common_views_paomadeng1);
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	        // Layout sizes are raw pixels: each dot is 10 by 10 with 5 on each side, so four
	        // images give a row 80 pixels wide.
	        params.width=10;
	        params.height=10;
			params.setMargins(5, 0, 5, 0);
	        iv.setLayoutParams(params);
	        bottomLayout.addView(iv);
			itemViews.add(iv);
		}
		
		DisplayImageOptions options=new DisplayImageOptions.Builder()
		.showImageForEmptyUri(ResDrawables.lib_common_img_error)
		.showImageOnFail(ResDrawables.lib_common_img_error)
		.cacheInMemory(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
		BannerPagerAdapter adapter = new BannerPagerAdapter(this,getContext(),messages,options);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new BannerPageChangeListener(this));
	}

}
