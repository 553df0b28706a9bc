/*
 * Screen that lists delivery members with pull-to-refresh and lets the user add one. onResume
 * calls onRefresh, so the list is requested on first display and again each time the screen
 * returns to the front; the swipe gesture triggers the same request. The add button opens a
 * DistributionMemberDialog whose save callback is a RefreshConfirmListener built from this
 * activity and the dialog. Replies go to a DistributionListHandler that is given this activity.
 */
package com.talraro.dayoubang.app.frg_3.distribution;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.abmine.util.NetUtil;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.distribution.DistributionMemberB;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;

import java.util.ArrayList;

public class DisManagementA extends Activity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    SwipeRefreshLayout swipeRefresh;
    DistributionAdapter adapter;
    ArrayList<DistributionMemberB.LsitBk> members = new ArrayList<DistributionMemberB.LsitBk>();
    private ListView listView;

    /**
     * 初始化视图--查找控件
     */
    private void initViews() {
        ((TextView) findViewById(R.id.tV_top_title)).setText("配送员管理");
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeRefresh.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefresh.setOnRefreshListener(this);
        listView = (ListView) findViewById(R.id.listView);
        findViewById(R.id.back_lay).setOnClickListener(this);
        findViewById(R.id.addDistribution).setOnClickListener(this);
        adapter = new DistributionAdapter(this);
        listView.setAdapter(adapter);
    }

    /**
     * When offline, only a toast is shown and no request is sent.
     */
    private void loadMembers() {
        if (!NetUtil.isNetworkAvailable(this)) {
            DybApplication.showToast(this, "网络连接失败");
        } else {
            // The swipe spinner is stopped before the loading dialog opens, so only one progress
            // indicator shows while the request runs.
            if (swipeRefresh.isShown()) swipeRefresh.setRefreshing(false);
            DybApplication.showLoading(this, null, "正在加载数据...");
            final RequestParams argsParams = ApiRequests.getInstance().createDeliveryListParams();
            DybApplication.getInstance2().getHttpClient().post(this, ApiRequests.getInstance().getDeliveryListUrl(), argsParams, new DistributionListHandler(this));
        }
    }

    @Override
    public void onRefresh() {
        loadMembers();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_lay:
                finish();
                break;

            case R.id.addDistribution:
                final DistributionMemberDialog dialog = new DistributionMemberDialog(DisManagementA.this, R.style.dialog);
                // The dialog is built with the add-mode constructor, so it opens with empty inputs
                // and the add title.
                dialog.setSaveListener(new RefreshConfirmListener(this, dialog));
                dialog.show();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dyb_8_distribution);
        // initViews must run before the first onRefresh, because loadMembers uses swipeRefresh;
        // onCreate comes before onResume, which keeps that order.
        initViews();
    }

    @Override
    protected void onResume() {
        onRefresh();
        super.onResume();
    }

}
