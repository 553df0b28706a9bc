/*
 * Shows a trade's name, amount and payment method in a half-screen activity, then lets the user
 * pay either by a bound bank card with a password or by NFC, and tells the caller the trade's last
 * known state through the result code. Loading starts in onCreate with the trade query. Its
 * success handler stores the trade, sets the button state, then starts the bind-card,
 * partner-config and user-info queries, each of which puts its model into a CacheManager cache and
 * the model's id into AppContext's runtime cache under an "r_" key. Card choice, password entry,
 * card binding and NFC authentication come back through onActivityResult, which either reloads the
 * cards or calls pay. pay drives a PayUtil whose listeners update the button, the message and
 * mTradeInfo, and finish turns mTradeInfo's status into the result sent back.
 */
package com.dorrafen.www.paymentcenter.payment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.wepayplugin.nfcstd.WepayPlugin;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.ResultCodeEnum;
import com.dorrafen.www.data.framework.request.DefaultErrorListener;
import com.dorrafen.www.data.model.BindCard;
import com.dorrafen.www.data.model.QueryBindCardsResponseModel;
import com.dorrafen.www.data.model.QueryPartnerConfigResponseModel;
import com.dorrafen.www.data.model.QueryUserInfoResponseModel;
import com.dorrafen.www.data.model.TradeInfoResponseModel;
import com.dorrafen.www.data.request.QueryBindCardsRequest;
import com.dorrafen.www.data.request.QueryPartnerConfigRequest;
import com.dorrafen.www.data.request.QueryTradeInfoRequest;
import com.dorrafen.www.data.request.QueryUserInfoRequest;
import com.dorrafen.www.paymentcenter.AppContext;
import com.dorrafen.www.paymentcenter.R;
import com.dorrafen.www.paymentcenter.YijiPayPlugin;
import com.dorrafen.www.paymentcenter.bindcard.activity.InputCardNoActivity;
import com.dorrafen.www.paymentcenter.bindcard.activity.ValidPasswordActivity;
import com.dorrafen.www.paymentcenter.cache.CacheManager;
import com.dorrafen.www.paymentcenter.frameworks.app.BaseHalfActivity;
import com.dorrafen.www.paymentcenter.frameworks.widget.PaymentCenterBarItem;
import com.dorrafen.www.paymentcenter.model.PayTradeInfo;
import com.dorrafen.www.paymentcenter.payment.util.PayUtil;
import com.dorrafen.www.paymentcenter.util.BindCardUtil;
import com.dorrafen.www.paymentcenter.util.NumberUtil;
import com.dorrafen.www.yiji_nfc_library.YijiNfcPlugin;
import com.yj.www.frameworks.request.OnRequestStartListener;
import com.yj.www.frameworks.request.OnRequestStopListener;
import com.yj.www.frameworks.util.RandomUtil;

import org.json.JSONObject;

/**
 * Implements OnClickListener so that setButtonState can point the OK button back at onClick for
 * payable statuses, while the other statuses give it a listener that only finishes.
 */
public class TradeInfoActivity extends BaseHalfActivity implements View.OnClickListener {
    /**
     * Intent extra key read in onCreate; launchForResult always sets it to a non-empty value.
     */
    public static final String ARGS_TRADE_NO                     = "tradeNo";
    /**
     * Passed to each PayUtil built in pay; nothing else in this class reads it.
     */
    public static final int  MAX_LOAD_TIMES                      = 5;
    /**
     * Request code for PaymentTypeActivity; onActivityResult treats RESULT_OK as a selection and
     * result code 11 as a newly added card.
     */
    private static final int REQ_PAYMENT_TYPE                    = 11;
    /**
     * Request code for PaymentPasswordActivity; the window is hidden while that screen is open and
     * shown again when it returns.
     */
    private static final int REQ_PASSWORD                        = 12;
    PaymentCenterBarItem  mTradeDetailPcbi;
    PaymentCenterBarItem  mPaymentTypePcbi;
    PaymentCenterBarItem  mPaymentAmountPcbi;
    Button                mOkBtn;
    TextView              mMessageTv;
    RelativeLayout mLoadingRl;
    /**
     * The card that a password payment will use. When it is null and NFC is not chosen, the OK
     * button only asks the user to add a card.
     */
    BindCard mBindCard;

    /**
     * Set only after a successful config response; while it is null, onClick skips the amount
     * limit check.
     */
    QueryPartnerConfigResponseModel mPartnerConfig;
    /**
     * Latest trade snapshot. It is replaced during payment by PayUtil's paying callback, and
     * finish reads its status to choose the result code.
     */
    TradeInfoResponseModel mTradeInfo;
    /**
     * True once the payment type screen returns the "nfc" extra; a card selection or a completed
     * bind flow sets it back to false.
     */
    private boolean mUseNfcFlag = false;
    /**
     * Taken from the trade response and reused whenever the card list has to be reloaded.
     */
    String mPartnerUserId;
    /**
     * Null if the launching intent had no trade number extra; it is also the trade number used for
     * NFC payment.
     */
    private String mTradeNo;

    /**
     * Each request field holds the last request of its kind so that a new load can cancel the
     * pending one first.
     */
    private QueryTradeInfoRequest         mQueryTradeInfoRequest;
    private QueryBindCardsRequest         mQueryBindCardsRequest;
    private QueryPartnerConfigRequest     mQueryPartnerConfigRequest;
    private QueryUserInfoRequest          mQueryUserInfoRequest;
    /**
     * The payment details returned by the password screen, kept from the last successful return.
     */
    private PayTradeInfo                  mPayTradeInfo;
    /**
     * Request code for the add-card flows launched from showBindCard; a RESULT_OK return clears
     * the selection and reloads the cards.
     */
    private static final int REQ_PAY_RESULT = 21;

    /**
     * Rejects a null activity or an empty trade number up front, because onCreate cannot load
     * anything without the number. FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing
     * instance of this activity in the task.
     */
    public static void launchForResult(Activity activity, String tradeNo,
                                int requestCode) {
        if (activity == null || TextUtils.isEmpty(tradeNo)) {
            throw new IllegalArgumentException("missing paremeter");
        }

        Intent intent = new Intent(activity, TradeInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(ARGS_TRADE_NO, tradeNo);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Cancels any pending card query before issuing a new one, so only the latest response updates
     * mBindCard. It runs after the trade loads, after a card is added, after a bind flow succeeds,
     * and from the initial payment type click. A RequestNetworkException is only logged.
     */
    final void loadBindCard(String partnerUserId) {
        if (null != mQueryBindCardsRequest) {
            mQueryBindCardsRequest.cancel();
            mQueryBindCardsRequest = null;
        }

        try {
            mQueryBindCardsRequest = QueryBindCardsRequest.create(partnerUserId,
                    new Response.Listener<QueryBindCardsResponseModel>() {
                        @Override
                        public void onResponse(QueryBindCardsResponseModel responseModel) {
                            // The default pact number is cached even when the card list is empty.
                            AppContext.putRuntimeCache("r_bind_card_default", responseModel.getDefaultPactNo());
                            String realName = responseModel.getRealName();
                            String mobileNo = responseModel.getMobileNo();
                            String certNo = responseModel.getCertNo();
                            // Reset before parsing so that a null or empty card list leaves no
                            // card, and showBindCard then offers to add one.
                            mBindCard = null;
                            if (null != responseModel.getCardList() && !responseModel.getCardList().isEmpty()) {
                                //缓存
                                AppContext.putRuntimeCache("r_bind_cards", CacheManager.getBindCardListCache().getId(responseModel.getCardList()));
                                CacheManager.getBindCardListCache().put(responseModel.getCardList());
                                // The default card is picked by the response's default pact
                                // number, and the result is null-checked before it is cached.
                                mBindCard = BindCardUtil.getDefaultBindCard(responseModel.getDefaultPactNo(), responseModel.getCardList());
                                if (null != mBindCard) {
                                    AppContext.putRuntimeCache("r_bind_card", CacheManager.getBindCardCache().getId(mBindCard));
                                    CacheManager.getBindCardCache().put(mBindCard);
                                }
                            }
                            // Name, mobile and certificate number are cached whether or not any
                            // cards exist.
                            AppContext.putRuntimeCache("r_real_name", realName);
                            AppContext.putRuntimeCache("r_mobile", mobileNo);
                            AppContext.putRuntimeCache("r_cert_no", certNo);
                            // Whether realName is empty decides which add-card screen the bar
                            // opens when there is no card.
                            showBindCard(mBindCard, realName);
                        }
                    }, new DefaultErrorListener(this));
            // The payment type bar shows its loading state for exactly as long as this request
            // runs.
            mQueryBindCardsRequest.setOnRequestStartListener(new OnRequestStartListener() {
                @Override
                public void onRequestStart() {
                    mPaymentTypePcbi.setLoading(true);
                }
            });
            mQueryBindCardsRequest.setOnRequestStopListener(new OnRequestStopListener() {
                @Override
                public void onRequestStop() {
                    mPaymentTypePcbi.setLoading(false);
                }
            });
            executeRequest(mQueryBindCardsRequest);
        } catch (RequestNetworkException e) {
            log.error(e);
        }
    }

    /**
     * A failed result finishes the activity. A successful one keeps the config for onClick's
     * amount limit check.
     */
    final void loadPartnerConfig() {
        if (null != mQueryPartnerConfigRequest) {
            mQueryPartnerConfigRequest.cancel();
            mQueryPartnerConfigRequest = null;
        }

        try {
            mQueryPartnerConfigRequest = QueryPartnerConfigRequest.create(new Response.Listener<QueryPartnerConfigResponseModel>() {
                @Override
                public void onResponse(QueryPartnerConfigResponseModel responseModel) {
                    // A null or non-success result finishes the activity. Because this query
                    // starts only from the trade success handler, mTradeInfo is already set when
                    // finish picks the result code.
                    if (null == responseModel || !ResultCodeEnum.EXECUTE_SUCCESS.toString().equals(responseModel.getResultCode())) {
                        toast("读取商户配置失败!");
                        finish("读取商户配置失败");
                    } else {
                        mPartnerConfig = responseModel;
                        AppContext.putRuntimeCache("r_partner_config", CacheManager.getPartnerConfigCache().getId(responseModel));
                        CacheManager.getPartnerConfigCache().put(responseModel);
                    }
                }
            }, new DefaultErrorListener(this) {
                @Override
                public void onErrorResponse(VolleyError error) {
                    super.onErrorResponse(error);
                    // After the default error handling, the activity finishes with the trade-query
                    // error text.
                    finish("查询订单出错");
                }
            });
            // The stop listener hides the full-screen overlay that the trade request's start
            // listener showed, so the overlay stays up until the config request ends.
            mQueryPartnerConfigRequest.setOnRequestStopListener(new OnRequestStopListener() {
                @Override
                public void onRequestStop() {
                    mLoadingRl.setVisibility(View.GONE);
                }
            });
            executeRequest(mQueryPartnerConfigRequest);
        } catch (RequestNetworkException e) {
            log.error(e);
        }
    }

    /**
     * Cancels any pending trade query, then loads the trade and chains every other query from its
     * success handler.
     */
    private void loadTradeInfo(String tradeNo) {
        if (null != mQueryTradeInfoRequest) {
            mQueryTradeInfoRequest.cancel();
            mQueryTradeInfoRequest = null;
        }

        try {
            mQueryTradeInfoRequest = QueryTradeInfoRequest.create(tradeNo, new Response.Listener<TradeInfoResponseModel>() {
                @Override
                public void onResponse(TradeInfoResponseModel responseModel) {
                    // A null or non-success response finishes the activity at once; with
                    // mTradeInfo still null, finish returns result 401.
                    if (null == responseModel
                            || !ResultCodeEnum.EXECUTE_SUCCESS.toString().equals(responseModel.getResultCode())) {
                        toast("查询订单失败");
                        finish("查询订单失败");
                        return;
                    }

                    mPartnerUserId = responseModel.getPartnerUserId();
                    // An empty partner user id is treated as a broken trade, because the card and
                    // user info queries need it.
                    if (TextUtils.isEmpty(mPartnerUserId)) {
                        toast("订单信息异常");
                        finish("订单信息异常");
                        return;
                    }
                    //缓存提交支付的商户会员唯一码
                    AppContext.putRuntimeCache("r_partner_user_id", mPartnerUserId);
                    // mTradeInfo must be set before setButtonState, which reads its status without
                    // a null check.
                    mTradeInfo = responseModel;
                    setButtonState();

                    //缓存
                    AppContext.putRuntimeCache("r_trade_info", CacheManager.getTradeInfoCache().getId(responseModel));
                    CacheManager.getTradeInfoCache().put(responseModel);
                    //展示订单信息
                    showTradeInfo(responseModel);
                    //查询绑定的银行卡
                    loadBindCard(mPartnerUserId);
                    // The three follow-up queries are issued one after another without waiting for
                    // each other, so their responses can arrive in any order.
                    loadPartnerConfig();
                    loadUserInfo(mPartnerUserId);
                }
            }, new DefaultErrorListener(this) {
                @Override
                public void onErrorResponse(VolleyError error) {
                    super.onErrorResponse(error);
                    finish("查询订单出错");
                }
            });
            // Only a start listener is set here; the overlay is hidden when the partner config
            // request stops.
            mQueryTradeInfoRequest.setOnRequestStartListener(new OnRequestStartListener() {
                @Override
                public void onRequestStart() {
                    mLoadingRl.setVisibility(View.VISIBLE);
                }
            });
            executeRequest(mQueryTradeInfoRequest);
        } catch (RequestNetworkException e) {
            log.error(e);
        }
    }

    /**
     * With no card, the bar shows "add new card" in the stress colour, and a click opens a binding
     * screen chosen by realName. With a card, the bar shows its name, and a click opens
     * PaymentTypeActivity. Either way this replaces the click listener that onCreate set.
     */
    final void showBindCard(BindCard bindCard, final String realName) {
        if (bindCard == null) {
            mPaymentTypePcbi.setRightTextColor(getResources().getColor(R.color.paymentcenter_textColorStress));
            mPaymentTypePcbi.setRightText("添加新卡");
            mPaymentTypePcbi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty realName opens InputCardNoActivity; otherwise ValidPasswordActivity.
                    // Both use REQ_PAY_RESULT, so a successful bind reloads the cards.
                    if (TextUtils.isEmpty(realName)) {
                        //未实名，启动绑定银行卡页面
                        InputCardNoActivity.launchForResult(((Activity) getContext()), 2, true, REQ_PAY_RESULT);
                    } else {
                        //已实名，启动输入银行卡密码页面
                        ValidPasswordActivity.launchForResult(((Activity) getContext()), 2, REQ_PAY_RESULT);
                    }
                }
            });
        } else {
            mPaymentTypePcbi.setRightTextColor(getResources().getColor(R.color.paymentcenter_textColor));
            mPaymentTypePcbi.setRightText(BindCardUtil.getCardName(bindCard));
            mPaymentTypePcbi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the mBindCard field when clicked rather than the parameter, so it
                    // passes the pact number of the card selected most recently.
                    PaymentTypeActivity.launchForResult(TradeInfoActivity.this, REQ_PAYMENT_TYPE, mBindCard.getPactNo());
                }
            });
        }
    }

    /**
     * The amount is shown as the raw amount string with the currency suffix, e.g. "12.50" becomes
     * "12.50元".
     */
    final void showTradeInfo(TradeInfoResponseModel trade) {
        mTradeDetailPcbi.setRightText(trade.getTradeName());
        mPaymentAmountPcbi.setRightText(String.format("%s元", trade.getTradeAmount()));
    }

    /**
     * Routes the plain finish() through finish(String), so every call to finish() also sets a
     * result.
     */
    @Override
    public void finish() {
        finish(null);
    }

    /**
     * Maps mTradeInfo to a result code. Null gives 401 with a fixed message in place of the given
     * one. WAIT_BUYER_PAY or NFC_VERIFY_SUCCESS gives 300, and TRADE_FINISHED or TRADE_CLOSED
     * gives 200; only these two keep the caller's message. DEDUCT_FAIL or NFC_VERIFY_FAIL gives
     * 400 with a status-specific message. Any other status gives 201 with a processing message.
     * For example, a status of WAIT_DEDUCT_NOTIFY yields 201.
     */
    public void finish(String message) {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(message)) {
            intent.putExtra("message", message);
        }
        if (null == mTradeInfo) {
            intent.putExtra("message", "订单信息查询失败");
            setResult(YijiPayPlugin.RESULT_PAY_EXCEPTION, intent);
        } else if ("WAIT_BUYER_PAY".equals(mTradeInfo.getTradeStatus())||"NFC_VERIFY_SUCCESS".equals(mTradeInfo.getTradeStatus())) {
            setResult(YijiPayPlugin.RESULT_PAY_CANCEL, intent);
        } else if ("TRADE_FINISHED".equals(mTradeInfo.getTradeStatus()) || "TRADE_CLOSED".equals(mTradeInfo.getTradeStatus())) {
            setResult(YijiPayPlugin.RESULT_PAY_SUCCESS, intent);
        } else if ("DEDUCT_FAIL".equals(mTradeInfo.getTradeStatus())||"NFC_VERIFY_FAIL".equals(mTradeInfo.getTradeStatus())) {
            if ("DEDUCT_FAIL".equals(mTradeInfo.getTradeStatus())){
                intent.putExtra("message", "代扣失败");
            }else if ("NFC_VERIFY_FAIL".equals(mTradeInfo.getTradeStatus())){
                intent.putExtra("message", "NFC校验银行卡失败");
            }
            setResult(YijiPayPlugin.RESULT_PAY_FAILURE, intent);
        } else {
            intent.putExtra("message", "支付处理中");
            setResult(YijiPayPlugin.RESULT_PAYING, intent);
        }
        super.finish();
        // The slide-out animation is applied after super.finish.
        overridePendingTransition(R.anim.paymentcenter_slide_in_bottom, R.anim.paymentcenter_slide_out_bottom);
    }

    /**
     * Failures are only logged and the activity carries on. On success, the partner user id is set
     * on the model before its cache id is computed and the model is stored.
     */
    public void loadUserInfo(final String partnerUserId) {
        if (null != mQueryUserInfoRequest) {
            mQueryUserInfoRequest.cancel();
            mQueryUserInfoRequest = null;
        }
        try {
            mQueryUserInfoRequest = QueryUserInfoRequest.create(partnerUserId, new Response.Listener<QueryUserInfoResponseModel>() {
                @Override
                public void onResponse(QueryUserInfoResponseModel responseModel) {
                    if (null == responseModel || !ResultCodeEnum.EXECUTE_SUCCESS.toString().equals(responseModel.getResultCode())) {
                        log.warn("查询用户信息失败:" + (null == responseModel ? "未知原因" : responseModel.getResultMessage()));
                        return;
                    }
                    responseModel.setPartnerUserId(partnerUserId);
                    AppContext.putRuntimeCache("r_user_info", CacheManager.getUserInfoCache().getId
                            (responseModel));
                    CacheManager.getUserInfoCache().put(responseModel);

                }
            }, new DefaultErrorListener(this));
            executeRequest(mQueryUserInfoRequest);
        } catch (RequestNetworkException e) {
            log.error(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK from the payment type screen carries either "nfc", which only changes the
        // label and the flag and keeps mBindCard, or "bankCard", which replaces and caches the
        // card. This branch returns early and skips super.onActivityResult.
        if (REQ_PAYMENT_TYPE == requestCode && Activity.RESULT_OK == resultCode) {
            if (null != data) {
                if (data.hasExtra("nfc")) {//使用NFC
                    mPaymentTypePcbi.setRightText("NFC支付");
                    mUseNfcFlag = true;
                } else if (data.hasExtra("bankCard")) {//选中银行卡
                    mUseNfcFlag = false;
                    mBindCard = (BindCard) data.getSerializableExtra("bankCard");
                    AppContext.putRuntimeCache("r_bind_card", CacheManager.getBindCardCache().getId(mBindCard));
                    CacheManager.getBindCardCache().put(mBindCard);
                    showBindCard(mBindCard,null);
                    setButtonState();
                }
            }
            return;
        } else if (REQ_PAYMENT_TYPE == requestCode && PaymentTypeActivity.RESULT_REFRESH_BIND_CARD == resultCode) {//添加了新卡
            loadBindCard(mPartnerUserId);
        } else if (REQ_PASSWORD == requestCode) {
            // Shows the window hidden in onClick again before the checks, so cancelling the
            // password screen also brings it back.
            getWindow().getDecorView().setVisibility(View.VISIBLE);
            if (Activity.RESULT_OK != resultCode || null == data || !data.hasExtra("payTradeInfo")) {
                return;
            }
            mPayTradeInfo = (PayTradeInfo) data.getSerializableExtra("payTradeInfo");
            // Pays by card: the pact number and trade number come from the returned bundle, and
            // the NFC pact number is null.
            pay(mPayTradeInfo.getBindCard().getPactNo(), mPayTradeInfo.getTradeInfo().getTradeNo(),
                    null, mPayTradeInfo.getPayPassword(), mPayTradeInfo.getVerifyCode(),
                    mPayTradeInfo.getCvv2(), mPayTradeInfo.getValidDate());
        }else if(REQ_PAY_RESULT == requestCode && Activity.RESULT_OK == resultCode){
            // After a successful bind flow, the selection and the NFC flag are cleared so the
            // reload picks the default card afresh.
            mBindCard=null;
            mUseNfcFlag=false;
            loadBindCard(mPartnerUserId);
        }else if(WepayPlugin.reqCod==requestCode && null!=data){
            int code = data.getIntExtra("code", 103);
            String message = data.getStringExtra("data");
            if(code==0){
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    String nfcPactNo=jsonObject.getString("bankno");
                    //nfc支付
                    pay(null,mTradeNo,nfcPactNo,null,null,null,null);
                } catch (Exception e) {
                    log.error(e);
                    mMessageTv.setText("失败原因：未知原因");
                }
            }else if(code==100){//不显示消息
            }else if(code==101){//认证失败
                mMessageTv.setText("失败原因：认证失败");
            }else if(code==102){//数据异常
                mMessageTv.setText("失败原因：数据异常");
            }else if(code==103){//网络连接错误，请重试
                mMessageTv.setText("失败原因：网络连接错误，请重试");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Checks run in order: the amount limit, which applies only when both models are loaded,
        // then the missing card, then NFC, and otherwise the password screen.
        if (view.getId() == mOkBtn.getId()) {
            // A positive compare finishes the activity with the limit message before any payment
            // starts.
            if (null != mTradeInfo && null != mPartnerConfig && NumberUtil.compare(mTradeInfo.getTradeAmount(), mPartnerConfig.getSingleMaxAmount()) > 0) {
                toast("订单金额超过商户配置最大限额，请联系客服");
                finish("订单金额超过商户配置最大限额，请联系客服");
            } else if (mBindCard == null&&!mUseNfcFlag) {
                toast("请添加一张银行卡");
            } else if (mUseNfcFlag) {
                boolean supportNfc = com.yj.www.frameworks.util.NfcUtil.isNfcEnabled(getContext());
                // When this check returns false, the click does nothing and shows no message.
                if (supportNfc){
                    YijiNfcPlugin.startAuth(this, mTradeNo, RandomUtil.randomDigits(20));
                }
            } else {
                PaymentPasswordActivity.launchForResult(this, REQ_PASSWORD, null);
                // Hides this window so only the password screen shows; the REQ_PASSWORD branch in
                // onActivityResult makes it visible again.
                getWindow().getDecorView().setVisibility(View.GONE);
            }


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paymentcenter_payment_tradeinfo_activity);

        Bundle arguments = getIntent().getExtras();
        // A missing extra leaves mTradeNo null, and it is still passed on to loadTradeInfo.
        if (null != arguments && arguments.containsKey(ARGS_TRADE_NO)) {
            mTradeNo = arguments.getString(ARGS_TRADE_NO);
            AppContext.putRuntimeCache("r_trade_no", mTradeNo);
        }

        mTradeDetailPcbi = (PaymentCenterBarItem) findView(R.id.paymentcenter_payment_tradeinfo_activity_tradeDetail_pcbi);
        mPaymentTypePcbi = (PaymentCenterBarItem) findView(R.id.paymentcenter_payment_tradeinfo_activity_paymentType_pcbi);
        mPaymentAmountPcbi = (PaymentCenterBarItem) findView(R.id.paymentcenter_payment_tradeinfo_activity_paymentAmount_pcbi);
        mOkBtn = (Button) findView(R.id.paymentcenter_payment_tradeinfo_activity_ok_btn);
        mMessageTv = (TextView) findView(R.id.paymentcenter_payment_tradeinfo_activity_message_tv);
        mLoadingRl = (RelativeLayout) findView(R.id.paymentcenter_loading_view_loading_rl);

        mTradeDetailPcbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TradeDetailActivity.launch(TradeInfoActivity.this.getContext());
            }
        });

        // Until the first card response, a click only reloads the cards, and only once the trade
        // has loaded; showBindCard replaces this listener afterwards.
        mPaymentTypePcbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mTradeInfo) {
                    loadBindCard(mTradeInfo.getPartnerUserId());
                }
            }
        });
        mOkBtn.setOnClickListener(this);

        // Everything else is driven from the trade query's success handler.
        loadTradeInfo(mTradeNo);
    }

    /**
     * Builds a new PayUtil for each call. Card payments pass pactNo and the password details; NFC
     * payments pass nfcPactNo and nulls for the rest.
     */
    public void pay(final String pactNo, String tradeNo, String nfcPactNo, final String payPassword, final String verifyCode, final String cvv2, final String validDate) {
        PayUtil payUtil = new PayUtil(this, MAX_LOAD_TIMES);

        payUtil.setOnPayStartListener(new PayUtil.OnPayStartListener() {
            @Override
            public void onPayStart() {//显示轮询 禁止点击
                mLoadingRl.setVisibility(View.VISIBLE);
                mOkBtn.setText("等待支付");
                mOkBtn.setSelected(false);
                mOkBtn.setEnabled(false);
                mMessageTv.setText("");
            }
        });

        payUtil.setOnPayStopListener(new PayUtil.OnPayStopListener() {
            @Override
            public void onPayStop() {
                // Re-enables the button but keeps the label set by the success or failure
                // listener.
                mLoadingRl.setVisibility(View.GONE);
                mOkBtn.setEnabled(true);
            }
        });
        payUtil.setOnPaySuccessListener(new PayUtil.OnPaySuccessListener() {
            @Override
            public void onPaySuccess(String message) {//支付成功 3秒自动关闭。
                // The button now shows the success message and finishes when clicked, and a post
                // after 3000 ms finishes as well if the user does nothing.
                mOkBtn.setText(message);
                mOkBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                mOkBtn.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 3000);
            }
        });
        payUtil.setOnPayFailureListener(new PayUtil.OnPayFailureListener() {
            @Override
            public void onPayFailure(String message) {
                // The OK button's listener is left unchanged, so clicking "retry payment" runs
                // onClick again and reopens the password screen or the NFC check.
                mOkBtn.setText("重新付款");
                if (!TextUtils.isEmpty(message)) {
                    mMessageTv.setText("失败原因：" + message);
                }
            }
        });
        payUtil.setOnPayingListener(new PayUtil.OnPayingListener() {
            @Override
            public void onPaying(TradeInfoResponseModel paymentTradeInfo) {
                // Non-null snapshots replace mTradeInfo, so finish reports the latest status seen
                // while polling.
                if (paymentTradeInfo != null) {
                    mTradeInfo = paymentTradeInfo;
                }
            }
        });
        payUtil.pay(pactNo, tradeNo, nfcPactNo, payPassword, verifyCode, cvv2, validDate);
    }

    /**
     * Resets the button, then sets it by mTradeInfo's status, which must be non-null. Payable
     * statuses route clicks to onClick; closed, finished, processing and unknown statuses make the
     * click only finish. For example, TRADE_CLOSED makes the button selected, and a click finishes
     * with result 200.
     */
    public void setButtonState() {
        mOkBtn.setText("确认付款");
        mOkBtn.setSelected(false);
        mOkBtn.setEnabled(true);
        mMessageTv.setText("");
        if ("TRADE_CLOSED".equals(mTradeInfo.getTradeStatus())) {
            mOkBtn.setText("交易已关闭");
            mOkBtn.setSelected(true);
            mOkBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else if ("TRADE_FINISHED".equals(mTradeInfo.getTradeStatus())) {
            mOkBtn.setText("交易已完成");
            mOkBtn.setSelected(true);
            mOkBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else if ("WAIT_BUYER_PAY".equals(mTradeInfo.getTradeStatus()) || "DEDUCT_FAIL".equals(mTradeInfo.getTradeStatus())||"NFC_VERIFY_SUCCESS".equals(mTradeInfo.getTradeStatus())||"NFC_VERIFY_FAIL".equals(mTradeInfo.getTradeStatus())) {
            mOkBtn.setOnClickListener(this);
        } else if ("WAIT_DEDUCT_NOTIFY".equals(mTradeInfo.getTradeStatus())){
            mOkBtn.setText("交易处理中");
            mOkBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            mOkBtn.setText("订单状态异常");
            mOkBtn.setSelected(true);
            // An unexpected status is shown as-is, and the click passes it to finish, which takes
            // its last branch and returns 201.
            mMessageTv.setText("订单状态：" + mTradeInfo.getTradeStatus());
            mOkBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish(mTradeInfo.getTradeStatus());
                }
            });
        }
    }
}
