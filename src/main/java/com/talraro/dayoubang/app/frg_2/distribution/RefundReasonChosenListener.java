/*
 * Receives the fields entered in the pickup dialog. It builds the pickup request from them plus
 * the row order's refund id, version and call phone. It sends the request through the row's
 * adapter and closes the dialog if it is still showing.
 */
package com.talraro.dayoubang.app.frg_2.distribution;

import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.app.fragment.distribution.OnSubmitListener;
import com.talraro.dayoubang.app.fragment.distribution.PeopleSelectDialog;
import com.talraro.dayoubang.constant.ApiRequests;

class RefundReasonChosenListener implements OnSubmitListener {

	final RefundButtonListener parent;
	private final PeopleSelectDialog dialog;

	RefundReasonChosenListener(RefundButtonListener parent,
			PeopleSelectDialog dialog) {
		super();
		this.parent = parent;
		this.dialog = dialog;
	}
	
	@Override
	public void onSubmit(String refundReason, String phoneNum,
			String billsNo, String optionRemarks) {
		RequestParams requestParams = ApiRequests
				.getInstance().createGetGoodsParams(
						parent.order.getRefundId(), 
						parent.order.getVersion(),
						refundReason, billsNo,
						phoneNum, optionRemarks,
						parent.order.getCallPhone());
		
		String url = ApiRequests.getInstance().getRefundGoodsUrl();
		// The reply goes to the adapter's RefundJsonResponseHandler, which reloads the list on
		// success code 10000.
		parent.adapter.sendRequest(requestParams, url);
		if(dialog != null && dialog.isShowing()){
			dialog.dismiss(); 
		}
	}
}
