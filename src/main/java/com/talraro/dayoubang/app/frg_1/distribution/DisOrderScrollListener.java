/*
 * Drives load-more paging for DisOrderManagerF's order list by tracking the last visible row and
 * asking for the next page when scrolling stops at the end.
 */
package com.talraro.dayoubang.app.frg_1.distribution;

import android.widget.AbsListView;

import com.talraro.dayoubang.constant.DybApplication;

class DisOrderScrollListener implements AbsListView.OnScrollListener {
    final DisOrderManagerF manager;

    DisOrderScrollListener(DisOrderManagerF manager) {
        this.manager = manager;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Index of the last visible row: first 5 with 6 visible gives 10.
        manager.orderCount = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && manager.orderCount == manager.orderAdapter.getCount() - 1) {
            // pageCount is the last loaded page and page the total, both set by
            // DisOrderListResponseHandler; status filter 0 sends an empty status string.
            if (manager.pageCount < manager.page) {
                //显示加载数据
                manager.swipeLayout.setRefreshing(true);
                if (manager.statusFilter == 0) {
                    manager.loadOrders(manager.keyword, manager.pageCount + 1, manager.startDate, manager.endDate, "");
                } else
                    manager.loadOrders(manager.keyword, manager.pageCount + 1, manager.startDate, manager.endDate, manager.statusFilter + "");
            } else
                DybApplication.showToast(manager.getActivity(), "已没有更多内容");
        }
    }
}
