/*
 * Handles the action button on a refund row and chooses by the adapter's status code. Code 3 opens
 * a dialog whose submission RefundReasonChosenListener handles. Code 4 starts a refund through
 * RefundManager. Code 6 does nothing.
 */
package com.talraro.dayoubang.app.frg_2.distribution;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.app.fragment.distribution.PeopleSelectDialog;
import com.talraro.dayoubang.been.distribution.ReturnListB;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;

class RefundButtonListener implements View.OnClickListener {

	final RefundOrderAdapter adapter;
	final ReturnListB.Bk.DataB order;

	RefundButtonListener(RefundOrderAdapter adapter,
			ReturnListB.Bk.DataB order) {
		super();
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View view) {
		if ("3".equals(adapter.statusCode)) { // 上门取货
			PeopleSelectDialog dialog = new PeopleSelectDialog(adapter.fragment.getActivity(), R.style.dialog);
			dialog.setListener(new RefundReasonChosenListener(this,dialog));
			dialog.show();
		} else{ 
			if("4".equals(adapter.statusCode)){//退款
				// RefundManager dismisses this loading indicator on its paths that end in an error
				// toast.
				DybApplication.showLoading(adapter.fragment.getActivity(), null, "\u6b63\u5728\u5904\u7406\uff0c\u8bf7\u7a0d\u540e...");
				// An order whose pay type is null or lacks the marker text goes to a server
				// endpoint as a plain form post. Any other order goes through the signed request
				// in submitRefund.
				if(order == null || order.getPayType() == null || !order.getPayType().contains("\u7f51\u94f6")){
					
					RequestParams paramsUse = ApiRequests.getInstance().createTimePayReturnParams(order.getRefundId(), order.getVersion());
					String urlUse = ApiRequests.getInstance().getRefundCashDeliveryUrl();
					RefundManager.getInstance(adapter.fragment).sendRequest(paramsUse, urlUse);
					
				}else{
					RefundManager.getInstance(adapter.fragment).submitRefund(adapter.fragment, order);
				}
			} else 	if("6".equals(adapter.statusCode)){//已退货退款
			}
			
		}
		
	}
}
