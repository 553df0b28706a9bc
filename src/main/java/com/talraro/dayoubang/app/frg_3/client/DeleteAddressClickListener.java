/*
 * Delete action for one address row. It refuses when isDefault is the string "true"; otherwise it
 * builds the delete params and URL and hands both to adapter.loadAddresses.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.been.client.AddressB;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;

class DeleteAddressClickListener implements View.OnClickListener {
	
	final AddressB.ReList address;
	AddressListAdapter adapter;
	
	DeleteAddressClickListener(AddressListAdapter adapter, final AddressB.ReList address) {
		this.adapter = adapter;
		this.address = address;
	}

	@Override
	public void onClick(View v) {
		
		// This is a string comparison, so any other value, including null, allows the delete.
		if ("true".equals(address.getIsDefault())) {
			DybApplication.showToast(adapter.activity, "默认地址不能被删除");
			return;
		}
		RequestParams params = ApiRequests.getInstance().createAddressDeleteParams(address.getId());
		String url = ApiRequests.getInstance().getAddressDeleteUrl();
		adapter.loadAddresses(params, url);
	}

}
