/*
 * Implements load-more for the tab lists. Scrolling records the last visible row index on the
 * fragment. When scrolling stops on the adapter's final row, it requests the next page, or shows a
 * toast if no page remains.
 */
package com.talraro.dayoubang.app.frg_2.distribution;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.talraro.dayoubang.app.fragment.distribution.DisOrderLoader;
import com.talraro.dayoubang.constant.DybApplication;

class LoadMoreScrollListener implements OnScrollListener {

	final DisSingleManagementF fragment;

	LoadMoreScrollListener(DisSingleManagementF fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Example: first visible index 5 with 6 rows visible gives a last index of 10.
		fragment.lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 滚动停止
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			// 如果是最后一条，则加载更多
			if (fragment.lastVisibleItem == (fragment.adapters.get(fragment.currentTab)).getCount() - 1) {
				if (fragment.currentPage < fragment.totalPages) {
					// Shows the spinner while the next page loads. currentPage itself is advanced
					// only by the callback once the page arrives.
					fragment.refreshLayouts.get(fragment.currentTab).setRefreshing(true);
					DisOrderLoader.getInstance(fragment.getActivity()).loadOrders(true, fragment.refreshLayouts, fragment.currentTab,
							"", fragment.currentPage + 1, fragment.keyword, fragment.statusCode);
				} else {
					DybApplication.showToast(fragment.getActivity(), "\u5df2\u6ca1\u6709\u66f4\u591a\u5185\u5bb9");
				}
			}
		}
	}
}
