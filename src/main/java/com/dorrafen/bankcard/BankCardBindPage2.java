/*
 * Shows the bound card picked for the current trade next to the trade's seller, amounts, rate and
 * order id, and leads the user from that card to an SMS code request. initView reads the
 * "bindBank" cache, takes the first card and republishes it as "current_bindBank", which the
 * card-switch dialog's dismiss listener reads back into selectedCard. The confirm button caches
 * the card as "cardBindInfo" and sends querySupportBank. A supported card's bin info is cached as
 * "bankBinInfo" and getVerifyCode follows, whose reply opens page 6.
 */
package com.dorrafen.bankcard;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ActivityCloser;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageFactory;
import com.dorrafen.widget.ButtonBackground;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行卡绑定
 */
public class BankCardBindPage2 extends BasePage {
    private View confirmButton;
    private View bankSelectRow;
    private TradeDetailInfo tradeDetail;
    /**
     * Package-private so BankDialogDismissListener2 can replace it; every label write reads it, so
     * it must be non-null with an account number of at least four characters.
     */
    CardBindInfo selectedCard;
    private Dialog bankListDialog;
    private TextView maskedAccountText;

    public BankCardBindPage2(BaseActivity activity) {
        super(activity);
    }

    @Override protected final Object getContentView() {
        return ResLoader.getLayout(com.dorrafen.micropay.sdk.R.layout.sdk_havepwd_selectcard_view_layout);
    }

    @Override public final void handleActivityResult(int resultCode, Intent data) {
        if (resultCode == 1) {// 选择银行卡信息
            int idx = -1;
            if (data.hasExtra("selectedIdx")) {
                idx = data.getIntExtra("selectedIdx", -1);
                if (idx >= 0) {// 修改银行卡信息并更新数据
                    TextView bankNameView = (TextView)findViewById(R.dimen.abc_action_button_min_width_material);
                    bankNameView.setText(selectedCard.bankName);
                    TextView cardTypeView = (TextView)findViewById(R.dimen.abc_action_button_min_width_overflow_material);
                    cardTypeView.setText(SDKApplication.getCardTypeName(selectedCard.cardType));
                    ((TextView)findViewById(R.dimen.abc_button_inset_horizontal_material)).setText(
                        "**" + selectedCard.bankAccountNo.substring(
                            selectedCard.bankAccountNo.length() - 4));
                }
            }
        }
    }

    /**
     * Redraws the masked account, bank name and card-type label from selectedCard; called at the
     * end of initView and by the dialog dismiss listener after it swaps the card.
     */
    final void refreshCardViews() {
        maskedAccountText = (TextView)findViewById(R.dimen.abc_button_inset_horizontal_material);
        // Keeps only the last four characters behind "**", e.g. "1234567890123456" shows "**3456";
        // an account shorter than four characters makes substring throw.
        maskedAccountText.setText("**" + selectedCard.bankAccountNo.substring(selectedCard.bankAccountNo.length() - 4));
        TextView bankNameView = (TextView)findViewById(R.dimen.abc_action_button_min_width_material);
        bankNameView.setText(selectedCard.bankName);
        TextView cardTypeView
            = (TextView)findViewById(R.dimen.abc_action_button_min_width_overflow_material);
        cardTypeView.setText(SDKApplication.getCardTypeName(selectedCard.cardType));
    }

    @Override public final void handleRequestError(int statusCode, String actionName, JSONObject response,
        Throwable throwable) {
        // Successful replies arrive here too; only a 200 without a throwable is dispatched by
        // action, and every path, including caught parse failures, ends in super.
        if (statusCode == 200 && throwable == null) {
            if ("querySupportBank".equals(actionName)) {
                try {
                    // The banks array is parsed before resultCode is checked, so a reply without
                    // "banks" throws even when it reports failure, and lands in the catch below.
                    List<CardBinInfo> cardBinInfos = createConfig().fromJson(
                            response.getJSONArray("banks").toString(),
                            new CardBinListType2().getType());
                    if ("SUCCESS".equals(response.getString("resultCode"))
                        || "EXECUTE_SUCCESS".equals(response.getString("resultCode"))) {
                        if (cardBinInfos != null && cardBinInfos.size() > 0) {
                            CardBinInfo cardBinInfo = cardBinInfos.get(0);
                            // Copies the chosen account number into the first bin entry;
                            // CardPayVerifyPage later sends this cardNo in mobileBindPay after
                            // reading "bankBinInfo".
                            cardBinInfo.cardNo = selectedCard.bankAccountNo;
                            app.putCache("bankBinInfo", cardBinInfos.get(0));
                            // Requests an SMS code for the card's phone on this trade; the reply
                            // comes back through the getVerifyCode branch below.
                            postRequest(SdkClient.getVerifyCode(selectedCard.mobileNo, tradeDetail.tradeNo));
                        } else {
                            // An empty or null bank list is treated like an unsupported card: a
                            // toast, then page 1, the same page the bind-list link opens.
                            showToast("你选择的银行卡暂时不受支持,请换一张再试");
                            PageFactory.openPage(activity, 1);
                        }
                    } else {
                        showToast("你选择的银行卡暂时不受支持,请换一张再试");
                        PageFactory.openPage(activity, 1);
                    }
                } catch (Exception e) {
                    throwable = e;
                    e.printStackTrace();
                }
            } else if ("getVerifyCode".equals(actionName)) {
                try {
                    // get throws JSONException when resultCode is absent; that case is only
                    // logged, and page 6 still opens.
                    if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
                        showToast("短信发送成功");
                    } else {
                        showToast("短信发送失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PageFactory.openPage(activity, 6);
            }
        }
        super.handleRequestError(statusCode, actionName, response, throwable);
    }

    @Override protected final void initView() {
        super.initView();
        confirmButton = findViewById(R.dimen.abc_dropdownitem_text_padding_left);
        confirmButton.setOnClickListener(this);
        int buttonColor = ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main);
        confirmButton.setBackgroundDrawable(
            ButtonBackground.create(1, ResLoader.getDim(2131034134),
                buttonColor, buttonColor, null));


        // The row is made clickable before the cache is read; the non-list branch removes its
        // listener again, so a single cached CardBindInfo cannot be switched while a cached list
        // of any size can.
        bankSelectRow = findViewById(R.dimen.abc_text_size_body_1_material);// 银行选择表格
        bankSelectRow.setFocusable(true);
        bankSelectRow.setFocusableInTouchMode(true);
        bankSelectRow.setClickable(true);
        bankSelectRow.setOnClickListener(this);
        Object bindBankCache = app.getCache("bindBank");
        // The cache may hold a List<CardBindInfo> or one CardBindInfo; a list must be non-empty or
        // get(0) throws, and a missing entry leaves selectedCard null, which refreshCardViews
        // cannot handle.
        if (bindBankCache instanceof List) {
            // 获取绑卡记录并且转换
            List<CardBindInfo> cardBindInfoList = (List<CardBindInfo>)bindBankCache;
            selectedCard = cardBindInfoList.get(0);
            if (cardBindInfoList.size() > 1) {// 有多条绑卡记录,就能选择卡片
                bankSelectRow.setFocusable(true);
                bankSelectRow.setFocusableInTouchMode(true);
                bankSelectRow.setClickable(true);
                bankSelectRow.setOnClickListener(this);
            }
        } else {
            selectedCard = (CardBindInfo)bindBankCache;
            bankSelectRow.setOnClickListener(null);
        }
        // 缓存当前选中的卡
        app.putCache("current_bindBank", selectedCard);
        // Must already be cached: its seller name, amounts, currency and rate fill the labels
        // below and its tradeNo goes into getVerifyCode.
        tradeDetail = (TradeDetailInfo)app.getCache("tradeDetailInfo");// 获取交易数据
        findViewById(R.dimen.abc_button_padding_vertical_material).setOnClickListener(this);
        findViewById(R.dimen.abc_text_size_body_2_material).setOnClickListener(this);
        // 显示内容的地方
        refreshCardViews();
        ((TextView)findViewById(R.dimen.abc_edit_text_inset_bottom_material)).setText(
            tradeDetail.sellerRealName);
        ((TextView)findViewById(R.dimen.abc_search_view_preferred_width)).setText("￥" + tradeDetail.tradeAmount);
        ((TextView)findViewById(R.dimen.abc_floating_window_z)).setText(SDKApplication.getCurrencySymbol(
            tradeDetail.swapCurrency) + tradeDetail.swapAmount);
        // The rate row shows only when the rate differs from exactly 1.0, e.g. 6.5 is shown as
        // "6.5" while 1.0 hides the row.
        if (tradeDetail.rate != 1.0) {
            findViewById(R.dimen.abc_edit_text_inset_top_material).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.dimen.abc_panel_menu_list_width)).setText(
                tradeDetail.rate + "");
        } else {
            findViewById(R.dimen.abc_edit_text_inset_top_material).setVisibility(View.GONE);
        }
        ((TextView)findViewById(R.dimen.abc_edit_text_inset_horizontal_material)).setText(
            (String)app.getCache("kYjParamOutOrderID"));
    }

    /**
     * The first back press closes an open bank dialog; only a later press leaves the page.
     */
    @Override public final void goBack() {
        if (bankListDialog != null && bankListDialog.isShowing()) {
            bankListDialog.dismiss();
        } else {
            super.goBack();
        }
    }

    @Override public void onClick(View v) {
        // Caches the card under "cardBindInfo" before the query so the payment page reads the same
        // card the request was made for.
        if (v.getId() == R.dimen.abc_dropdownitem_text_padding_left) {// 下一步
            app.putCache("cardBindInfo", selectedCard);
            postRequest(SdkClient.querySupportBank(selectedCard.bankAccountNo, "1"));
        } else if (v.getId() == R.dimen.abc_button_padding_vertical_material) {// 回退
            goBack();
        } else if (v.getId() == R.dimen.abc_text_size_body_2_material) {// 到绑卡列表
            PageFactory.openPage(activity, 1);
        } else if (v.getId() == R.dimen.abc_text_size_body_1_material) {// 切换银行卡
            // The returned dialog is kept so goBack can dismiss it; the listener refreshes this
            // page when it closes.
            bankListDialog = ActivityCloser.showBankDialog(getContext(),
                new BankDialogDismissListener2(this));
        }
    }

}
