/*
 * Shows a pull-to-refresh list of distribution orders and lets the user narrow it by keyword,
 * delivery status and date range. Filter state lives in the fragment's fields. onRefresh, the
 * search button and onResume all lead to loadOrders, which posts the filter to the distribution
 * list endpoint and hands the reply to DisOrderListResponseHandler. OrderListAdapter renders the
 * rows. The status and sort menus are popups built on first use and then reused, and the date
 * range comes from a TimeDialog whose result reaches the fragment through TimeFilterListener.
 */
package com.talraro.dayoubang.app.frg_1.distribution;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.abmine.util.DensityUtil;
import com.abmine.util.NetUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.app.order.client.OnFilterChangeListener;
import com.talraro.dayoubang.app.order.client.TimeDialog;
import com.talraro.dayoubang.been.client.OrderB;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;
import com.talraro.dayoubang.tools.PopupListAdapter;

import java.util.ArrayList;

public class DisOrderManagerF extends Fragment implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

	ArrayList<OrderB.BkListB.DataB> orders = new ArrayList<OrderB.BkListB.DataB>();

	private View	rootView; 	
	private ListView listView;
	SwipeRefreshLayout swipeLayout;
	
	TextView dateText;
	TextView statusText;
	EditText searchEdit;
	TextView menuText;
	TextView cueText;
	
	OrderListAdapter orderAdapter;
	
	PopupWindow sortPopup;
	private PopupListAdapter sortAdapter;
	PopupWindow statusPopup;
	private PopupListAdapter statusAdapter;
	
	private int pageSize = 10;
	private String token = "";
	
	int page = 1;
	int pageCount = 0;
	int orderCount = 0;
	/**
	 * Status code for the list request. 0 means no status filter and is sent as an empty string;
	 * any other value is sent as its decimal text, so 2 is sent as "2".
	 */
	int statusFilter = 0;
	/**
	 * Current search keyword and date range. loadOrders receives these on every reload, and
	 * clearFilter sets all three back to empty strings.
	 */
	String keyword = "";
	String startDate = "";
	String endDate = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The view is inflated and bound only once and then kept in rootView, so the adapter, list
		// and filter text survive when the fragment's view is recreated.
		if (rootView == null) {
			rootView = LayoutInflater.from(this.getActivity()).inflate(
					R.layout.dyb_6_mainf, container, false);
			token = ApiRequests.getInstance().getOrderListUrl();
			bindViews(rootView);
		}
		// A cached view may still be attached to the container from the previous onCreateView.
		// Returning it while it has a parent would make the framework's addView throw, so it is
		// detached first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	private void bindViews(View view) {
		menuText = (TextView) view.findViewById(R.id.menu_tx);
		searchEdit = (EditText) view.findViewById(R.id.edt);
		statusText = (TextView) view.findViewById(R.id.txt_0);
		dateText = (TextView) view.findViewById(R.id.txt_1);
		cueText = (TextView) view.findViewById(R.id.cue);
		swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
		swipeLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
		swipeLayout.setOnRefreshListener(this);
		
		listView = (ListView) view.findViewById(R.id.listView);
		listView.setOnScrollListener(scrollListener);
		
		view.findViewById(R.id.menu_select_lay).setOnClickListener(this);
		view.findViewById(R.id.search).setOnClickListener(this);
		statusText.setOnClickListener(this);
		dateText.setOnClickListener(this);
		
		// One adapter serves the fragment's whole lifetime, and its row clicks reach back through
		// the fragment passed here.
		orderAdapter = new OrderListAdapter(DisOrderManagerF.this);
		listView.setAdapter(orderAdapter);
	}
	
	/**
	 * Field initializers run when the fragment is constructed, before onCreateView, so this
	 * listener and the response handler below already exist when bindViews and loadOrders use
	 * them.
	 */
	private AbsListView.OnScrollListener scrollListener = new DisOrderScrollListener(this);

	@Override
	public void onRefresh() {
		// Reloads from the first page with the current filter. This is also the path taken on
		// every onResume.
		if (statusFilter == 0)
			loadOrders(keyword, 1, startDate, endDate, "");
		else
			loadOrders(keyword, 1, startDate, endDate, "" + statusFilter);
	}
	
	public ResponseHandlerInterface responseHandler = new DisOrderListResponseHandler(this);

	/**
	 * Posts one list request for the given filter. It returns without a request when the activity
	 * is gone or finishing. When offline it shows a toast and stops the swipe spinner so the pull
	 * gesture does not hang.
	 */
	final void loadOrders(String keyword, int page, String startDate,
			String endDate, String status) {	
		
		if (getActivity() == null || getActivity().isFinishing())
			return;
		if (!NetUtil.isNetworkAvailable(getActivity())) {
			DybApplication.showToast(getActivity(), "网络连接失败");
			if (swipeLayout.isShown())
				swipeLayout.setRefreshing(false);
			return;
		}
		
		// The swipe spinner is stopped before the request because the modal loading dialog takes
		// over as the progress indicator.
		if (swipeLayout.isShown())
			swipeLayout.setRefreshing(false);
		// The loading dialog is closed in onPause().
		DybApplication.showLoading(getActivity(), null, "正在加载数据...");
		// The page number is sent as text, and the callers in this class always ask for page 1.
		RequestParams params = ApiRequests.getInstance().createDisMianListParams(keyword, "" + page, startDate, endDate, status);	
		// The reply arrives asynchronously at responseHandler, the single handler instance this
		// fragment uses for every list request.
		DybApplication.getInstance2().getHttpClient().post(getActivity(), ApiRequests.getInstance().getDistributionListUrl(), params, responseHandler);
	}
		
	/**
	 * Resets the keyword, date range and status.
	 */
	final void clearFilter() {
		// The view checks let this run before bindViews has set the views; the filter fields are
		// reset either way.
		if (searchEdit != null)
			searchEdit.setText("");
		if (statusText != null)
			statusText.setText("");
		if (dateText != null)
			dateText.setText("");
		keyword = "";
		startDate = "";
		endDate = "";
		statusFilter = 0;
	}
		
	@Override
	public void onClick(View btn) {

		// The keyboard is hidden on every click so it does not cover the popup or dialog opened
		// below.
		NetUtil.hideSoftInput(getActivity());
		
		switch (btn.getId()) {
		case R.id.menu_select_lay:
			showSortMenu();
			break;
		case R.id.txt_0: // status
			showStatusMenu();
			break;
		case R.id.txt_1: // date
			// A new TimeDialog is built for each tap, so its start and end dates begin empty every
			// time.
			timeDialog = new TimeDialog(getActivity(), R.style.dialog);
			timeDialog.setListener(timeListener);
			timeDialog.show();
			break;
		case R.id.search:
			// The keyword is read from the edit box only when search is pressed; typing alone does
			// not change the filter.
			keyword = searchEdit.getText().toString();
			if (statusFilter == 0)
				loadOrders(keyword, 1, startDate, endDate, "");
			else
				loadOrders(keyword, 1, startDate, endDate, ""	+ statusFilter);

			break;
		}
	}
		
	private void showSortMenu() {
		// The labels are rebuilt and pushed into the adapter on every show, while the popup itself
		// is created only once.
		ArrayList<String> list = new ArrayList<String>();
		list.add("状态");
		list.add("订单号");
		list.add("创建时间");
		if (sortPopup == null)
			initSortPopup(list);
		sortAdapter.setItems(list);
		sortAdapter.notifyDataSetChanged();
		sortPopup.showAsDropDown(rootView.findViewById(R.id.menu_select_lay), 0, 5);
	}
		
	TimeDialog timeDialog = null;
	OnFilterChangeListener timeListener = new TimeFilterListener(this);
	
	private void initSortPopup(ArrayList<String> items) {
		if (sortPopup == null) {		
			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View menuView = inflater.inflate(R.layout.popupwindow, null, false);
			ListView list = (ListView) menuView.findViewById(R.id.popupwindow_list);
			// Item clicks go to OrderSortItemClickListener, which gets the same label list the
			// adapter shows.
			list.setOnItemClickListener(new OrderSortItemClickListener(this, items));
			if (items.size() > 0) {
				sortAdapter = new PopupListAdapter(getActivity(), items);	
				list.setAdapter(sortAdapter);
			}
			// Picks the longest label; on a tie the earlier label is kept.
			String temp = "";
			for (String item : items) {
				temp = (item.length() > temp.length()) ? item : temp;
			}
			// The width is 15 dp per character of the longest label or the anchor's width,
			// whichever is larger. With "创建时间" (4 characters) at 2 px per dp that is 120 px, so a
			// 200 px anchor wins. The height is ten times the menu text height.
			int w = DensityUtil.dpToPx(getActivity(), 15) * temp.length();
			int w1 = rootView.findViewById(R.id.menu_select_lay).getWidth();
			int h = menuText.getHeight();
			sortPopup = new PopupWindow(menuView, (w > w1) ? w : w1, h * 10);
		}
		// Focusable plus a background drawable lets a tap outside or the back key dismiss the
		// popup.
		sortPopup.setFocusable(true);
		sortPopup.setOutsideTouchable(true);
		sortPopup.setBackgroundDrawable(new BitmapDrawable());
	}
	
	private void showStatusMenu() {
		// The list order fixes each status's row position: 全部 first, then 待配送, 配送中 and 已送达.
		ArrayList<String> list = new ArrayList<String>();
		list.add("全部");
		list.add("待配送");
		list.add("配送中");
		list.add("已送达");
		if (statusPopup == null)
			initStatusPopup(list);
		statusAdapter.setItems(list);
		statusAdapter.notifyDataSetChanged();
		statusPopup.showAsDropDown(rootView.findViewById(R.id.txt_0), 0, 5);
	}
	
	private void initStatusPopup(ArrayList<String> items) {
		if (statusPopup == null) {		
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View menuView = inflater.inflate(R.layout.popupwindow, null, false);
			ListView list = (ListView) menuView.findViewById(R.id.popupwindow_list);
			list.setOnItemClickListener(new OrderFilterItemClickListener(this, items));
			if (items.size() > 0) {
				statusAdapter = new PopupListAdapter(getActivity(), items);	
				list.setAdapter(statusAdapter);
			}
			String temp = "";
			for (String item : items) {
				temp = (item.length() > temp.length()) ? item : temp;
			}
			// Sized the same way as the sort popup, except that the width floor is the status
			// text's width; the height still follows menuText.
			int w = DensityUtil.dpToPx(getActivity(), 15) * temp.length();
			int w1 = rootView.findViewById(R.id.txt_0).getWidth();
			int h = menuText.getHeight();
			statusPopup = new PopupWindow(menuView, (w > w1) ? w : w1, h * 10);
		}
		statusPopup.setFocusable(true);
		statusPopup.setOutsideTouchable(true);
		statusPopup.setBackgroundDrawable(new BitmapDrawable());
	}
	
	@Override
	public void onResume() {
		// Each resume reloads the list with the current filter, so coming back from order details
		// shows fresh data.
		if (!getActivity().isFinishing())
			onRefresh();
		super.onResume();
	}
	
	@Override
	public void onPause() {
		// Dismissing here keeps a pending loading dialog from outliving the screen when the user
		// leaves before the reply arrives.
		DybApplication.dismissLoading();
		super.onPause();
	}
}
