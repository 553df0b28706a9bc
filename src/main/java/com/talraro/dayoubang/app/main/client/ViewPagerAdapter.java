package com.talraro.dayoubang.app.main.client;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pager over a fixed list of views; a null list gives zero pages.
 */
public class ViewPagerAdapter extends PagerAdapter
{
  private ArrayList<View> views = null;

  public ViewPagerAdapter(Context paramContext, ArrayList<View> paramArrayList)
  {
    this.views = paramArrayList;
  }

  @Override
  public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
  {
    // Removes the view but keeps it in the list, so the same instance is added again when its page
    // comes back.
    paramViewGroup.removeView((View)paramObject);
  }

  @Override
  public int getCount()
  {
    return this.views == null ? 0 : this.views.size();
  }

  @Override
  public Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
  {
    View localView = (View)this.views.get(paramInt);
    ((ViewPager)paramViewGroup).addView(localView, 0);
    return localView;
  }

  @Override
  public boolean isViewFromObject(View paramView, Object paramObject)
  {
    return paramView == (View)paramObject;
  }
}
