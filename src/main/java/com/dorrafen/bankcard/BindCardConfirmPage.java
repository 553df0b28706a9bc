/*
 * Confirms which bound card pays for a trade, then starts card binding. initView reads the bound
 * card or cards from the "bindBank" cache and the trade from "tradeDetailInfo", which
 * TradeQueryPage fills, and draws the summary. The bind button posts a supported-bank query;
 * handleRequestError caches the returned bin info and requests an SMS code, and a successful send
 * opens page 6. The card on screen is shared through the "current_bindBank" cache, which the bank
 * dialog's dismiss listener reads back.
 */
package com.dorrafen.bankcard;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.dorrafen.widget.ButtonBackground;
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

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑卡信息确认
 *
 */
public class BindCardConfirmPage extends BasePage {

    /**
     * Read from the cache in initView; showCardInfo and the SMS code request both use it, so
     * initView must run before them.
     */
    private TradeDetailInfo tradeDetail;
    private TextView nameText;
    private TextView cardTailText;
    private View bindButton;
    private View bankSelectView;
    /**
     * The last dialog opened from the bank selector, null until the first tap; goBack checks it so
     * that Back closes the dialog first.
     */
    private Dialog bankDialog;
    /**
     * The card currently shown and used for binding; it is package-private so
     * BankDialogDismissListener can replace it from the cache.
     */
    CardBindInfo cardInfo;

    public BindCardConfirmPage(BaseActivity activity) {
        super(activity);
    }


    @Override
    protected final Object getContentView() {
        return ResLoader.getLayout(com.dorrafen.micropay.sdk.R.layout.sdk_yiji_selectcard_view_layout);
    }

    @Override
    public final void handleActivityResult(int requestCode, Intent data) {
        // For request code 1 with a non-negative "selectedIdx", this redraws bank name, card type
        // and the last four digits from cardInfo, e.g. account 6222000012345678 shows "**5678";
        // the account needs at least four characters.
        if(requestCode == 1){
            if(data.hasExtra("selectedIdx")){
                int which = data.getIntExtra("selectedIdx", -1);
                if(which >= 0 ){
                    TextView bankNameView = (TextView) findViewById(R.dimen.abc_action_button_min_width_material);
                    bankNameView.setText(cardInfo.bankName);
                    TextView typeNameView = (TextView) findViewById(R.dimen.abc_action_button_min_width_overflow_material);
                    typeNameView.setText(SDKApplication.getCardTypeName(cardInfo.cardType));
                    TextView cardTail = (TextView) findViewById(R.dimen.abc_button_inset_horizontal_material);
                    cardTail.setText("**"+cardInfo.bankAccountNo.substring(cardInfo.bankAccountNo.length() - 4));
                }
            }
        }
    }

    @Override
    public final void handleRequestError(int status, String methodName, JSONObject errResponse, Throwable throwable) {
        // Status 200 with no throwable marks a reply to dispatch by methodName; every other
        // outcome goes straight to the superclass handler.
        if(status == 200 && throwable == null){
            if("querySupportBank".equals(methodName)){
                //处理银行卡查询返回结果
                try{
                    // The "banks" array is read before resultCode is checked, so a reply without
                    // it throws JSONException, which the catch below turns into the throwable
                    // passed to the superclass.
                    List<CardBinInfo> binInfos = (List<CardBinInfo>)createConfig().fromJson(
                            errResponse.getJSONArray("banks").toString(), new CardBinListType2().getType());
                    if("SUCCESS".equals(errResponse.getString("resultCode")) ||
                            "EXECUTE_SUCCESS".equals(errResponse.getString("resultCode"))){
                        // Only the first bin entry is used: it is tagged with the full account
                        // number and cached as "bankBinInfo" before the SMS code is requested for
                        // the card's mobile number and this trade.
                        if(binInfos != null && binInfos.size() > 0){
                            binInfos.get(0).cardNo = cardInfo.bankAccountNo;
                            app.putCache("bankBinInfo", binInfos.get(0));
                            //发送绑卡所需短信
                        	if(cardInfo.mobileNo == null || cardInfo.mobileNo.length() == 0)
                        		//如果用户手机号为空
                        		showToast("您还没有绑定手机号");
                        	else
                                postRequest(SdkClient
                                        .getVerifyCode(cardInfo.mobileNo,tradeDetail.tradeNo));
                        }else{
                            // An empty bank list and a non-success resultCode end the same way,
                            // with a toast and then page 1.
                            showToast("你选择的银行卡暂时不受支持,请换一张再试");
                            PageFactory.openPage(activity,
                                    1);
                        }
                    }else{
                        showToast("你选择的银行卡暂时不受支持,请换一张再试");
                        PageFactory.openPage(activity,
                                1);
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                    // Reassigning throwable makes the superclass handler see the parse failure as
                    // a request error.
                    throwable = ex;
                }
            }else if("getVerifyCode".equals(methodName)){
                try {
                    // get is used rather than getString, so a missing resultCode throws
                    // JSONException, which is only printed and shows nothing to the user.
                    if ("EXECUTE_SUCCESS".equals(errResponse.get("resultCode"))) {
                        showToast("短信发送成功");
                        PageFactory.openPage(activity, 6);
                    } else {
                        showToast("短信发送失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Successful and failed replies alike are passed on to the superclass handler.
        super.handleRequestError(status, methodName, errResponse, throwable);
    }
    
    @Override
    protected final void initView() {
        super.initView();
        bindButton = findViewById(R.dimen.abc_dropdownitem_text_padding_left);
        bindButton.setOnClickListener(this);
        int color = ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main);
        // The bind button gets a background built from the main SDK color and the SDK button
        // radius.
        bindButton.setBackgroundDrawable( ButtonBackground.create(1, ResLoader.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_btn_radius), color, color, null));

        bankSelectView = findViewById(R.dimen.abc_text_size_body_1_material);
        bankSelectView.setFocusable(true);
        bankSelectView.setFocusableInTouchMode(true);
        bankSelectView.setClickable(true);
        bankSelectView.setOnClickListener(this);
        findViewById(R.dimen.tab_text_size).setOnClickListener(this);
        // The view with this numeric id shows the own-card-only warning toast when tapped.
        findViewById(2131230826).setOnClickListener(new BindCardWarningListener(this));
        Object bankObj = app.getCache("bindBank");
        
        // The cache holds either a list of cards or a single card, and a list shows its first
        // entry; TradeQueryPage and WithdrawCheckPage cache a list only when it is non-empty, so
        // get(0) has an element.
        if(bankObj instanceof List){
            List<CardBindInfo> bankList = (List<CardBindInfo>)bankObj;
            cardInfo=bankList.get(0);
            // A list of any size keeps the selector clickable from the setup above; lists longer
            // than one only re-apply the same settings.
            if(bankList.size() > 1){
                bankSelectView.setFocusable(true);
                bankSelectView.setFocusableInTouchMode(true);
                bankSelectView.setClickable(true);
                bankSelectView.setOnClickListener(this);
            }
        }else{
            cardInfo = (CardBindInfo)bankObj;
            // A single card clears the listener, so tapping the selector cannot open the bank
            // dialog.
            bankSelectView.setOnClickListener(null);
        }
        // Published so that the bank dialog's dismiss listener can read back the current card.
        app.putCache("current_bindBank", cardInfo);

        Object tradeDetailObj = app.getCache("tradeDetailInfo");
        // The trade must be cached before this page opens, since its fields are read right away
        // below.
        tradeDetail = (TradeDetailInfo)tradeDetailObj;
        View backView = findViewById(R.dimen.abc_button_padding_vertical_material);
        backView.setOnClickListener(this);

        showCardInfo();

        ((TextView)findViewById(R.dimen.abc_edit_text_inset_bottom_material)).setText(tradeDetail.sellerRealName);
        ((TextView)findViewById(R.dimen.abc_search_view_preferred_width)).setText("￥"+tradeDetail.tradeAmount);
        TextView swap = (TextView)findViewById(R.dimen.abc_floating_window_z);
        swap.setText(SDKApplication.getCurrencySymbol(tradeDetail.swapCurrency)+tradeDetail.swapAmount);
        View exchRateView = findViewById(R.dimen.abc_edit_text_inset_top_material);
        // The exchange-rate row is shown only when rate is not exactly 1; a rate of 1 hides it,
        // and any other value is shown as its string form.
        if(tradeDetail.rate != 1) {
        	exchRateView.setVisibility(View.VISIBLE);
            TextView rateView = (TextView)findViewById(R.dimen.abc_panel_menu_list_width);
            rateView.setText(tradeDetail.rate+"");
        }else{
            exchRateView.setVisibility(View.GONE);
        }
        
        // TradeQueryPage caches this id only when the server returns a non-blank outOrderNo.
        String realTradeNo = (String)app.getCache("kYjParamOutOrderID");
        ((TextView)findViewById(R.dimen.abc_edit_text_inset_horizontal_material)).setText(realTradeNo);
    }

    /**
     * Redraws the holder and card summary. The real name keeps only its first character, e.g.
     * "abc" becomes "a**", and the account keeps its last four digits in parentheses, e.g.
     * "(**5678)", so the name needs at least one character and the account at least four.
     */
    final void showCardInfo() {
        nameText = (TextView)findViewById(com.dorrafen.micropay.sdk.R.id.sdk_real_account);
        nameText.setText(tradeDetail.realName.substring(0, 1) + "**");
        cardTailText = (TextView)findViewById(R.dimen.abc_button_inset_horizontal_material);
        cardTailText.setText("(**" + cardInfo.bankAccountNo.substring(cardInfo.bankAccountNo.length() - 4) + ")");
        TextView bankNameView = (TextView)findViewById(R.dimen.abc_action_button_min_width_material);
        bankNameView.setText(cardInfo.bankName);
        TextView typeNameView = (TextView)findViewById(R.dimen.abc_action_button_min_width_overflow_material);
        typeNameView.setText(SDKApplication.getCardTypeName(cardInfo.cardType));
    }

    @Override
    public final void goBack() {
        // Back first closes an open bank dialog; the page itself goes back only when no dialog is
        // showing.
        if(bankDialog != null && bankDialog.isShowing())
            bankDialog.dismiss();
        else
            super.goBack();
    }

    @Override
    public void onClick(View view) {
        // Binding first caches the chosen card as "cardBindInfo", then asks whether its bank is
        // supported; the reply continues in handleRequestError under "querySupportBank".
        if(view.getId() == R.dimen.abc_dropdownitem_text_padding_left){
            //查询银行卡Bin信息
            app.putCache("cardBindInfo", cardInfo);
            postRequest(SdkClient.querySupportBank(cardInfo.bankAccountNo, "1"));
        }else if(view.getId() == R.dimen.abc_button_padding_vertical_material){
            goBack();
        }else if(view.getId() == R.dimen.abc_text_size_body_1_material){
        	// Each tap opens a new dialog, and only the latest one is kept in bankDialog.
        	bankDialog = ActivityCloser.showBankDialog(getContext(), new BankDialogDismissListener(this));
        }else if(view.getId() == R.dimen.tab_text_size){
        	PageFactory.openPage(activity, 9);
        }
    }
}
