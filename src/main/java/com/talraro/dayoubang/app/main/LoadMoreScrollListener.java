/*
 * Implements load-more paging for MainA's list. onScroll records the last visible row's index.
 * When scrolling stops on the adapter's final row, the next page is requested with the current
 * filters, or a no-more-content toast is shown.
 */
package com.talraro.dayoubang.app.main;

import android.widget.AbsListView;

import com.talraro.dayoubang.constant.DybApplication;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	final MainA activity;

	LoadMoreScrollListener(MainA mainA) {
		activity = mainA;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Example: first visible 10 with 6 rows visible gives 15.
		activity.loadedCount = (firstVisibleItem + visibleItemCount) - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// scrollState 0 is idle; with 16 products this fires only when loadedCount is 15.
		if (scrollState == 0 && activity.loadedCount == activity.productAdapter.getCount() - 1) {

			if (activity.pageStep < activity.pageIndex) {
				activity.swipeLayout.setRefreshing(true);
				activity.loadProducts(activity.searchKeyword, activity.area, activity.pageStep + 1, activity.sortType);
			} else {
				DybApplication.showToast(activity, "已没有更多内容");
			}
		}
	}
}
