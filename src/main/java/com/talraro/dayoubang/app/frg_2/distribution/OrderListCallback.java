/*
 * Receives refund list results and applies them to the views of fragment.currentTab. A non-empty
 * page either replaces the accumulated list (page 1) or extends it. It then hands a copy to the
 * adapter with the current status code and updates the paging fields. An empty or null page clears
 * the adapter and shows the empty-state text.
 */
package com.talraro.dayoubang.app.frg_2.distribution;

import android.view.View;

import com.talraro.dayoubang.app.fragment.distribution.ReturnListCallback;
import com.talraro.dayoubang.been.distribution.ReturnListB;

import java.util.ArrayList;

class OrderListCallback implements ReturnListCallback {

	final DisSingleManagementF fragment;

	OrderListCallback(DisSingleManagementF fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(ReturnListB.Bk returnListB) {
		ArrayList<ReturnListB.Bk.DataB> refunds = returnListB.getData();
		if (refunds != null && refunds.size() > 0) {
			(fragment.emptyViews.get(fragment.currentTab)).setVisibility(View.GONE);
			if (fragment.refundItems != null && refunds != null) {
				// Page 1 comes from a refresh, tab switch or resume, and it starts the list over.
				if (1 == returnListB.getPage()) {
					fragment.refundItems.clear();
					fragment.refundItems.addAll(refunds);
				} else {
					// A later page is appended only if it is beyond the page already held, so a
					// second delivery of the same page adds nothing.
					if (fragment.currentPage < returnListB.getPage()) {
						fragment.refundItems.addAll(refunds);
					}
				}
				if (fragment.refundItems != null) {
					(fragment.adapters.get(fragment.currentTab)).setOrders(new ArrayList<ReturnListB.Bk.DataB>(
							fragment.refundItems), fragment.statusCode);
					(fragment.adapters.get(fragment.currentTab)).notifyDataSetChanged();

					fragment.currentPage = returnListB.getPage();
					// Total pages is count over page size rounded up. Count 25 with page size 10
					// gives 25 / 10 = 2 with remainder 5, so 3 pages. A count of 10 or less gives
					// 1.
					int total = returnListB.getCount();
					int pageSize = returnListB.getPageSize();
					if (total <= pageSize) {
						fragment.totalPages = 1;
					} else {
						fragment.totalPages = total / pageSize;
						if (pageSize != 0) {
							int left = total % pageSize;
							if (left > 0) {
								fragment.totalPages++;
							}
						}
					}
				}
			}
		} else {
			(fragment.adapters.get(fragment.currentTab)).setOrders(new ArrayList<ReturnListB.Bk.DataB>(),
					fragment.statusCode);
			(fragment.adapters.get(fragment.currentTab)).notifyDataSetChanged();

			(fragment.emptyViews.get(fragment.currentTab)).setVisibility(View.VISIBLE);
			(fragment.emptyViews.get(fragment.currentTab)).setText("\u6682\u65e0\u9000\u5355\u6570\u636e");
		}
	}

	@Override
	public void onFailure(String msg) {
	}
}
