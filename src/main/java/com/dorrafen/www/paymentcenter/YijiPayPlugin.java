/*
 * Lets a host app create trade orders, open the bound-card flow and start paying a trade.
 * createTradeOrder checks a CreateTradeInfo field by field, turns its goods and sub-trades into
 * JSON arrays, and queues one CreateTradeOrderRequest whose callbacks are passed on to an
 * OnCreateTradeOrderListener. startBindCard and startPay both clear AppContext's runtime cache and
 * CacheManager before they start, so each flow begins with empty shared state. The only static
 * state is the pending bind-cards request, which startBindCard replaces and the request's stop
 * callback clears.
 */
package com.dorrafen.www.paymentcenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.ResultCodeEnum;
import com.dorrafen.www.data.framework.request.DefaultErrorListener;
import com.dorrafen.www.data.model.CreateTradeOrderResponseModel;
import com.dorrafen.www.data.model.QueryBindCardsResponseModel;
import com.dorrafen.www.data.request.CreateTradeOrderRequest;
import com.dorrafen.www.data.request.QueryBindCardsRequest;
import com.dorrafen.www.paymentcenter.bindcard.activity.InputCardNoActivity;
import com.dorrafen.www.paymentcenter.bindcard.activity.MyBankCardListActivity;
import com.dorrafen.www.paymentcenter.cache.CacheManager;
import com.dorrafen.www.paymentcenter.model.CreateTradeInfo;
import com.dorrafen.www.paymentcenter.model.Goods;
import com.dorrafen.www.paymentcenter.model.SubTrade;
import com.dorrafen.www.paymentcenter.payment.activity.TradeInfoActivity;
import com.yj.www.frameworks.request.OnRequestStartListener;
import com.yj.www.frameworks.request.OnRequestStopListener;
import com.yj.www.frameworks.request.RequestManager;
import com.yj.www.frameworks.util.ToastUtil;

import org.json.JSONObject;

import java.util.List;

public class YijiPayPlugin {

    /**
     * Result codes exposed to callers; nothing in this class returns or compares them.
     */
    public static final int RESULT_PAY_SUCCESS = 200;
    public static final int RESULT_PAYING = 201;
    public static final int RESULT_PAY_FAILURE = 400;
    public static final int RESULT_PAY_EXCEPTION = 401;
    public static final int RESULT_PAY_CANCEL = 300;

    /**
     * 创建交易订单
     */
    public static void createTradeOrder(CreateTradeInfo tradeInfo, final OnCreateTradeOrderListener listener) throws RequestNetworkException {
        // Every check throws IllegalArgumentException before any JSON or request is built, so
        // invalid input never reaches the network.
        if (tradeInfo == null) {
            throw new IllegalArgumentException("missing tradeInfo");
        }

        if (TextUtils.isEmpty(tradeInfo.getTradeName())) {
            throw new IllegalArgumentException("missing tradeName");
        }

        if (TextUtils.isEmpty(tradeInfo.getSellerUserId())) {
            throw new IllegalArgumentException("missing sellerUserId");
        }

        // The required party depends on orderType. For example, orderType "1" with an empty
        // partnerUserId throws "missing partnerUserId", while orderType "2" needs buyerUserId and
        // allows an empty partnerUserId.
        if (TextUtils.isEmpty(tradeInfo.getOrderType()) || !"2".equals(tradeInfo.getOrderType())) {
            if (TextUtils.isEmpty(tradeInfo.getPartnerUserId())) {
                throw new IllegalArgumentException("missing partnerUserId");
            }
        } else {
            if (TextUtils.isEmpty(tradeInfo.getOrderType())) {
                throw new IllegalArgumentException("missing orderType");
            }

            if (TextUtils.isEmpty(tradeInfo.getBuyerUserId())) {
                throw new IllegalArgumentException("missing buyerUserId");
            }
        }

        // Amounts are strings; only emptiness is checked here, not their format.
        if (TextUtils.isEmpty(tradeInfo.getTradeAmount())) {
            throw new IllegalArgumentException("illegal tradeAmount");
        }

        if (tradeInfo.getGoods() == null || tradeInfo.getGoods().size() == 0) {
            throw new IllegalArgumentException("missing goods");
        }

        List<Goods> goodsList = tradeInfo.getGoods();
        // Holds the outId of the goods item being checked so later messages can name it.
        String outId = "";
        for (Goods goods : goodsList) {
            if (goods == null) {
                throw new IllegalArgumentException("missing goods");
            }

            if (TextUtils.isEmpty(goods.getOutId())) {
                throw new IllegalArgumentException("missing goods->outId");
            }

            // Set only after the outId check passes. An item "A1" with an empty memo then fails
            // with "missing goods[A1]->memo".
            outId = goods.getOutId();

            if (TextUtils.isEmpty(goods.getName())) {
                throw new IllegalArgumentException(String.format("missing goods[%s]->name", outId));
            }

            if (TextUtils.isEmpty(goods.getMemo())) {
                throw new IllegalArgumentException(String.format("missing goods[%s]->memo", outId));
            }

            if (TextUtils.isEmpty(goods.getPrice())) {
                throw new IllegalArgumentException(String.format("missing goods[%s]->price", outId));
            }

            if (TextUtils.isEmpty(goods.getOtherFee())) {
                throw new IllegalArgumentException(String.format("missing goods[%s]->otherFee", outId));
            }

            if (TextUtils.isEmpty(goods.getUnit())) {
                throw new IllegalArgumentException(String.format("missing goods[%s]->unit", outId));
            }

            if (TextUtils.isEmpty(goods.getDetailUrl())) {
                throw new IllegalArgumentException(String.format("missing goods[%s]->detailUrl", outId));
            }

            if (TextUtils.isEmpty(goods.getReferUrl())) {
                throw new IllegalArgumentException(String.format("missing goods[%s]->referUrl", outId));
            }

            if (TextUtils.isEmpty(goods.getCategory())) {
                throw new IllegalArgumentException(String.format("missing goods[%s]->category", outId));
            }

            // The quantity must be strictly between 0 and Integer.MAX_VALUE, so 0 or a negative
            // value is rejected.
            if (goods.getQuantity() <= 0 || goods.getQuantity() >= Integer.MAX_VALUE) {
                throw new IllegalArgumentException("illegal quantity");
            }
        }

        String payeeUserId = "";
        // Sub-trades are optional. A null or empty list skips these checks and later leaves
        // subTradeJSON null.
        if (tradeInfo.getSubTrade() != null && tradeInfo.getSubTrade().size() > 0) {
            for (SubTrade subTrade : tradeInfo.getSubTrade()) {
                if (subTrade == null) {
                    throw new IllegalArgumentException("missing subTrade");
                }

                if (TextUtils.isEmpty(subTrade.getPayeeUserId())) {
                    throw new IllegalArgumentException("missing subTrade->payeeUserId");
                }

                // Used as the label in the messages that follow; profitMemo is never checked.
                payeeUserId = subTrade.getPayeeUserId();

                if (TextUtils.isEmpty(subTrade.getPayerUserId())) {
                    throw new IllegalArgumentException(String.format("missing subTrade[%s]->payerUserId", payeeUserId));
                }

                // The profit must be strictly between 0 and Float.MAX_VALUE.
                if (subTrade.getProfitAmount() <= 0 || subTrade.getProfitAmount() >= Float.MAX_VALUE) {
                    throw new IllegalArgumentException("illegal profitAmount");
                }
            }
        }

        // One JSON object per goods item, in list order. The list has already been checked as
        // non-empty and free of null entries.
        JSONObject[] goodsJSON = new JSONObject[tradeInfo.getGoods().size()];
        int i = 0;
        for (Goods goods : tradeInfo.getGoods()) {

            JSONObject goodsJson = CreateTradeOrderRequest.createGoods(goods.getOutId(), goods.getName(), goods.getMemo(), goods.getPrice(),
                    goods.getQuantity(), goods.getOtherFee(), goods.getUnit(), goods.getDetailUrl(), goods.getReferUrl(), goods.getCategory());
            goodsJSON[i] = goodsJson;
            i++;
        }

        // Stays null when there are no sub-trades, and is passed on to create as null.
        JSONObject[] subTradeJSON = null;
        if (tradeInfo.getSubTrade() != null && tradeInfo.getSubTrade().size() > 0) {
            subTradeJSON = new JSONObject[tradeInfo.getSubTrade().size()];

            int index = 0;
            for (SubTrade subTrade : tradeInfo.getSubTrade()) {
                JSONObject subTradeJson = CreateTradeOrderRequest.createSubTrade(subTrade.getPayerUserId(), subTrade.getPayeeUserId(), subTrade.getProfitAmount(), subTrade.getProfitMemo());

                subTradeJSON[index] = subTradeJson;
                index++;
            }
        }

        // Currency, tradeMemo, kjTrade, requestType and incidentalFee are passed through without
        // any check above.
        CreateTradeOrderRequest request = CreateTradeOrderRequest.create(tradeInfo.getTradeName(), tradeInfo.getSellerUserId(),
                tradeInfo.getPartnerUserId(), tradeInfo.getTradeAmount(), tradeInfo.getCurrency(), tradeInfo.getTradeMemo(),
                tradeInfo.getKjTrade(), tradeInfo.getRequestType(), tradeInfo.getIncidentalFee(), tradeInfo.getOrderType(),
                tradeInfo.getBuyerUserId(), goodsJSON, subTradeJSON,
                new Response.Listener<CreateTradeOrderResponseModel>() {
                    @Override
                    public void onResponse(CreateTradeOrderResponseModel response) {
                        // A null listener is allowed; every callback is then dropped.
                        if (listener != null) {
                            // A refused order goes to onError with the server's message; otherwise
                            // only the trade number is passed on, ready to be given to startPay.
                            if (response == null || !ResultCodeEnum.EXECUTE_SUCCESS.toString().equals(response.getResultCode())) {
                                listener.onError(new VolleyError(response == null ? "创建订单失败" : response.getResultMessage()));
                            } else {
                                listener.onSuccess(response.getTradeNo());
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }
                }
        );

        // The start and stop callbacks bracket the request, so the caller can show and hide its
        // own progress around it.
        request.setOnRequestStartListener(new OnRequestStartListener() {
            @Override
            public void onRequestStart() {
                if (listener != null) {
                    listener.onStart();
                }
            }
        });

        request.setOnRequestStopListener(new OnRequestStopListener() {
            @Override
            public void onRequestStop() {
                if (listener != null) {
                    listener.onStop();
                }
            }
        });

        // Tagged with this class when queued, as is the bind-cards request.
        RequestManager.addRequest(request, YijiPayPlugin.class);
    }

    /**
     * The bind-cards request in flight, if any. It is set when startBindCard runs and reset to
     * null when that request stops or is replaced.
     */
    static QueryBindCardsRequest mQueryBindCardsRequest;
    /**
     * Looks up the partner user's bound cards, caches the result, and opens either the card list
     * or card-number entry.
     */
    public static void startBindCard(final Context context, final String partnerUserId) throws RequestNetworkException {
        if (context == null) {
            throw new IllegalArgumentException("missing parameter");
        }

        // Clears cached state before querying, so a failed lookup never leaves the previous user's
        // cards behind.
        AppContext.clearAllRuntimeCache();
        CacheManager.evictAll();

        // Cancels any earlier lookup still pending, so repeated calls don't each launch a screen.
        if (mQueryBindCardsRequest != null) {
            mQueryBindCardsRequest.cancel();
            mQueryBindCardsRequest = null;
        }

        // 请求时显示loading
        LoadingDialog.Builder builder = new LoadingDialog.Builder(context);
        builder.setTitle("易极付");
        builder.setMessage("正在加载...");
        // The dialog is only created here; the request's start callback shows it and its stop
        // callback dismisses it.
        final LoadingDialog dialog = builder.create();

        mQueryBindCardsRequest = QueryBindCardsRequest.create(partnerUserId,
                new Response.Listener<QueryBindCardsResponseModel>() {
                    @Override
                    public void onResponse(QueryBindCardsResponseModel response) {

                        // A null response or any result code other than EXECUTE_SUCCESS shows a
                        // toast and launches nothing, leaving the caches cleared.
                        if (response == null || !ResultCodeEnum.EXECUTE_SUCCESS.toString().equals(response.getResultCode())) {
                            ToastUtil.show("读取银行卡列表失败，请重试！");
                            return;
                        }

                        // Fills the runtime-cache keys that the later bind-card screens read.
                        AppContext.putRuntimeCache("r_partner_user_id", partnerUserId);
                        // The id is taken from the card list before the same list is put into the
                        // bind-card cache.
                        AppContext.putRuntimeCache("r_bind_cards", CacheManager.getBindCardListCache().getId(response.getCardList()));
                        CacheManager.getBindCardListCache().put(response.getCardList());
                        AppContext.putRuntimeCache("r_bind_card_default", response.getDefaultPactNo());
                        String realName = response.getRealName();
                        String mobileNo = response.getMobileNo();
                        String certNo = response.getCertNo();

                        // Opens the card list if a real name is known or at least one card is
                        // bound. With an empty realName and no cards it goes to card-number entry,
                        // and the identity fields are cached only on the card-list path.
                        if (!TextUtils.isEmpty(realName) || (response.getCardList() != null && !response.getCardList().isEmpty())) {
                            AppContext.putRuntimeCache("r_real_name", realName);
                            AppContext.putRuntimeCache("r_mobile", mobileNo);
                            AppContext.putRuntimeCache("r_cert_no", certNo);

                            MyBankCardListActivity.launch(context, partnerUserId);
                        } else {
                            // This branch casts context to Activity, so callers that can reach it
                            // must pass an Activity.
                            InputCardNoActivity.launchForResult((Activity)context, 1, true, 21);
                        }
                    }
                },
                new DefaultErrorListener(context)
        );

        mQueryBindCardsRequest.setOnRequestStartListener(new OnRequestStartListener() {
            @Override
            public void onRequestStart() {
                dialog.show();
            }
        });

        mQueryBindCardsRequest.setOnRequestStopListener(new OnRequestStopListener() {
            @Override
            public void onRequestStop() {
                // Clearing the field here means the next startBindCard finds nothing to cancel.
                dialog.dismiss();
                mQueryBindCardsRequest = null;
            }
        });

        RequestManager.addRequest(mQueryBindCardsRequest, YijiPayPlugin.class);
    }

    /**
     * Throws when there is no activity or the trade number is empty.
     */
    public static void startPay(Activity activity, String tradeNo, int requestCode) {
        if (activity == null || TextUtils.isEmpty(tradeNo)) {
            throw new IllegalArgumentException("missing parameter");
        }

        // Clears cached state, as startBindCard does, before the payment screen opens; requestCode
        // is passed on unchanged.
        AppContext.clearAllRuntimeCache();
        CacheManager.evictAll();

        TradeInfoActivity.launchForResult(activity, tradeNo, requestCode);
    }

    /**
     * Callbacks for createTradeOrder: onStart and onStop bracket the request, onSuccess receives
     * the new trade number, and onError receives the Volley error.
     */
    public interface OnCreateTradeOrderListener {
        void onStart();
        void onStop();
        void onSuccess(String tradeNo);
        void onError(VolleyError error);
    }
}
