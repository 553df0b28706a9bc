/*
 * Submits a payment request and then polls the trade status until it settles, reporting progress
 * through optional listener callbacks. pay() sends the request; on a success result code it stores
 * the trade number and calls loadTradeInfoAfterPay. That method queries the trade info and, when
 * the query stops, either schedules another query 2000 ms later through MyHandler or reports the
 * final outcome. mReloadTimes and mTradeInfo carry state across these repeated queries. Listeners
 * must be set before pay() to receive its callbacks.
 */
package com.dorrafen.www.paymentcenter.payment.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.BaseResponseModel;
import com.dorrafen.www.data.framework.model.ResultCodeEnum;
import com.dorrafen.www.data.framework.request.DefaultErrorListener;
import com.dorrafen.www.data.model.TradeInfoResponseModel;
import com.dorrafen.www.data.request.PayRequest;
import com.dorrafen.www.data.request.QueryTradeInfoRequest;
import com.dorrafen.www.paymentcenter.model.TradeStatusEnum;
import com.yj.www.frameworks.util.Logger;
import com.yj.www.frameworks.request.OnRequestStartListener;
import com.yj.www.frameworks.request.OnRequestStopListener;
import com.yj.www.frameworks.request.RequestManager;

import java.lang.ref.WeakReference;

public class PayUtil {

    static final Logger log = new Logger(PayUtil.class);
    /**
     * Number of finished queries after which a trade still in WAIT_DEDUCT_NOTIFY is reported as in
     * process through onPaySuccess instead of being polled again.
     */
    final int maxRetryCount;
    /**
     * Incremented once per finished query and read against maxRetryCount.
     */
    int mReloadTimes = 0;
    /**
     * Set only after pay() gets a success result; the trade query is keyed by it.
     */
    String mTradeNo;
    /**
     * Holds the last query response with an EXECUTE_SUCCESS code; a failed response leaves the
     * earlier value in place.
     */
    TradeInfoResponseModel mTradeInfo;
    private Activity mContext;
    /**
     * The in-flight requests are cancelled before being replaced, so at most one of each kind is
     * outstanding at a time.
     */
    private PayRequest mPayRequest;
    private QueryTradeInfoRequest mQueryTradeInfoRequest;
    /**
     * Handler() binds to the Looper of the constructing thread, so PayUtil must be created on a
     * thread that has one, such as the main thread.
     */
    MyHandler myHandler = new MyHandler(this, this);
    /**
     * Any message delivered to this handler starts a new trade query, provided the referenced
     * PayUtil is still reachable; otherwise the message is ignored.
     */
    class MyHandler extends  Handler
    {
        private final WeakReference<PayUtil> payUtilWeakReference;
        public MyHandler(PayUtil outer, PayUtil payUtilWeakReference)
        {
            this.payUtilWeakReference = new WeakReference<PayUtil>(payUtilWeakReference);
        }
        @Override
        public void handleMessage(Message msg) {
            if(payUtilWeakReference.get()!=null)
                payUtilWeakReference.get().loadTradeInfoAfterPay();
        }
    }

    public PayUtil(Activity context, int maxRetryCount) {
        this.mContext = context;
        this.maxRetryCount = maxRetryCount;
    }

    /**
     * 查询订单信息
     */
    final void loadTradeInfoAfterPay() {
        // Cancelling the previous query first means only the newest query's stop listener drives
        // the next polling step.
        try {
            if (mQueryTradeInfoRequest != null) {
                mQueryTradeInfoRequest.cancel();
                mQueryTradeInfoRequest = null;
            }
            mQueryTradeInfoRequest = QueryTradeInfoRequest.create(mTradeNo, new Response.Listener<TradeInfoResponseModel>() {
                @Override
                public void onResponse(TradeInfoResponseModel response) {
                    // A null or non-success response is only logged, so the stop listener then
                    // sees the previous mTradeInfo or null.
                    if (response != null && ResultCodeEnum.EXECUTE_SUCCESS.toString().equals(response.getResultCode())) {
                        mTradeInfo = response;
                    } else {
                        log.warn("查询订单状态失败");
                    }
                }
            }, new DefaultErrorListener(mContext) {
                // Only logs; unlike the error listener in pay(), it does not call
                // super.onErrorResponse.
                public void onErrorResponse(VolleyError vError) {
                    log.error(vError);
                }
            });
            mQueryTradeInfoRequest.setOnRequestStopListener(new OnRequestStopListener() {
                @Override
                public void onRequestStop() {
                    mReloadTimes++;

                    // onPaying receives the current trade info on every stop where one exists,
                    // including the stop that ends polling.
                    if (onPayingListener != null && mTradeInfo != null) {
                        onPayingListener.onPaying(mTradeInfo);
                    }

                    //尚无订单信息或状态为WAIT_DEDUCT_NOTIFY时，要继续查询
                    if (mTradeInfo == null || "WAIT_DEDUCT_NOTIFY".equals(mTradeInfo.getTradeStatus())) {
                        // With maxRetryCount 5 and the status staying WAIT_DEDUCT_NOTIFY, stops 1
                        // to 4 reschedule and stop 5 reports "交易处理中". If mTradeInfo is still
                        // null at that point, the trade is reported as failed instead.
                        if (mReloadTimes >= maxRetryCount) {
                            if (mTradeInfo == null) {
                                if (onPayFailureListener != null) {
                                    onPayFailureListener.onPayFailure("未知原因");
                                }
                                if (onPayStopListener != null) {
                                    onPayStopListener.onPayStop();
                                }
                            } else if (onPaySuccessListener != null) {
                                onPaySuccessListener.onPaySuccess("交易处理中");
                            }
                        } else {
                            // Message.obtain sets myHandler as the target, so 2000 ms later
                            // handleMessage calls loadTradeInfoAfterPay again.
                            Message message =  Message.obtain(myHandler);
                            myHandler.sendMessageDelayed(message, 2000);
                        }
                        // Returning here skips the status handling below, so onPayStop is
                        // called on this path only when no trade info was obtained.
                        return;
                    }

                    try {
                        // valueOf throws for a null status or a name that is not in
                        // TradeStatusEnum; the catch block reports such cases as "未知原因".
                        final TradeStatusEnum tradeStatus = TradeStatusEnum.valueOf(mTradeInfo.getTradeStatus());
                        if (tradeStatus == null) {
                            throw new IllegalStateException();
                        } else {
                            // Both TRADE_CLOSED and TRADE_FINISHED go to onPaySuccess with the
                            // enum's message; every other status goes to onPayFailure.
                            if (TradeStatusEnum.TRADE_CLOSED == tradeStatus || TradeStatusEnum.TRADE_FINISHED == tradeStatus) {
                                if (onPaySuccessListener != null) {
                                    onPaySuccessListener.onPaySuccess(tradeStatus.getMessage());
                                }
                            } else {
                                if (onPayFailureListener != null) {
                                    onPayFailureListener.onPayFailure(tradeStatus.getMessage());
                                }
                            }
                        }
                    } catch (Exception e) {
                        if (onPayFailureListener != null) {
                            onPayFailureListener.onPayFailure("未知原因");
                        }
                    } finally {
                        // The finally block makes onPayStop follow every final outcome, whether
                        // success, failure or unknown status.
                        if (onPayStopListener != null) {
                            onPayStopListener.onPayStop();
                        }
                    }
                }
            });
            // The request is queued with this class as its tag.
            RequestManager.addRequest(mQueryTradeInfoRequest, getClass());
        } catch (RequestNetworkException re) {
            log.error(re);
        }
    }

    /**
     * 支付接口
     *
     * @param requestNo    商户请求号
     * @param tradeNo      交易编号
     * @param pactNo       绑卡支付需要传预下单绑卡返回的卡号
     * @param payMode      支付式
     * @param bankCode     银行码
     * @param cardNo       银行卡号
     * @param extra        扩展信息
     */
    public void pay(final String requestNo, final String tradeNo, final String pactNo, final String payMode, final String bankCode, final String cardNo, String extra) {
        try {
            // Cancelling an earlier payment request keeps a second pay() call from producing two
            // sets of callbacks.
            if (mPayRequest != null) {
                mPayRequest.cancel();
                mPayRequest = null;
            }

            // The boolean passed after extra is true exactly when pactNo is non-empty, marking a
            // payment with a bound card.
            mPayRequest = PayRequest.create(requestNo, tradeNo, pactNo, payMode, bankCode, cardNo, extra,!TextUtils.isEmpty(pactNo), new Response.Listener<BaseResponseModel>() {
                @Override
                public void onResponse(BaseResponseModel response) {

                    // message stays null only for a non-null response with an EXECUTE_SUCCESS
                    // code, which selects the polling branch below.
                    String message = null;
                    if (response == null) {
                        message = "订单异常，请重试";
                    } else if (!ResultCodeEnum.EXECUTE_SUCCESS.toString().equals(response.getResultCode())) {
                        message = response.getResultMessage();
                    }

                    // On failure, onPayFailure then onPayStop are called here; on success, the
                    // final callbacks come later from the trade query's stop listener.
                    if (!TextUtils.isEmpty(message)) {
                        if (onPayFailureListener != null) {
                            onPayFailureListener.onPayFailure(message);
                        }
                        if (onPayStopListener != null) {
                            onPayStopListener.onPayStop();
                        }
                    } else {
                        // mTradeNo must be assigned before loadTradeInfoAfterPay, because the
                        // query is created from it.
                        mTradeNo = tradeNo;
                        loadTradeInfoAfterPay();
                    }
                }
            }, new DefaultErrorListener(mContext) {

                @Override
                public void onErrorResponse(VolleyError vError) {
                    // After the default handling, only onPayStop is called; no onPayFailure is
                    // sent for a network error.
                    super.onErrorResponse(vError);

                    if (onPayStopListener != null) {
                        onPayStopListener.onPayStop();
                    }
                }
            });

            // onPayStart fires only for the payment request, not for the later status queries.
            mPayRequest.setOnRequestStartListener(new OnRequestStartListener() {
                @Override
                public void onRequestStart() {
                    if (onPayStartListener != null) {
                        onPayStartListener.onPayStart();
                    }
                }
            });
            RequestManager.addRequest(mPayRequest, getClass());
        } catch (RequestNetworkException er) {
            log.error(er);
        }
    }

    /**
     * Each listener is optional; a null field simply skips that callback.
     */
    OnPayFailureListener onPayFailureListener;
    /**
     * 支付失败监听器
     */
    public interface OnPayFailureListener {
        void onPayFailure(String info);
    }

    OnPayStartListener onPayStartListener;
    /**
     * 支付开始监听器
     */
    public interface OnPayStartListener {
        void onPayStart();
    }

    OnPayStopListener onPayStopListener;
    /**
     * 支付停止监听器
     */
    public interface OnPayStopListener {
        void onPayStop();
    }

    OnPaySuccessListener onPaySuccessListener;
    /**
     * 支付成功监听器
     */
    public interface OnPaySuccessListener {
        void onPaySuccess(String info);
    }

    OnPayingListener onPayingListener;
    /**
     * 支付中监听器
     */
    public interface OnPayingListener {
        void onPaying(TradeInfoResponseModel tradeInfo);
    }

    public void setOnPayFailureListener(OnPayFailureListener onPayFailureListener) {
        this.onPayFailureListener = onPayFailureListener;
    }
    public void setOnPayStartListener(OnPayStartListener onPayStartListener) {
        this.onPayStartListener = onPayStartListener;
    }
    public void setOnPayStopListener(OnPayStopListener onPayStopListener) {
        this.onPayStopListener = onPayStopListener;
    }
    public void setOnPaySuccessListener(OnPaySuccessListener onPaySuccessListener) {
        this.onPaySuccessListener = onPaySuccessListener;
    }
    public void setOnPayingListener(OnPayingListener onPayingListener) {
        this.onPayingListener = onPayingListener;
    }
}
