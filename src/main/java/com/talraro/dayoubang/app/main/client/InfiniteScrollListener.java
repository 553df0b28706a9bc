package com.talraro.dayoubang.app.main.client;

import android.widget.AbsListView;

import com.talraro.dayoubang.constant.DybApplication;

class InfiniteScrollListener implements AbsListView.OnScrollListener {
    final MainF owner;

    InfiniteScrollListener(final MainF paramFragment1) {
        this.owner = paramFragment1;
    }

    @Override
    public void onScroll(AbsListView paramAbsListView, int paramInt1,
                         int paramInt2, int paramInt3) {
        // index of the last visible item
        this.owner.loadedItems = (-1 + (paramInt1 + paramInt2));
    }

    @Override
    public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
        // once scrolling stops at the last item, load the next page if there is one
        if ((paramInt == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) && (this.owner.loadedItems == -1 + this.owner.adapter.getCount())) {
            // startIndex holds the total page count that RefreshResponseHandler works out.
            if (this.owner.pageNo < this.owner.startIndex) {
                this.owner.swipeLayout.setRefreshing(true);
                // Requests the next page number and shows the refresh spinner until the response
                // handler stops it.
                this.owner.loadFilteredList(this.owner.keyword, this.owner.cityId, 1 + this.owner.pageNo, this.owner.sortColumn);
            } else {
                DybApplication.showToast(this.owner.getActivity(), "已没有更多内容");
            }
        }
    }
}
