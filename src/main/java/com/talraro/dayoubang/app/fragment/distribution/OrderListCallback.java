package com.talraro.dayoubang.app.fragment.distribution;

import android.view.View;

import com.talraro.dayoubang.been.client.OrderB;

import java.util.ArrayList;

/**
 * Applies a loaded page to the current tab's adapter and works out the page count.
 */
class OrderListCallback implements OrderListCallback2
{
	final DisMainF	fragment;
	
	OrderListCallback(DisMainF fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(OrderB.BkListB page)
	{
		ArrayList<OrderB.BkListB.DataB> data = page.getData();
		if (data != null && data.size() > 0)
		{
			fragment.cueViews.get(fragment.currentTab).setVisibility(View.GONE);
			// Page 1 replaces the list; a later page is added only once.
			if (1 == page.getPage())
			{
				fragment.orders.clear();
				fragment.orders.addAll(data);
			}
			else if (fragment.pageIndex < page.getPage())
			{
				fragment.orders.addAll(data);
			}
			fragment.adapters.get(fragment.currentTab).setOrders(new ArrayList<OrderB.BkListB.DataB>(fragment.orders), fragment.status);
			fragment.adapters.get(fragment.currentTab).notifyDataSetChanged();
			fragment.pageIndex = page.getPage();
			fragment.totalCount = page.getCount();
			int pageSize = page.getPageSize();
			if (fragment.totalCount <= pageSize || pageSize <= 0)
			{
				fragment.page = 1;
			}
			else
			{
				fragment.page = fragment.totalCount / pageSize;
				if (fragment.totalCount % pageSize > 0)
					fragment.page++;
			}
		}
		else
		{
			fragment.adapters.get(fragment.currentTab).setOrders(new ArrayList<OrderB.BkListB.DataB>(), fragment.status);
			fragment.adapters.get(fragment.currentTab).notifyDataSetChanged();
			fragment.cueViews.get(fragment.currentTab).setVisibility(View.VISIBLE);
			fragment.cueViews.get(fragment.currentTab).setText("暂无订单数据");
		}
	}
	
	@Override
	public void onFailure(String msg)
	{
	}
}
