/*
 * Loading page that looks up a trade by the cached order id and then the cards bound for it.
 * initView starts a pulsing-dot animation and posts the trade query. handleRequestError parses the
 * trade, ends the activity for closed or paid trades, caches the trade, then posts the bound-card
 * query. That second reply picks the next page by order type and caches the card or cards under
 * "bindBank". Non-200 statuses and errors finish the activity with RESULT_USER_LOGOUT.
 */
package com.dorrafen.bankcard;

import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.talraro.dayoubang.R;
import com.google.gson.JsonParseException;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.CardNoEncoder;
import com.dorrafen.micropay.util.Constants;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageFactory;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易查询
 *
 */
public class TradeQueryPage extends BasePage {

    /**
     * Set by the trade reply and read again when the bound-card reply arrives, so the two requests
     * must complete in that order.
     */
    private TradeDetailInfo tradeInfo;
    private ImageView loadingDot1;
    private ImageView loadingDot2;
    private ImageView loadingDot3;
    private ImageView loadingDot4;

    public TradeQueryPage(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected final Object getContentView() {
        return ResLoader.getLayout(com.dorrafen.micropay.sdk.R.layout.sdk_launcher_view_layout);
    }

    @Override
    public final void handleRequestError(int status, String methodName,
            JSONObject errResponse, Throwable throwable) {
        // Only status 200 without a throwable is parsed; every other outcome skips to the checks
        // further down.
        if (status == 200 && throwable == null) {
            // 处理交易查询结果
            if ("queryTradeInfo".equals(methodName)) {
            	// 1 解析已返回的JSON串
                tradeInfo = (TradeDetailInfo) createConfig().fromJson(
                        errResponse.toString(), TradeDetailInfo.class);
                // A blank or missing outOrderNo only logs a warning, and any out order id cached
                // earlier stays as it was.
                if (tradeInfo.outOrderNo != null && tradeInfo.outOrderNo.trim().length() != 0){
                	app.putCache("kYjParamOutOrderID", (Object) tradeInfo.outOrderNo);
                }else{
                	Log.w("SdkClient", "The trade info returned from server are not found!");
                }
                if ("EXECUTE_SUCCESS".equals(tradeInfo
                        .getResultCode())) {
                	// 2 显示交易查询结果
                    if ("TRADE_CLOSED"
                            .equals(tradeInfo.tradeStatus)) {
                        // Closed and already-paid trades finish the activity and return early, so
                        // neither the cache writes below nor the superclass handler run.
                        showToast("该笔交易已经关闭");
                        activity.setResult(Constants.RESULT_USER_LOGOUT);
                        activity.finish();
                        return;
                    } else if ("TRADE_FINISHED"
                            .equals(tradeInfo.tradeStatus)) {
                        showToast("该笔交易已经付款成功");
                        activity.setResult(Constants.RESULT_USER_LOGOUT);
                        activity.finish();
                        return;
                    }
                	// 3 更新交易信息
                    app.putCache("tradeDetailInfo", tradeInfo);
                    app.putCache("tradeNo", (Object) tradeInfo.tradeNo);
                    // 4 查询用户已绑定银行卡
                    String memberId = app.getCache("kYjParamMemberID").toString();
                    app.getCache("kYjParamPartnerID").toString();
                    // Order type "2" passes the buyer id, and its reply is read as a card list;
                    // any other type passes null, and its reply is read as one card object.
                    if ("2".equals(tradeInfo.orderType)) {
                        String buyer = tradeInfo.buyerId;
                        postRequest(SdkClient
                                .queryBindCard(memberId, CardNoEncoder.encode(activity), buyer, tradeInfo.tradeNo));
                    } else {
                        postRequest(SdkClient
                        		.queryBindCard(memberId, CardNoEncoder.encode(activity), null, tradeInfo.tradeNo));
                    }
                } else {
                    // A non-success trade reply shows the server's message and ends the activity.
                    showToast(tradeInfo.getResultMessage());
                    activity.setResult(Constants.RESULT_USER_LOGOUT);
                    activity.finish();
                }
            }else if("queryBindCard".equals(methodName)){
            	// The branch chosen depends on tradeInfo, which the earlier trade reply set.
            	if("2".equals(tradeInfo.orderType)){
	                try {
	                    List<CardBindInfo> cardBindInfoList = (List<CardBindInfo>) createConfig().fromJson(
	                            errResponse.getJSONArray("bankCards").toString(),
	                            new TypeToken<List<CardBindInfo>>() {
	                            }.getType());
	                    // An empty list, a non-success code or a parse failure each open page 12;
	                    // only a non-empty list is cached, which lets BindCardConfirmPage take its
	                    // first card.
	                    if ("EXECUTE_SUCCESS"
	                            .equals(errResponse.getString("resultCode"))) {
	                    	if (cardBindInfoList.size() == 0 ){
	                    		PageFactory.openPage(activity, 12);
	                    	} else {
		                        app.putCache("bindBank",
		                                cardBindInfoList);
		                        PageFactory.openPage(activity,
		                        		11);
	                    	}
	                    } else {
	                        PageFactory.openPage(activity, 12);
	                    }
	                } catch (JsonParseException e) {
	                    e.printStackTrace();
	                    PageFactory.openPage(activity, 12);
	                } catch (JSONException e) {
	                    e.printStackTrace();
	                    PageFactory.openPage(activity, 12);
	                }
            	} else {
                    try {
                    	ResLoader.clearUp();
                        // The whole reply is parsed as one card: success caches it as "bindBank"
                        // and opens page 5, while a failed code or any exception opens page 1.
                        CardBindInfo cardBindInfo = (CardBindInfo) createConfig().fromJson(
                        		errResponse.toString(), CardBindInfo.class);
                        if ("EXECUTE_SUCCESS".equals(cardBindInfo.getResultCode())) {
                            app.putCache("bindBank", cardBindInfo);
                            PageFactory.openPage(activity,
                            		5);
                        } else {
                            PageFactory.openPage(activity,
                                    1);
                        }
                    } catch (Exception e) {
                            PageFactory.openPage(activity,
                                    1);
                    }
            	}
            }
        }
        // Runs after the dispatch above: a non-200 status, e.g. 500, shows a toast ending in that
        // code and ends the activity; a throwable ends it without a toast.
        if(status != 200){
            showToast("获取数据出错：" + status);
            activity.setResult(Constants.RESULT_USER_LOGOUT);
            activity.finish();
        }
        if(throwable != null){
        	 activity.setResult(Constants.RESULT_USER_LOGOUT);
             activity.finish();
        }
        // Reached for every outcome except the early returns for closed or paid trades.
        super.handleRequestError(status, methodName, errResponse, throwable);
    }

    @Override
    protected final void initView() {
        super.initView();
        loadingDot1 = (ImageView) findViewById(R.dimen.abc_text_size_button_material);
        loadingDot2 = (ImageView) findViewById(R.dimen.abc_text_size_caption_material);
        loadingDot3 = (ImageView) findViewById(R.dimen.abc_text_size_display_1_material);
        loadingDot4 = (ImageView) findViewById(R.dimen.abc_text_size_display_2_material);
        // Each dot pulses from 70% to full opacity over 1000 ms; an INFINITE repeat count repeats
        // it forever until the page goes away.
        AlphaAnimation animation = new AlphaAnimation(0.7f, 1.0f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        // All four dots share one animation instance, so they pulse in step.
        loadingDot1.startAnimation(animation);
        loadingDot2.startAnimation(animation);
        loadingDot3.startAnimation(animation);
        loadingDot4.startAnimation(animation);
        // The order id must already be cached; the reply arrives in handleRequestError as
        // "queryTradeInfo".
        postRequest(SdkClient
                .queryTradeInfo(app.getCache("kYjParamOrderID").toString()));
    }

}
