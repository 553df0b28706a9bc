/*
 * Screen showing the distributor's basic information, a station name and a phone number. onCreate
 * binds the views and then sends one request, whose reply goes to a MyInformationHandler given
 * this activity. The data is not reloaded on resume. The back row closes the screen.
 */
package com.talraro.dayoubang.app.frg_3.distribution;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.abmine.util.NetUtil;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.distribution.DisMyInformationB;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;

import java.util.ArrayList;

/**
 * 基本信息
 */
public class DisMyInformationA extends Activity implements View.OnClickListener {

    ArrayList<DisMyInformationB> infos = new ArrayList<DisMyInformationB>();
    TextView stationNameView, phoneView;

    /**
     * 获取界面控件
     */
    private void initViews() {
        stationNameView = ((TextView) findViewById(R.id.stationName));
        phoneView = ((TextView) findViewById(R.id.phoneNum));
        findViewById(R.id.back_lay).setOnClickListener(this);
    }

    /**
     * 获取信息
     */
    private void loadInfo() {
        // No request is sent while the activity is finishing; when offline, only a toast is shown.
        if (this != null && !this.isFinishing()) {
            if (!NetUtil.isNetworkAvailable(this)) {
                DybApplication.showToast(this, "网络连接失败");
            } else {
                DybApplication.showLoading(this, null, "正在获取数据，请稍后...");
                final RequestParams argsParams = ApiRequests.getInstance().createDistributionShowParams();
                DybApplication.getInstance2().getHttpClient().post(this, ApiRequests.getInstance().getDistributionShowUrl(), argsParams, new MyInformationHandler(this));
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back_lay:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dyb_8_my_info);
        // Runs before loadInfo, so the text view fields are set before any reply can arrive.
        initViews();
        loadInfo();
    }
}
