package com.talraro.dayoubang.app.frg_0.client;

import android.widget.AbsListView;

import com.talraro.dayoubang.constant.DybApplication;

/**
 * Loads the next page of results once the list settles with its last row visible.
 */
class ResultScrollListener implements AbsListView.OnScrollListener {

	final SearchA owner;

	ResultScrollListener(SearchA owner) {
		this.owner = owner;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		owner.itemCount = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// startPage is the page shown last, pageOffset the number of pages
		if (scrollState == SCROLL_STATE_IDLE && owner.itemCount == owner.resultAdapter.getCount() - 1) {
			if (owner.startPage < owner.pageOffset) {
				owner.requestSearch(owner.keyword, owner.areaId, owner.startPage + 1, owner.sortKey, owner.sortValue, owner.filterValue);
			} else {
				DybApplication.showToast(owner, "已没有更多内容");
			}
		}
	}
}
