/*
 * Shows the trade number and trade name of the trade model that CacheManager finds through the
 * runtime-cache key "r_trade_info". If no model is found, it shows a "参数错误" toast and calls
 * AppManager.getInstance().finishCurrent() instead of filling the views.
 */
package com.dorrafen.www.paymentcenter.payment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dorrafen.www.data.model.TradeInfoResponseModel;
import com.dorrafen.www.paymentcenter.AppContext;
import com.dorrafen.www.paymentcenter.R;
import com.dorrafen.www.paymentcenter.cache.CacheManager;
import com.dorrafen.www.paymentcenter.frameworks.app.BaseHalfActivity;
import com.dorrafen.www.paymentcenter.frameworks.widget.PaymentCenterBarItem;
import com.yj.www.frameworks.app.AppManager;

/**
 * 展示交易详情
 */
public class TradeDetailActivity extends BaseHalfActivity {
    /**
     * Passes no extras, so a caller must store the trade info in the runtime cache and
     * CacheManager before launching.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, TradeDetailActivity.class));
    }

    TextView mOrderDetailTv;
    PaymentCenterBarItem mOrderNoPcbi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paymentcenter_payment_tradedetail_activity);
        mOrderDetailTv = findView(R.id.paymentcenter_payment_tradedetail_activity_orderDetail_tv);
        mOrderNoPcbi = findView(R.id.paymentcenter_payment_tradedetail_activity_orderNo_pcbi);
        String fromRuntimeCache = (String) AppContext.getFromRuntimeCache("r_trade_info");
        TradeInfoResponseModel tradeInfoResponseModel = CacheManager.getTradeInfoCache().get(fromRuntimeCache);
        // A missing runtime-cache entry and a cache miss both end here, since either one leaves
        // the model null.
        if (null == tradeInfoResponseModel) {
            toast("参数错误");
            AppManager.getInstance().finishCurrent();
        } else {
            mOrderNoPcbi.setRightText(tradeInfoResponseModel.getTradeNo());
            mOrderDetailTv.setText(tradeInfoResponseModel.getTradeName());
        }
    }
}
