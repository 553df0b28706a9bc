/*
 * Lets the user choose how to pay from a list of bound cards, an NFC option and an add-card entry,
 * and reports the choice to the caller as an activity result. Tapping a card returns that card
 * under RES_BANK_CARD. Tapping NFC returns RES_NFC set to true. A finished add-card flow returns
 * RESULT_REFRESH_BIND_CARD so the caller can reload its cards. onCreate draws the card list
 * already held in CacheManager under the runtime-cache key "r_bind_cards". loadBindCard fetches
 * the list again, rewrites the same runtime-cache keys and redraws. onResume re-evaluates on every
 * return whether the NFC row is visible.
 */
package com.dorrafen.www.paymentcenter.payment.activity;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.request.DefaultErrorListener;
import com.dorrafen.www.data.model.BindCard;
import com.dorrafen.www.data.model.QueryBindCardsResponseModel;
import com.dorrafen.www.data.model.QueryPartnerConfigResponseModel;
import com.dorrafen.www.data.request.QueryBindCardsRequest;
import com.dorrafen.www.paymentcenter.AppContext;
import com.dorrafen.www.paymentcenter.R;
import com.dorrafen.www.paymentcenter.bindcard.activity.ValidPasswordActivity;
import com.dorrafen.www.paymentcenter.cache.CacheManager;
import com.dorrafen.www.paymentcenter.frameworks.app.BaseHalfActivity;
import com.dorrafen.www.paymentcenter.frameworks.widget.PaymentCenterBarItem;
import com.dorrafen.www.paymentcenter.util.BindCardUtil;
import com.yj.www.frameworks.request.OnRequestStartListener;
import com.yj.www.frameworks.request.OnRequestStopListener;

import java.util.List;

/**
 * 支付类型选择界面
 * 
 * <pre>
 * 界面主要提供以下功能：
 * 1.选择卡
 * 2.NFC,该功能依赖于一系列的条件
 * 3.添加新卡,先跳转至[验证密码界面]
 * </pre>
 */
public class PaymentTypeActivity extends BaseHalfActivity {
    public final static String RES_BANK_CARD = "bankCard";
    public final static String RES_NFC = "nfc";
    /**
     * Sent back when the add-card flow ends with RESULT_OK; 11 does not clash with RESULT_OK (-1)
     * or RESULT_CANCELED (0), so the caller can tell the cases apart.
     */
    public final static int RESULT_REFRESH_BIND_CARD = 11;
    public final static String ARGS_DEFAULT_PACT_NO = "defaultPactNo";
    /**
     * At most one bind-card query is held; loadBindCard cancels the previous one before creating
     * another.
     */
    private QueryBindCardsRequest mQueryBindCardsRequest;
    /**
     * Pact number of the card to mark as selected; it stays null when the launch extra is absent,
     * and then no card is marked.
     */
    private String mDefaultPactNo;
    LinearLayout mBindCardsLl;
    PaymentCenterBarItem mAddCardPcbi;
    LinearLayout mNfcLl;
    PaymentCenterBarItem mNfcPcbi;
    /**
     * Loading overlay, shown and hidden by the request's start and stop listeners.
     */
    RelativeLayout mLoadingRl;

    /**
     * 跳转至支付类型界面的入口方法
     * 
     * @param activity
     * @param requestCode
     * @param defaultPactNo
     *            设置界面默认选择的卡
     */
    public static void launchForResult(Activity activity, int requestCode, String defaultPactNo) {
        Intent intent = new Intent(activity, PaymentTypeActivity.class);
        // CLEAR_TOP removes any activities stacked above an existing instance of this screen in
        // the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(ARGS_DEFAULT_PACT_NO, defaultPactNo);
        activity.startActivityForResult(intent, requestCode);
    }

    private void loadBindCard(String defaultPactNo) {
        // Cancelling first keeps a slower earlier response from redrawing the list after a newer
        // query.
        if (null != mQueryBindCardsRequest) {
            mQueryBindCardsRequest.cancel();
            mQueryBindCardsRequest = null;
        }
        try {
            mQueryBindCardsRequest = QueryBindCardsRequest.create(defaultPactNo, new Response.Listener<QueryBindCardsResponseModel>() {
                @Override
                public void onResponse(QueryBindCardsResponseModel response) {
                    String id;
                    // The default pact number is cached even when the card list is empty; the
                    // card, list and personal fields below are written only for a non-empty list.
                    String responseDefaultPactNo = response.getDefaultPactNo();
                    AppContext.putRuntimeCache("r_bind_card_default", responseDefaultPactNo);
                    if (response.getCardList() != null && !response.getCardList().isEmpty()) {
                        // The list's cache id goes under "r_bind_cards", which is the key onCreate
                        // reads to find the cached list again.
                        AppContext.putRuntimeCache("r_bind_cards", CacheManager.getBindCardListCache().getId(response.getCardList()));
                        CacheManager.getBindCardListCache().put(response.getCardList());
                        BindCard defaultBindCard = BindCardUtil.getDefaultBindCard(response.getDefaultPactNo(),
                                response.getCardList());
                        if (null != defaultBindCard) {
                            id = CacheManager.getBindCardCache().getId(defaultBindCard);
                            AppContext.putRuntimeCache("r_bind_card", id);
                            CacheManager.getBindCardCache().put(defaultBindCard);
                        }
                        AppContext.putRuntimeCache("r_real_name", response.getRealName());
                        AppContext.putRuntimeCache("r_mobile", response.getMobileNo());
                        // The certificate number is stored with eleven asterisks placed before the
                        // value in the response.
                        AppContext.putRuntimeCache("r_cert_no", "***********" + response.getCertNo());
                    }
                    // Called even for an empty or null list, so showBindCards clears the old rows.
                    showBindCards(response.getCardList(), responseDefaultPactNo);
                }
            }, new DefaultErrorListener(PaymentTypeActivity.this));

            mQueryBindCardsRequest.setOnRequestStartListener(new OnRequestStartListener() {
                @Override
                public void onRequestStart() {
                    mLoadingRl.setVisibility(View.VISIBLE);
                }
            });

            mQueryBindCardsRequest.setOnRequestStopListener(new OnRequestStopListener() {
                @Override
                public void onRequestStop() {
                    mLoadingRl.setVisibility(View.GONE);
                }
            });
            executeRequest(mQueryBindCardsRequest);
        } catch (RequestNetworkException re) {
            log.error(re);
        }
    }

    /**
     * Rebuilds the container from scratch and adds a divider after every non-null card, the last
     * one included. For example, three cards give six children and an empty list gives none.
     */
    final void showBindCards(List<BindCard> cards, final String defaultPactNo) {
        mBindCardsLl.removeAllViews();
        if (null == cards || cards.size() == 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final BindCard card : cards) {
            if (null == card) {
                continue;
            }
            // attachToRoot is false because the row is added by hand below, after its listener is
            // set.
            View container = inflater.inflate(R.layout.paymentcenter_payment_type_item_view, mBindCardsLl, false);
            ((TextView) container.findViewById(R.id.paymentcenter_payment_type_item_view_cardName_tv)).setText(BindCardUtil.getCardName(card));
            container.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent data = new Intent();
                    // The card itself goes into the result, so BindCard must be a type putExtra
                    // accepts, Serializable or Parcelable.
                    data.putExtra(RES_BANK_CARD, card);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            });
            mBindCardsLl.addView(container);
            View splitView = inflater.inflate(R.layout.paymentcenter_payment_type_item_split_view, mBindCardsLl, false);
            mBindCardsLl.addView(splitView);
            // Only a card whose pact number equals defaultPactNo is selected; a null defaultPactNo
            // selects none.
            if (null != defaultPactNo && defaultPactNo.equals(card.getPactNo())) {
                container.setSelected(true);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 21 is the request code passed to ValidPasswordActivity in onCreate; any other code or
        // result goes to the superclass.
        if (21 == requestCode && Activity.RESULT_OK == resultCode) {
            setResult(RESULT_REFRESH_BIND_CARD);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paymentcenter_payment_type_activity);
        mBindCardsLl = findView(R.id.paymentcenter_payment_type_activity_cards_ll);
        mAddCardPcbi = findView(R.id.paymentcenter_payment_type_activity_addCard_pcbi);
        mNfcLl = findView(R.id.paymentcenter_payment_type_activity_nfcContainer_ll);
        mNfcPcbi = findView(R.id.paymentcenter_payment_type_activity_nfc_pcbi);
        mLoadingRl = findView(R.id.paymentcenter_loading_view_loading_rl);

        // 获取参数
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            if (extras.containsKey(ARGS_DEFAULT_PACT_NO)) {
                mDefaultPactNo = extras.getString(ARGS_DEFAULT_PACT_NO);
            }
        }
        // The runtime cache holds only the list's id; the list itself comes from CacheManager with
        // that id.
        String cards = (String) AppContext.getFromRuntimeCache("r_bind_cards");
        // 显示缓存的卡列表
        showBindCards(CacheManager.getBindCardListCache().get(cards), mDefaultPactNo);
        // Hidden here because the cached list is already drawn and no request is running yet.
        mLoadingRl.setVisibility(View.GONE);
        // 设置添加新卡监听器
        mAddCardPcbi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ValidPasswordActivity.launchForResult((Activity) getContext(), 2, 21);
            }
        });
        // NFC设置监听器
        mNfcPcbi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The NFC result is returned only when this check passes; otherwise the click
                // leaves the screen open.
                if (com.yj.www.frameworks.util.NfcUtil.isNfcEnabled(getContext())) {
                    Intent intent = new Intent();
                    intent.putExtra(RES_NFC, true);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The row needs three things at once: a cached partner config, nfcPay equal to "1", and a
        // non-null adapter, which getDefaultAdapter returns only on devices with NFC hardware.
        String cacheKey = (String) AppContext.getFromRuntimeCache("r_partner_config");
        QueryPartnerConfigResponseModel partnerConfig = CacheManager.getPartnerConfigCache().get(cacheKey);
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (null != partnerConfig && "1".equals(partnerConfig.getNfcPay()) && null != nfcAdapter) {
            mNfcLl.setVisibility(View.VISIBLE);
        } else {
            mNfcLl.setVisibility(View.GONE);
        }
    }
}
