/*
 * Screen titled "我的油卷" that lists vouchers. initViews finds the views, sets a VoucherListAdapter
 * on the list and starts the first load. That first load and each swipe refresh go through
 * onRefresh to loadOilVolumes, which posts the find-voucher request with the
 * OilVolumeRefreshHandler built for this activity. Other clicks close the screen, open HelpA, or
 * show and hide the list.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.abmine.util.NetUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;

/**
 * 我的油卷
 */
public class MyOilVolumeA extends Activity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

	SwipeRefreshLayout refreshLayout;
	ListView listView;
	TextView noDataNotice;

	VoucherListAdapter adapter;
	TextView oilVolumeNum;
	private ImageView helpButton;
	
	private void initViews() {
		((TextView) findViewById(R.id.tV_top_title)).setText("我的油卷");
		findViewById(R.id.title).setBackgroundColor(
				getResources().getColor(R.color.cl_Red));
		
		oilVolumeNum = (TextView) findViewById(R.id.oilVolumeNum);
		noDataNotice = (TextView) findViewById(R.id.noDataNotf);
		helpButton = (ImageView) findViewById(R.id.help);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		refreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
				R.color.holo_green_light, R.color.holo_orange_light,
				R.color.holo_red_light);
		refreshLayout.setOnRefreshListener(this);

		listView = (ListView) findViewById(R.id.listView);
		
		adapter = new VoucherListAdapter(this);
		listView.setAdapter(adapter);

		findViewById(R.id.back_lay).setOnClickListener(this);
		findViewById(R.id.hide).setOnClickListener(this);
		helpButton.setOnClickListener(this);

		// The first load starts only after the adapter is set.
		onRefresh();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dyb_3_oil);
		initViews();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_lay:
			finish();
			break;
		case R.id.help:
			Intent intent = new Intent(this, HelpA.class);
			startActivity(intent);
			break;
		case R.id.hide:
			if (listView.isShown()) {
				// INVISIBLE keeps the list's space in the layout, so other views do not move.
				listView.setVisibility(View.INVISIBLE);
			} else {
				listView.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
	}
	
	private void loadOilVolumes() {
		// A finishing activity starts no request.
		if (this == null || isFinishing()) {
			return;
		}
		if (!NetUtil.isNetworkAvailable(this)) {
			DybApplication.showToast(this, "网络连接失败");
			// Stops the swipe spinner when offline, since no reply will come to stop it.
			if (refreshLayout.isShown()) {
				refreshLayout.setRefreshing(false);
			}
			return;
		}
		if (refreshLayout.isShown()) {
			// The spinner is turned on here, so the first load from initViews shows it too.
			refreshLayout.setRefreshing(true);
		}
		RequestParams requestParams = ApiRequests.getInstance()
				.createFindVoucherParams();
		DybApplication
				.getInstance2()
				.getHttpClient()
				.post(this, ApiRequests.getInstance().getFindVoucherUrl(),
						requestParams, responseHandler);
	}
	
	@Override
	public void onRefresh() {
		loadOilVolumes();
	}
	/**
	 * Built at construction with this activity and reused for every refresh.
	 */
	public JsonHttpResponseHandler responseHandler = new OilVolumeRefreshHandler(
			this);
}
