package com.talraro.dayoubang.app.order.client;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class OrderPagerAdapter extends PagerAdapter {

    public List<View> views;


    public OrderPagerAdapter(List<View> list) {

        views = list;
    }


    @Override
    public Parcelable saveState() {

        // No pager state is saved, and restoreState ignores its argument to match.
        return null;
    }


    @Override
    public Object instantiateItem(View view, int i) {

        ((ViewPager) view).addView((View) views.get(i), 0);

        // The page view itself is the key object, which is why isViewFromObject compares by
        // identity.
        return views.get(i);
    }


    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classloader) {
    }


    @Override
    public void startUpdate(View view) {
    }


    @Override
    public void destroyItem(View view, int i, Object obj) {

        ((ViewPager) view).removeView((View) views.get(i));
    }


    @Override
    public boolean isViewFromObject(View view, Object obj) {

        return view == obj;
    }


    @Override
    public int getCount() {

        return views.size();
    }


    @Override
    public void finishUpdate(View view) {
    }
}
