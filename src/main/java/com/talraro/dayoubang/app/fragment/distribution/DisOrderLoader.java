package com.talraro.dayoubang.app.fragment.distribution;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import com.abmine.util.NetUtil;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;

import java.util.ArrayList;

/**
 * 配送端订单与退单列表的共用加载器；每次 getInstance 都替换静态 activity。
 */
public class DisOrderLoader
{
	public static Activity			activity;
	private static DisOrderLoader	instance;
	OrderListCallback2				orderListener;
	ReturnListCallback				loadCallback;
	
	public static DisOrderLoader getInstance(Activity activityContext)
	{
		if (null == instance)
		{
			instance = new DisOrderLoader();
		}
		activity = activityContext;
		return instance;
	}
	
	public void setOrderListener(OrderListCallback2 orderListener)
	{
		this.orderListener = orderListener;
	}
	
	public void setLoadCallback(ReturnListCallback loadCallback)
	{
		this.loadCallback = loadCallback;
	}
	
	/**
	 * Returns the spinner of the given tab, or null when no list is passed (HomeActivity only wants
	 * the counts).
	 */
	private SwipeRefreshLayout prepare(boolean showLoading, ArrayList<SwipeRefreshLayout> refreshLayouts, int tab)
	{
		SwipeRefreshLayout refreshLayout = null;
		if (refreshLayouts != null && tab >= 0 && tab < refreshLayouts.size())
			refreshLayout = refreshLayouts.get(tab);
		if (null != refreshLayout && refreshLayout.isShown())
			refreshLayout.setRefreshing(false);
		if (showLoading)
			DybApplication.showLoading(activity, null, "正在加载数据...");
		return refreshLayout;
	}
	
	/**
	 * 配送订单列表（待配送 1、配送中 5、已送达 2）
	 */
	public void loadOrders(boolean showLoading, ArrayList<SwipeRefreshLayout> refreshLayouts, int tab, String orderId, int page,
			String startDate, String endDate, String status)
	{
		if (null == activity || activity.isFinishing())
			return;
		if (!NetUtil.isNetworkAvailable(activity))
		{
			DybApplication.showToast(activity, "网络连接失败");
			prepare(false, refreshLayouts, tab);
			return;
		}
		SwipeRefreshLayout refreshLayout = prepare(showLoading, refreshLayouts, tab);
		RequestParams params = ApiRequests.getInstance().createDisMianListParams(orderId, "" + page, startDate, endDate, status);
		DybApplication.getInstance2().getHttpClient().post(activity, ApiRequests.getInstance().getDistributionListUrl(), params,
				new DisOrderResponseHandler(this, refreshLayout, refreshLayouts != null, status));
	}
	
	/**
	 * 退单列表（待取货 3、待退款 4、已退货退款 6）；keyword 是按订单号的搜索词。
	 */
	public void loadOrders(boolean showLoading, ArrayList<SwipeRefreshLayout> refreshLayouts, int tab, String orderId, int page,
			String keyword, String status)
	{
		if (null == activity || activity.isFinishing())
			return;
		if (!NetUtil.isNetworkAvailable(activity))
		{
			DybApplication.showToast(activity, "网络连接失败");
			prepare(false, refreshLayouts, tab);
			return;
		}
		SwipeRefreshLayout refreshLayout = prepare(showLoading, refreshLayouts, tab);
		RequestParams params = ApiRequests.getInstance().createDisMianListParams(TextUtils.isEmpty(orderId) ? keyword : orderId, "" + page,
				"", "", status);
		DybApplication.getInstance2().getHttpClient().post(activity, ApiRequests.getInstance().getRefundListUrl(), params,
				new ReturnListResponseHandler(this, refreshLayout, refreshLayouts != null, status));
	}
}
