/*
 * Pages through a fixed list of views that are already built; each page's key object is the view
 * itself, added to the ViewPager when instantiated and removed when destroyed. It uses the
 * PagerAdapter callbacks that take the container as a View and saves no state.
 */
package com.talraro.dayoubang.app.order.client;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class OrderPagerAdapter extends PagerAdapter {

    public List<View> views;


    public OrderPagerAdapter(List<View> views) {

        this.views = views;
    }


    @Override
    public Parcelable saveState() {

        return null;
    }


    /**
     * Inserting at child index 0 works because isViewFromObject matches pages by identity, not by
     * child order.
     */
    @Override
    public Object instantiateItem(View container, int position) {

        ((ViewPager) container).addView((View) views.get(position), 0);

        return views.get(position);
    }


    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }


    @Override
    public void startUpdate(View container) {
    }


    @Override
    public void destroyItem(View container, int position, Object object) {

        ((ViewPager) container).removeView((View) views.get(position));
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }


    @Override
    public int getCount() {

        return views.size();
    }


    @Override
    public void finishUpdate(View container) {
    }
}
