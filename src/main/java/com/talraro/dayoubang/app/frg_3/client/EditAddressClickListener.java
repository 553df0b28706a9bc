/*
 * Sends the set-default request for one address row. It stores the params and URL on the adapter,
 * the URL in placeholderText, and then calls loadAddresses with them.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.view.View;

import com.talraro.dayoubang.been.client.AddressB;
import com.talraro.dayoubang.constant.ApiRequests;

class EditAddressClickListener implements View.OnClickListener {
	
	final AddressB.ReList address;
	AddressListAdapter adapter;
	
	EditAddressClickListener(AddressListAdapter adapter, final AddressB.ReList address) {
		this.adapter = adapter;
		this.address = address;
	}

	@Override
	public void onClick(View v) {
		// Index 1 makes AddressAdapterResponseHandler skip parsing the returned data.
		adapter.clickedIndex = 1;
		adapter.requestParams = ApiRequests.getInstance()
				.createAddressSetDefaultParams(address.getId(), address.getVersion());
		adapter.placeholderText = ApiRequests.getInstance().getAddressSetDefaultUrl();
		adapter.loadAddresses(adapter.requestParams, adapter.placeholderText);
	}

}
