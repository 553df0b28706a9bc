/*
 * Drives paging of the main list. onScroll records the index of the last visible row in the
 * owner's loadedItems. When scrolling settles on the adapter's final row, the next page is
 * requested if pageNo is below startIndex, which RefreshResponseHandler sets to the page count.
 */
package com.talraro.dayoubang.app.main.client;

import android.widget.AbsListView;

import com.talraro.dayoubang.constant.DybApplication;

class InfiniteScrollListener implements AbsListView.OnScrollListener {
    final MainF owner;

    InfiniteScrollListener(final MainF fragment) {
        this.owner = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // index of the last visible item
        this.owner.loadedItems = (-1 + (firstVisibleItem + visibleItemCount));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // once scrolling stops at the last item, load the next page if there is one
        if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) && (this.owner.loadedItems == -1 + this.owner.adapter.getCount())) {
            // Example: pageNo 2 with startIndex 3 loads page 3 with the spinner on; at pageNo 3 a
            // toast is shown instead.
            if (this.owner.pageNo < this.owner.startIndex) {
                this.owner.swipeLayout.setRefreshing(true);
                this.owner.loadFilteredList(this.owner.keyword, this.owner.cityId, 1 + this.owner.pageNo, this.owner.sortColumn);
            } else {
                DybApplication.showToast(this.owner.getActivity(), "已没有更多内容");
            }
        }
    }
}
