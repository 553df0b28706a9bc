package com.talraro.dayoubang.app.fragment.distribution;

import android.widget.AbsListView;

import com.talraro.dayoubang.constant.DybApplication;

/**
 * Loads the next page of the current tab once its list stops with the last row in view.
 */
class DisListScrollListener implements AbsListView.OnScrollListener
{
	final DisMainF	fragment;
	
	DisListScrollListener(DisMainF fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == fragment.adapters.get(fragment.currentTab).getCount() - 1)
		{
			// pageIndex is the last page loaded and page the number of pages.
			if (fragment.pageIndex < fragment.page)
			{
				fragment.refreshLayouts.get(fragment.currentTab).setRefreshing(true);
				DisOrderLoader.getInstance(fragment.getActivity()).loadOrders(true, fragment.refreshLayouts, fragment.currentTab, "",
						fragment.pageIndex + 1, fragment.startDate, fragment.endDate, fragment.status);
			}
			else
				DybApplication.showToast(fragment.getActivity(), "已没有更多内容");
		}
	}
}
