/*
 * Shows a delivery person's orders in three swipeable tabs, each page a pull-to-refresh list with
 * its own adapter. initViews builds the pages in tab order, so the parallel lists (pageViews,
 * listViews, adapters, refreshLayouts, cueViews) share their index with the tab number. Loading
 * goes through the DisOrderLoader singleton using currentTab and status as shared state. loadTab
 * sets both, and onRefresh, onResume and resetList reuse whatever values they hold. Results come
 * back through the listener registered in onCreateView.
 */
package com.talraro.dayoubang.app.fragment.distribution;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.abmine.control.IndicatorTabBar;
import com.abmine.util.NetUtil;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.app.frg_1.distribution.OrderListAdapter;
import com.talraro.dayoubang.app.order.client.OrderPagerAdapter;
import com.talraro.dayoubang.been.client.OrderB;
import com.talraro.dayoubang.constant.DybApplication;

import java.util.ArrayList;

/*
 * 配送员订单列表：待配送、配送中、已送达
 */
public class DisMainF extends Fragment implements SwipeRefreshLayout.OnRefreshListener
{
	private View									rootView;
	private IndicatorTabBar							tabBar;
	private ViewPager								pager;
	private ArrayList<View>							pageViews;
	private ArrayList<ListView>						listViews;
	ArrayList<OrderListAdapter>						adapters;
	ArrayList<SwipeRefreshLayout>					refreshLayouts;
	ArrayList<TextView>								cueViews;
	int												page			= 1;
	private int										pageSize		= 10;
	int												pageIndex		= 1;
	int												totalCount		= 0;
	ArrayList<OrderB.BkListB.DataB>					orders			= new ArrayList<OrderB.BkListB.DataB>();
	/**
	 * Index of the tab on screen, 0 to 2; it picks the entry in every parallel list and is changed
	 * only by loadTab.
	 */
	int												currentTab;
	String											startDate;
	String											endDate;
	/**
	 * One listener instance is shared by all three list views.
	 */
	private AbsListView.OnScrollListener			scrollListener	= new DisListScrollListener(this);
	/**
	 * Starts at "1" to match tab 0, which is selected when the views are built, so a refresh
	 * before any tab switch still loads the first tab.
	 */
	String											status			= "1";
	/**
	 * Created once per fragment and handed to the loader singleton in onCreateView.
	 */
	private OrderListCallback2						refreshCallback	= new OrderListCallback(this);
	
	private ArrayList<String> buildStatusTitles()
	{
		final ArrayList<String> titles = new ArrayList<String>();
		titles.add("待配送");
		titles.add("配送中");
		titles.add("已送达");
		return titles;
	}
	
	/**
	 * Records the tab and maps it to a status string (0 → "1", 1 → "5", 2 → "2") before asking the
	 * loader for a refresh. An index outside 0 to 2 still changes currentTab, but it leaves status
	 * as it was and loads nothing.
	 */
	private void loadTab(int tab)
	{
		NetUtil.checkNetwork(getActivity());
		currentTab = tab;
		switch (currentTab)
		{
			case 0:
				status = "1";
				DisOrderLoader.getInstance(getActivity()).loadOrders(true, refreshLayouts, currentTab, "", 1, startDate, endDate, status);
				break;
			case 1:
				status = "5";
				DisOrderLoader.getInstance(getActivity()).loadOrders(true, refreshLayouts, currentTab, "", 1, startDate, endDate, status);
				break;
			case 2:
				status = "2";
				DisOrderLoader.getInstance(getActivity()).loadOrders(true, refreshLayouts, currentTab, "", 1, startDate, endDate, status);
				break;
		}
	}
	
	private void initViews(View view)
	{
		tabBar = (IndicatorTabBar) view.findViewById(R.id.tab_indicator);
		pager = (ViewPager) view.findViewById(R.id.vPager);
		pageViews = new ArrayList<View>();
		listViews = new ArrayList<ListView>();
		adapters = new ArrayList<OrderListAdapter>();
		refreshLayouts = new ArrayList<SwipeRefreshLayout>();
		cueViews = new ArrayList<TextView>();
		// The loop count must match the three titles from buildStatusTitles, because page i is
		// added at index i in every list and shown under title i.
		for (int i = 0; i < 3; i++)
		{
			View pageView = LayoutInflater.from(getActivity()).inflate(R.layout.dyb_1_mainf, null);
			SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) pageView.findViewById(R.id.swipe_container);
			refreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light,
					R.color.holo_red_light);
			refreshLayout.setOnRefreshListener(this);
			ListView listView = (ListView) pageView.findViewById(R.id.listView);
			TextView tV = (TextView) pageView.findViewById(R.id.cue);
			listView.setOnScrollListener(scrollListener);
			OrderListAdapter adapter = new OrderListAdapter(this);
			listView.setAdapter(adapter);
			cueViews.add(tV);
			listViews.add(listView);
			adapters.add(adapter);
			refreshLayouts.add(refreshLayout);
			pageViews.add(pageView);
		}
		
		tabBar.setViewPager(pager);
		tabBar.setTabTitles(buildStatusTitles());
		pager.setAdapter(new OrderPagerAdapter(pageViews));
		pager.setCurrentItem(0);
		tabBar.setOnCallBackListener(new DisTabSelectListener(this));
	}
	
	/**
	 * Static entry point in the package that runs the private loadTab on the given fragment.
	 */
	static void access$300(DisMainF fragment, int tab)
	{
		fragment.loadTab(tab);
	}
	
	/**
	 * Redraws the current tab's list, scrolls it back to the first row, then starts a fresh load
	 * for the same tab and status.
	 */
	public void resetList()
	{
		adapters.get(currentTab).notifyDataSetChanged();
		listViews.get(currentTab).setSelection(0);
		onRefresh();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The view tree is built only once and kept across onCreateView calls, so the lists,
		// adapters and the loader registration outlive view recreation.
		if (rootView == null)
		{
			rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dyb_5_mainf, container, false);
			// Publishes this fragment through a static field on DybApplication so other code can reach it.
			DybApplication.distributionFragment = this;
			initViews(rootView);
			DisOrderLoader.getInstance(getActivity()).setOrderListener(refreshCallback);
		}
		
		// A cached root may still be attached to the container from an earlier call, and Android
		// throws if a view that has a parent is added again, so it is detached first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null)
		{
			parent.removeView(rootView);
		}
		
		return rootView;
	}
	
	@Override
	public void onRefresh()
	{
		DisOrderLoader.getInstance(getActivity()).loadOrders(true, refreshLayouts, currentTab, "", 1, startDate, endDate, status);
	}
	
	@Override
	public void onResume()
	{
		// Skips the reload when the hosting activity is already closing.
		if (!getActivity().isFinishing())
		{
			onRefresh();
		}
		super.onResume();
	}
	
	@Override
	public void onDestroy()
	{
		// Cleared only while it still points here, so a newer instance that has already registered
		// itself keeps its entry.
		if (DybApplication.distributionFragment == this)
		{
			DybApplication.distributionFragment = null;
		}
		super.onDestroy();
	}
}
