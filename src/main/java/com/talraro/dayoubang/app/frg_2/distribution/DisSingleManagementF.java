/*
 * Shows refund orders in three tabs, one page per tab, and each page has its own pull-to-refresh
 * layout, list adapter and empty-state text. Tab selection, pull-to-refresh, resume and
 * scroll-to-end all call DisOrderLoader.loadOrders with the current tab, keyword and status code.
 * Results come back through OrderListCallback, which fills the shared refundItems list and the
 * paging fields. The index in currentTab picks which adapter, refresh layout and empty view are
 * updated, so it is set before a load is started. One set of paging fields (currentPage,
 * totalPages, lastVisibleItem) serves all three tabs.
 */
package com.talraro.dayoubang.app.frg_2.distribution;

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
import com.talraro.dayoubang.app.fragment.distribution.DisOrderLoader;
import com.talraro.dayoubang.app.fragment.distribution.ReturnListCallback;
import com.talraro.dayoubang.app.order.client.OrderPagerAdapter;
import com.talraro.dayoubang.been.distribution.ReturnListB;

import java.util.ArrayList;

public class DisSingleManagementF extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

	/**
	 * The three parallel lists below are filled in initViews in tab order, so index i of each
	 * belongs to tab i. The listener classes read adapters, refresh layouts and empty views by
	 * currentTab.
	 */
	private ArrayList<View> pageViews;
	ArrayList<RefundOrderAdapter> adapters;
	ArrayList<SwipeRefreshLayout> refreshLayouts;
	ArrayList<TextView> emptyViews;
	private IndicatorTabBar tabBar;
	private ViewPager viewPager;
	private View rootView;

	int currentTab;// 设置当前tab页
	
	/**
	 * Recomputed by OrderListCallback from the server's count and page size.
	 * LoadMoreScrollListener asks for page currentPage + 1 only while currentPage is below this.
	 */
	int totalPages = 1;// 数据总页数
	private int pageSize = 10;// 每页显示的数量
	int currentPage = 1;// 当前页
	int lastVisibleItem = 0;// 当前屏幕最后一个view的下标
	
	/**
	 * Rows accumulated for the tab being shown: page 1 replaces the contents and later pages are
	 * appended. The adapter receives a copy.
	 */
	ArrayList<ReturnListB.Bk.DataB> refundItems = new ArrayList<ReturnListB.Bk.DataB>();
	
	String keyword = "";
	/**
	 * Also handed to the adapter with each list, so the row buttons know which action to offer.
	 */
	String statusCode = "3";// 默认为待取货状态;3待取货;4待退款;6已退货退款

	/**
	 * Registered on the DisOrderLoader singleton in onCreateView, so every load started here
	 * reports back through it.
	 */
	private ReturnListCallback listCallback = new OrderListCallback(this);
	
	private AbsListView.OnScrollListener scrollListener = new LoadMoreScrollListener(this);

	private ArrayList<String> getTabTitles(){
		ArrayList<String> titles = new ArrayList<String>();
		titles.add("\u5f85\u53d6\u8d27");// 待取货
		titles.add("\u5f85\u9000\u6b3e");// 待退款
		titles.add("\u5df2\u9000\u8d27\u9000\u6b3e");// 已退货退款
		return titles;
	}
	
	//根据tab切换页面数据
	void loadTabData(int tabIndex) {
		NetUtil.checkNetwork(getActivity());
		// Set before the request so the callback and scroll listener address this tab's views.
		currentTab = tabIndex;
		// Each case maps a tab index to the status code sent to the server and reloads page 1. An
		// index outside 0..2 changes currentTab but starts no load.
		switch (tabIndex) {
		case 0 :
			statusCode = "3";//3:待取货
			DisOrderLoader.getInstance(getActivity()).loadOrders(true, refreshLayouts, currentTab, "", 
					1, keyword, statusCode);
			break;
		case 1 :
			statusCode = "4";//4:待退款
			DisOrderLoader.getInstance(getActivity()).loadOrders(true, refreshLayouts, currentTab, "", 
					1, keyword, statusCode);
			break;
		case 2 :
			statusCode = "6";//6:已退货退款
			DisOrderLoader.getInstance(getActivity()).loadOrders(true, refreshLayouts, currentTab, "", 
					1, keyword, statusCode);
			break;
		}
	}

	/**
	 * 初始化tabbar
	 */
	private void initViews(View view){
        tabBar = (IndicatorTabBar) view.findViewById(R.id.tab_indicator);
        viewPager = (ViewPager) view.findViewById(R.id.vPager);
        
        pageViews = new ArrayList<View>();
        adapters = new ArrayList<RefundOrderAdapter>();
        refreshLayouts = new ArrayList<SwipeRefreshLayout>();
        emptyViews = new ArrayList<TextView>();
        // Three pages, matching the three titles from getTabTitles. All of them share the same
        // scroll listener and use this fragment as refresh listener.
        for (int i = 0; i < 3; i++) {
        	View tab_view = LayoutInflater.from(getActivity()).inflate(R.layout.dyb_1_mainf, null);
        	
            SwipeRefreshLayout swipeRefreshLayout =
                    (SwipeRefreshLayout) tab_view.findViewById(R.id.swipe_container);
            swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                    R.color.holo_green_light,
                    R.color.holo_orange_light,
                    R.color.holo_red_light);
            swipeRefreshLayout.setOnRefreshListener(this);
            
        	ListView listView = (ListView) tab_view.findViewById(R.id.listView);
        	TextView empty = (TextView) tab_view.findViewById(R.id.cue);//数据为空时显示的textView
        	listView.setOnScrollListener(scrollListener);//滚动时监听获取更多
        	
        	RefundOrderAdapter orderAdapter = new RefundOrderAdapter(this);
        	listView.setAdapter(orderAdapter);
        	
        	emptyViews.add(empty);
        	adapters.add(orderAdapter);
        	refreshLayouts.add(swipeRefreshLayout);
        	pageViews.add(tab_view);
		}
        tabBar.setViewPager(viewPager);
        tabBar.setTabTitles(getTabTitles());
        viewPager.setAdapter(new OrderPagerAdapter(pageViews));
        viewPager.setCurrentItem(0);
        tabBar.setOnCallBackListener(new TabSelectedListener(this));
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        // The view hierarchy is built only once; later calls reuse it, so tab pages and adapters
        // survive the fragment being re-attached.
        if (rootView == null) {
            rootView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.dyb_7_mainf, container, false);
            
            initViews(rootView);
            DisOrderLoader.getInstance(getActivity()).setLoadCallback(listCallback);
        } 
        // 复用rootView时先从原父布局中移除
        if (rootView.getParent() != null) {
           ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
	}

	@Override
	public void onRefresh() {
		// Always reloads page 1 of the current tab, with the same arguments as a tab switch.
		DisOrderLoader.getInstance(getActivity()).loadOrders(true, refreshLayouts, currentTab, 
					"", 1, keyword, statusCode);
	}
	
	@Override
	public void onResume() {
		// Reloads on every resume, including the return from the detail screen, unless the
		// activity is finishing.
		if(!getActivity().isFinishing()){
			onRefresh();
		}
		super.onResume();
	}
}
