/*
 * Screen listing receiving addresses. onResume calls onRefresh, so the list loads on first show
 * and reloads on every return to the screen. onRefresh resets pageIndex and builds the list
 * request, and requestAddresses posts it with an AddressListResponseHandler after showing the
 * loading indicator. The add button opens an EditAddressDialog in add mode, with a
 * DialogDismissRefreshListener attached.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.abmine.control.SilderListView;
import com.abmine.util.NetUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.client.AddressB;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;

import java.util.ArrayList;

public class ReceivingAddressA extends Activity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

	private TextView addButton;
	private SilderListView listView;
	AddressListAdapter adapter;
	SwipeRefreshLayout refreshLayout;
	
	private ArrayList<AddressB.ReList> addresses = new ArrayList<AddressB.ReList>();
	/**
	 * Reset to 0 on every refresh.
	 */
	int pageIndex = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dyb_3_address);
		
		addButton = (TextView) findViewById(R.id.addAddress);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		refreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
				R.color.holo_green_light, R.color.holo_orange_light,
				R.color.holo_red_light);
		refreshLayout.setOnRefreshListener(this);
		
		listView = (SilderListView) findViewById(R.id.listView);
		addButton.setOnClickListener(this);
		findViewById(R.id.back_lay).setOnClickListener(this);
		adapter = new AddressListAdapter(this);
		listView.setAdapter(adapter);
	}
	
	private void requestAddresses(RequestParams params, String url) {
		// A finishing activity starts no request.
		if (this == null || isFinishing()) {
			return;
		}
		if (!NetUtil.isNetworkAvailable(this)) {
			DybApplication.showToast(this, "网络连接失败");
			return;
		}
		// Stops the swipe spinner, since the DybApplication loading indicator shown next covers
		// the request.
		if (refreshLayout.isShown()) {
			refreshLayout.setRefreshing(false);
		}
		DybApplication.showLoading(this, null,
				"正在加载数据...");
		DybApplication
				.getInstance2()
				.getHttpClient()
				.post(this, url,
						params, responseHandler);
	}
	@Override
	public void onRefresh() {
		RequestParams params = ApiRequests.getInstance()
				.createAddressListParams();
		String url = ApiRequests.getInstance().getAddressListUrl(); 
		pageIndex = 0;
		requestAddresses(params, url);
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_lay:
			finish();
			break;
		case R.id.addAddress:
			final EditAddressDialog dialog = new EditAddressDialog(ReceivingAddressA.this, R.style.dialog);
			// The listener is attached before show.
			dialog.setListener(new DialogDismissRefreshListener(this, dialog));
			dialog.show();
			break;
		}
	}

	@Override
	protected void onResume() {
		// Also covers the first load, since onCreate starts none.
		onRefresh();
		super.onResume();
	}
	/**
	 * Built at construction with this activity and reused for every list request.
	 */
	public JsonHttpResponseHandler responseHandler = new AddressListResponseHandler(
			this);

}
