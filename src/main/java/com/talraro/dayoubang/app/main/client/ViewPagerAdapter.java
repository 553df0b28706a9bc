/*
 * Pager adapter over a list of prepared views. Each page object is the View itself, added to the
 * container on instantiate and removed on destroy, and the count is 0 for a null list. The context
 * argument is not kept.
 */
package com.talraro.dayoubang.app.main.client;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter
{
  private ArrayList<View> views = null;

  public ViewPagerAdapter(Context context, ArrayList<View> views)
  {
    this.views = views;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    container.removeView((View)object);
  }

  @Override
  public int getCount()
  {
    return this.views == null ? 0 : this.views.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position)
  {
    View view = (View)this.views.get(position);
    ((ViewPager)container).addView(view, 0);
    return view;
  }

  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    // Identity comparison works because instantiateItem returns the view itself as the page key.
    return view == (View)object;
  }
}
