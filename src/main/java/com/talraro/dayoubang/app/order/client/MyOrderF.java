/*
 * Shows the order list across seven tabs, each a page with its own SwipeRefreshLayout, ListView,
 * OrderListAdapter and empty-message view, kept in parallel lists indexed by tab position. Search,
 * the date filter, tab changes, swipe refresh, onResume and LoadMoreScrollListener all end in
 * loadOrders. loadOrders posts the shared keyword, statusFilter, startDate and endDate to the
 * address held in accountId. OrderListResponseHandler writes the results back into orders,
 * currentPage, totalPages and the tab current when the reply arrives. loadOrders needs
 * initViewPager to have run first, because it indexes refreshLayouts by currentTab.
 */
package com.talraro.dayoubang.app.order.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.abmine.ab.AbFragment;
import com.abmine.control.IndicatorTabBar;
import com.abmine.util.DensityUtil;
import com.abmine.util.NetUtil;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.client.OrderB;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;
import com.talraro.dayoubang.tools.PopupListAdapter;

import java.util.ArrayList;

/**
 * 我的_配送记录
 */
public class MyOrderF extends AbFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener
{

    // 顶部tab 和 viewPager
    private IndicatorTabBar tabBar;
    private ViewPager viewPager;
    /**
     * The seven inflated tab pages, handed to OrderPagerAdapter in tab order.
     */
    private ArrayList<View> pageViews;
    /**
     * One adapter per tab. listAdapters, refreshLayouts and emptyViews share the same index, which
     * currentTab selects.
     */
    ArrayList<OrderListAdapter> listAdapters;

    /**
     * Kept across onCreateView calls, so the views and the filter state survive view recreation.
     */
    private View rootView;
    /**
     * totalPages and currentPage are set from each successful reply. currentPage stays 0 until the
     * first reply, and load-more asks for page currentPage + 1.
     */
    int totalPages = 1;
    int currentPage = 0;
    /**
     * Written by LoadMoreScrollListener.onScroll; a single value shared by all seven lists.
     */
    int lastVisibleItem = 0;
    /**
     * Rows loaded so far for the current query. OrderListResponseHandler replaces them on page 1
     * and appends later pages.
     */
    ArrayList<OrderB.BkListB.DataB> orders = new ArrayList<OrderB.BkListB.DataB>();
    /**
     * Holds the result of getOrderListUrl and is passed as loadOrders' url argument, so every
     * request posts to it.
     */
    String accountId = "";
    /**
     * Status code sent with each request, set by selectTab. selectTab sends an empty status for
     * tab 0, while other callers send "" + statusFilter, which gives "0".
     */
    int statusFilter = 0;
    int pendingTab; //tab下标 0：全部 1：待付款 2：待配送 3：配送中 4：待确认 5:完成 6：退货中
    int currentTab; //当前所处Tab

    //******筛选用字段********
    TextView menuText;
    EditText searchEdit;
    TextView filterText;
    /**
     * Updated only when the search button is pressed, not while the user types.
     */
    String keyword = "";
    private PopupListAdapter sortAdapter;
    PopupWindow sortPopup;
    /**
     * Date range from the filter dialog, set by filterListener and emptied by clearSearch.
     */
    String startDate = "";
    String endDate = "";

    ArrayList<SwipeRefreshLayout> refreshLayouts;
    ArrayList<TextView> emptyViews;

    private AbsListView.OnScrollListener scrollListener = new LoadMoreScrollListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        // Inflate and wire everything only the first time. Later calls reuse the same view tree
        // and its state.
        if (rootView == null)
        {
            rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dyb_1_mainf_lay, container, false);

            this.accountId = ApiRequests.getInstance().getOrderListUrl();
            initSearchViews(rootView);
            initViewPager(rootView);
            registerSearchReceiver();
        }

        // A reused view may still be attached to its old container, so it is detached here.
        // Android throws IllegalStateException when adding a view that already has a parent.
        if (rootView.getParent() != null)
        {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onRefresh()
    {
        // Used by swipe-to-refresh on every tab and by onResume. It reloads page 1 with the
        // current filters.
        loadOrders(keyword, "" + statusFilter, 1, startDate, endDate, accountId);
    }

    private void initSearchViews(View v)
    {
        menuText = (TextView) v.findViewById(R.id.menu_tx);
        searchEdit = (EditText) v.findViewById(R.id.edt);
        filterText = (TextView) v.findViewById(R.id.txt);
        v.findViewById(R.id.menu_select_lay).setOnClickListener(this);
        v.findViewById(R.id.search).setOnClickListener(this);
        filterText.setOnClickListener(this);
    }

    private void showSortMenu()
    {
        // The two labels are rebuilt on every call, but the popup itself is built only once.
        ArrayList<String> strings = new ArrayList<String>();
        strings.add("订单号");
        strings.add("创建时间");
        if (sortPopup == null)
        {
            initSortPopup(strings);
        }

        // sortAdapter exists at this point, because the list passed to initSortPopup is never
        // empty.
        sortAdapter.setItems(strings);
        sortAdapter.notifyDataSetChanged();
        sortPopup.showAsDropDown(rootView.findViewById(R.id.menu_select_lay), 0, 5);
    }

    /**
     * Popup width is 15 dp per character of the longest label, but never narrower than the menu
     * row. Its height is ten times the menu text height. Example: 创建时间 has 4 characters, giving 60
     * dp; at 2 px per dp that is 120 px, which a 150 px menu row widens to 150 px.
     */
    private void initSortPopup(final ArrayList<String> strings)
    {
        if (sortPopup == null)
        {
            View popupView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow, null, false);
            ListView popView = (ListView) popupView.findViewById(R.id.popupwindow_list);
            // Picking 订单号 shows the keyword field, 创建时间 the date field; no reload is triggered here.
            popView.setOnItemClickListener(new SpinnerItemClickListener(this, strings));
            //adapter
            if (strings.size() > 0)
            {
                sortAdapter = new PopupListAdapter(getActivity(), strings);
                popView.setAdapter(sortAdapter);
            }

            //calc popup width
            String maxString = "";
            for (String string : strings)
            {
                maxString = string.length() > maxString.length() ? string : maxString;
            }

            int popupWidth = DensityUtil.dpToPx(getActivity(), 15.0F) * maxString.length();
            int selectWidth = rootView.findViewById(R.id.menu_select_lay).getWidth();
            int selectHeight = menuText.getHeight();

            popupWidth = popupWidth > selectWidth ? popupWidth : selectWidth;

            sortPopup = new PopupWindow(popupView, popupWidth, selectHeight * 10);
        }

        sortPopup.setFocusable(true);
        sortPopup.setOutsideTouchable(true);
        // A background drawable is set so that, with outside touches enabled, tapping outside the
        // popup dismisses it.
        sortPopup.setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void onClick(View v)
    {
        // Any click handled here first closes the soft keyboard.
        NetUtil.hideKeyboard(getActivity());
        switch (v.getId())
        {
            case R.id.menu_select_lay:
                showSortMenu();
                break;
            case R.id.search:
                keyword = searchEdit.getText().toString();
                // Searching restarts at page 1, keeping the current status and dates.
                loadOrders(keyword, "" + statusFilter, 1, startDate, endDate, accountId);
                break;
            case R.id.txt:
                // A fresh dialog is built on each tap, and its choice comes back through
                // filterListener.
                filterDialog = new TimeDialog(getActivity(), R.style.dialog);
                filterDialog.setListener(filterListener);
                filterDialog.show();
                break;
        }
    }

    /**
     * Resets only the text inputs and the strings behind them. statusFilter, currentTab and paging
     * are left unchanged.
     */
    final void clearSearch()
    {
        if (searchEdit != null)
        {
            searchEdit.setText("");
        }

        if (filterText != null)
        {
            filterText.setText("");
        }
        keyword = "";
        startDate = "";
        endDate = "";
    }

    TimeDialog filterDialog = null;
    /**
     * clearSearch empties startDate and endDate, so the new values must be assigned after it.
     * filterText is set last because clearSearch blanked it. The reload uses an empty keyword
     * because the search box was just cleared.
     */
    OnFilterChangeListener filterListener = new OnFilterChangeListener()
    {
        @Override
        public void onFilterChanged(String startDate, String endDate)
        {
            clearSearch();
            MyOrderF.this.startDate = startDate;
            MyOrderF.this.endDate = endDate;
            loadOrders("", "" + statusFilter, 1, startDate, endDate, accountId);
            filterText.setText(startDate + " 至 " + endDate);
        }
    };

    @Override
    public void onResume()
    {
        // Each call of onResume reloads page 1 unless the activity is finishing.
        if (!getActivity().isFinishing())
        {
            onRefresh(); //加载首页数据
        }
        super.onResume();
    }

    @Override
    public void onPause()
    {
        // Closes the loading indicator that loadOrders shows, so it does not stay up while the
        // fragment is paused.
        DybApplication.dismissLoading();
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        // The receiver is registered together with the kept view, once per fragment instance.
        if (rootView != null)
        {
            getActivity().unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    private BroadcastReceiver broadcastReceiver = new AnnouncementReceiver(this);

    private void registerSearchReceiver()
    {
        // 创建广播的INTENT_FILTER
        IntentFilter filter = new IntentFilter();
        // Only broadcasts with exactly this action string reach AnnouncementReceiver.
        filter.addAction("发送广播");
        getActivity().registerReceiver(broadcastReceiver, filter);    // 注册广播
    }

    private ArrayList<String> getTabTitles()
    {
        // The title order must match the page order built in initViewPager and the cases of
        // selectTab.
        ArrayList<String> list = new ArrayList<String>();
        list.add("全部");
        list.add("待付款");
        list.add("待配送");
        list.add("配送中");
        list.add("待确认");
        list.add("完成");
        list.add("退货中");

        return list;
    }

    /**
     * Returns early when the fragment is detached or the activity is finishing. Otherwise it stops
     * the current tab's swipe spinner in both branches. With a network, it also shows a loading
     * dialog and posts the query. page is sent as a string, and currentPage changes only when the
     * reply arrives.
     */
    final void loadOrders(String keyword, String status, int page, String startDate, String endData, String url)
    {
        if (getActivity() == null || getActivity().isFinishing())
        {
            return;
        }
        if (!NetUtil.isNetworkAvailable(getActivity()))
        {
            DybApplication.showToast(getActivity(), "网络连接失败");

            if (refreshLayouts.get(currentTab).isShown())
            {
                refreshLayouts.get(currentTab).setRefreshing(false);
            }
        }
        else
        {
            if (refreshLayouts.get(currentTab).isShown())
            {
                refreshLayouts.get(currentTab).setRefreshing(false);
            }

            DybApplication.showLoading(getActivity(), null, "正在加载数据...");
            RequestParams param = ApiRequests.getInstance().createOrderListParams(keyword, status, page + "", startDate, endData);
            DybApplication.getInstance2().getHttpClient().post(getActivity(), url, param, new OrderListResponseHandler(this));
        }
    }

    private void initViewPager(View v)
    {
        tabBar = (IndicatorTabBar) v.findViewById(R.id.tab_indicator);
        viewPager = (ViewPager) v.findViewById(R.id.vPager);
        pageViews = new ArrayList<View>();
        listAdapters = new ArrayList<OrderListAdapter>();
        refreshLayouts = new ArrayList<SwipeRefreshLayout>();
        emptyViews = new ArrayList<TextView>();
        // Seven pages, one per title from getTabTitles. Each page gets the shared scroll listener
        // and uses this fragment as its refresh listener.
        for (int i = 0; i < 7; i++)
        {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dyb_1_mainf, null);
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
            swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
            swipeRefreshLayout.setOnRefreshListener(this);
            ListView listView = (ListView) view.findViewById(R.id.listView);
            listView.setOnScrollListener(scrollListener);
            TextView emptyView = (TextView) view.findViewById(R.id.cue);
            OrderListAdapter adapter = new OrderListAdapter(this);
            listView.setAdapter(adapter);
            emptyViews.add(emptyView);
            listAdapters.add(adapter);
            refreshLayouts.add(swipeRefreshLayout);
            pageViews.add(view);
        }

        tabBar.setViewPager(viewPager);
        tabBar.setTabTitles(getTabTitles());
        viewPager.setAdapter(new OrderPagerAdapter(pageViews));
        viewPager.setCurrentItem(0);

        tabBar.setOnCallBackListener(new TabSelectListener(this));
    }

    /**
     * Maps tab position to the status code sent: 0 sends an empty status, 1 sends 6, 2 sends 1, 3
     * sends 5, 4 sends 2, 5 sends 7 and 6 sends 3. Each case resets accountId and reloads page 1
     * with the current keyword and dates. Any other position only changes currentTab.
     */
    void selectTab(int position)
    {
        this.currentTab = position;
        switch (position)
        {
            case 0:
                statusFilter = 0;
                accountId = ApiRequests.getInstance().getOrderListUrl();
                loadOrders(keyword, "", 1, startDate, endDate, accountId);
                break;
            case 1:
                statusFilter = 6;
                accountId = ApiRequests.getInstance().getOrderListUrl();
                loadOrders(keyword, "" + statusFilter, 1, startDate, endDate, accountId);
                break;
            case 2:
                statusFilter = 1;
                accountId = ApiRequests.getInstance().getOrderListUrl();
                loadOrders(keyword, "" + statusFilter, 1, startDate, endDate, accountId);
                break;
            case 3:
                statusFilter = 5;
                accountId = ApiRequests.getInstance().getOrderListUrl();
                loadOrders(keyword, "" + statusFilter, 1, startDate, endDate, accountId);
                break;
            case 4:
                statusFilter = 2;
                accountId = ApiRequests.getInstance().getOrderListUrl();
                loadOrders(keyword, "" + statusFilter, 1, startDate, endDate, accountId);
                break;
            case 5:
                statusFilter = 7;
                accountId = ApiRequests.getInstance().getOrderListUrl();
                loadOrders(keyword, "" + statusFilter, 1, startDate, endDate, accountId);
                break;
            case 6:
                statusFilter = 3;
                accountId = ApiRequests.getInstance().getOrderListUrl();
                loadOrders(keyword, "" + statusFilter, 1, startDate, endDate, accountId);
                break;
            default:
        }

    }


}
