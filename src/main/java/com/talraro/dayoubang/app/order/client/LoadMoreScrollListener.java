/*
 * Handles paging for MyOrderF's order lists. Scrolling records the last visible row. When
 * scrolling stops on the last row of the current tab's adapter, it requests the next page, or
 * reports that no more pages remain.
 */
package com.talraro.dayoubang.app.order.client;

import android.widget.AbsListView;

import com.talraro.dayoubang.constant.DybApplication;

class LoadMoreScrollListener implements AbsListView.OnScrollListener
{
    final MyOrderF fragment;

    LoadMoreScrollListener(MyOrderF orderF)
    {
        fragment = orderF;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // Example: first row 10 with 5 rows visible gives 14, which matches the last index of a
        // 15-row adapter.
        fragment.lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        OrderListAdapter adapter = fragment.listAdapters.get(fragment.currentTab);
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && fragment.lastVisibleItem == adapter.getCount() - 1)
        {
            if (fragment.currentPage < fragment.totalPages)
            {
                fragment.refreshLayouts.get(fragment.currentTab).setRefreshing(true);
                // The stored filters are reused, so the next page continues the same query.
                fragment.loadOrders(fragment.keyword, "" + fragment.statusFilter, fragment.currentPage + 1, fragment.startDate, fragment.endDate, fragment.accountId);
            }
            else
            {
                DybApplication.showToast(fragment.getActivity(), "已没有更多内容");
            }
        }
    }
}
