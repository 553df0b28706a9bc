/*
 * Collects the SMS code, pay password and, for non-debit cards, expiry and CVN2, submits
 * mobileBindPay, then polls queryTradeInfo until the trade leaves a pending status or the retry
 * budget runs out. initView reads the "bankBinInfo", "tradeDetailInfo" and "cardBindInfo" caches,
 * starts a 60-second code countdown and registers an SMS content observer aimed at the code field.
 * All replies pass through handleRequestError, where pollRetriesLeft is shared by the submit and
 * poll paths and polling tells a failed submission from a failed poll. Most final outcomes store
 * PAY_RESULT, unregister the observer, open the result screen and close all activities.
 */
package com.dorrafen.bankcard;

import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ActivityCloser;
import com.dorrafen.micropay.util.ButtonEnableWatcher;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageFactory;
import com.dorrafen.widget.ButtonBackground;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑卡支付验证
 */
public class CardPayVerifyPage extends BasePage {
    /**
     * 支付
     */
    private View payButton;
    Button sendCodeButton;
    /**
     * 验证码输入框
     */
    private EditText smsCodeInput;
    /**
     * 有效期输入框
     */
    private EditText expiryInput;
    /**
     * 支付密码
     */
    private EditText payPasswordInput;
    /**
     * cvn2
     */
    private EditText cvn2Input;
    /**
     * 验证码倒计时
     */
    private CodeCountDownTimer codeTimer;
    private CardBindInfo cardBindInfo;
    private CardBinInfo cardBinInfo;
    /**
     * False while a mobileBindPay submission is in flight, true once a successful submit has
     * started queryTradeInfo; the error path uses it to retry a failed submission but end on a
     * failed poll.
     */
    boolean polling;
    TradeDetailInfo tradeDetail;

    public CardPayVerifyPage(BaseActivity activity) {
        super(activity);
    }

    @Override protected final Object getContentView() {
        return ResLoader.getLayout(com.dorrafen.micropay.sdk.R.layout.sdk_havepwd_paycheck_view_layout);
    }

    @Override protected final void initView() {
        super.initView();
        payButton = findViewById(R.dimen.abc_dropdownitem_text_padding_left);
        payButton.setOnClickListener(this);

        int buttonColor = ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main);
        payButton.setBackgroundDrawable(
            ButtonBackground.create(1, ResLoader.getDim(2131034134),
                buttonColor, buttonColor, null));
        sendCodeButton = (Button)findViewById(R.dimen.abc_control_padding_material);
        sendCodeButton.setBackgroundDrawable(
            ButtonBackground.create(1, ResLoader.getDim(2131034134),
                -5723992, -5723992, new int[] {
                    -5723992, -3947581, -5723992
                }));
        smsCodeInput = (EditText)findViewById(R.dimen.abc_control_inset_material);
        smsCodeInput.setBackgroundDrawable(
            ButtonBackground.create(1, ResLoader.getDim(2131034134),
                -3682090, -1, null));
        // 60-second countdown with one-second ticks, started as soon as the page opens; the
        // send-code click and a successful getVerifyCode reply start it again.
        codeTimer = new CodeCountDownTimer(this, 60000L, 1000L);
        codeTimer.start();
        expiryInput = (EditText)findViewById(R.dimen.abc_dialog_padding_material);
        payPasswordInput = (EditText)findViewById(
            R.dimen.abc_dialog_list_padding_vertical_material);
        cvn2Input = (EditText)findViewById(R.dimen.abc_disabled_alpha_material_dark);
        cardBinInfo = (CardBinInfo)app.getCache("bankBinInfo");
        tradeDetail = (TradeDetailInfo)app.getCache("tradeDetailInfo");
        cardBindInfo = (CardBindInfo)app.getCache("cardBindInfo");
        // 信用卡就显示，借记卡不显示
        if ("DEBIT_CARD".equals(cardBinInfo.cardType)) {
            // Only the exact type DEBIT_CARD hides this group; any other value keeps it shown,
            // matching the check onClick uses to require expiry and CVN2. A missing "bankBinInfo"
            // cache makes the check above throw.
            findViewById(R.dimen.abc_dialog_min_width_minor).setVisibility(View.GONE);
        }
        findViewById(R.dimen.abc_control_padding_material).setOnClickListener(this);
        findViewById(R.dimen.abc_button_padding_vertical_material).setOnClickListener(this);
        findViewById(R.dimen.abc_dropdownitem_icon_width).setOnClickListener(this);
        TextView phoneView = (TextView)findViewById(R.dimen.abc_control_corner_material);
        // Masks the phone to its first three and last four characters, e.g. "12345678901" becomes
        // "123****8901", which the format string then embeds.
        phoneView.setText(String.format(ResLoader.getString(2131099652),
            cardBindInfo.mobileNo.substring(0, 3) + "****"
                + cardBindInfo.mobileNo.substring(cardBindInfo.mobileNo.length() - 4)));
        // 支付结果轮询次数和间隔
        pollRetriesLeft = app.getMetaInt("tryPayCount", 10);
        // With the defaults 10 and 5000 ms, polling gives up after about ten five-second waits; a
        // successful submit also takes one unit from the same counter.
        pollIntervalMillis = app.getMetaInt("tryPayInterval", 5000);
        payButton.setEnabled(true);
        // The context must be a YijiPayActivity or the cast throws; the observer is handed the
        // same code field the pay click reads.
        smsObserver = new SmsCodeObserver2(this, (YijiPayActivity)getContext(), new Handler(),
            (EditText)findViewById(R.dimen.abc_control_inset_material));
        getContext()
            .getContentResolver()
            .registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);

        clearPasswordButton = (Button)findViewById(R.dimen.abc_dialog_min_width_major);
        clearExpiryButton = (Button)findViewById(R.dimen.abc_dialog_padding_top_material);
        clearCvnButton = (Button)findViewById(R.dimen.abc_disabled_alpha_material_light);
        payPasswordInput.addTextChangedListener(
            new ButtonEnableWatcher(payPasswordInput, clearPasswordButton));
        expiryInput.addTextChangedListener(new ButtonEnableWatcher(expiryInput, clearExpiryButton));
        cvn2Input.addTextChangedListener(new ButtonEnableWatcher(cvn2Input, clearCvnButton));
        clearPasswordButton.setOnClickListener(this);
        clearExpiryButton.setOnClickListener(this);
        clearCvnButton.setOnClickListener(this);
    }

    private SmsCodeObserver2 smsObserver;

    @Override public final void onStopPage() {
        unregisterSmsObserver();
        super.onStopPage();
    }

    @Override public final void goBack() {
        unregisterSmsObserver();
        super.goBack();
    }

    private void unregisterSmsObserver() {
        if (smsObserver != null) {
            getContext().getContentResolver().unregisterContentObserver(smsObserver);
        }
    }

    private int pollRetriesLeft = 10;
    private int pollIntervalMillis = 5000;
    private Button clearPasswordButton,clearExpiryButton,clearCvnButton;

    /**
     * 重试请求支付结果
     */
    private void retryPayQuery() {
        // Post-decrement tests the old value: with 10 left, ten more polls are posted on the pay
        // button (at 10 down to 1) and the call that sees 0 finishes with WAIT_BUYER_PAY.
        if (pollRetriesLeft-- > 0) {
            payButton.postDelayed(new PollRunnable(this), pollIntervalMillis);
        } else {
            // Running out of retries reports the trade as still waiting for payment rather than as
            // failed.
            app.putCache("PAY_RESULT", "WAIT_BUYER_PAY");
            unregisterSmsObserver();
            finishPayment();
            ActivityCloser.closeAll();
        }
    }

    private void finishPayment() {
        // Callers set PAY_RESULT before this; the amount comes from the trade cached in initView.
        app.putCache("PAY_MONEY", tradeDetail.tradeAmount);
        ActivityCloser.showPayResult(getContext());
    }

    /**
     * Handles every response, not only errors. A 200 with no throwable is dispatched by action
     * name. A JSON parse failure is turned into a throwable, so it falls into the retry or finish
     * logic below instead of reaching super; a failed getVerifyCode reaches super and leaves the
     * payment as it was.
     */
    @Override
    public final void handleRequestError(int statusCode, String actionName, JSONObject response,
        Throwable throwable) {
        if (statusCode == 200 && throwable == null) {
            if ("mobileBindPay".equals(actionName)) {
                try {
                    String resultCode = response.getString("resultCode");
                    // EXECUTE_SUCCESS执行成功
                    if ("EXECUTE_SUCCESS".equals(resultCode)) {
                        // A confirmed submission spends one retry and starts the trade query;
                        // returning here skips both the throwable handling and super.
                        if (pollRetriesLeft-- > 0) {
                            polling = true;
                            postRequestWithProgress(SdkClient.queryTradeInfo(tradeDetail.tradeNo), true);
                            return;
                        } else {
                            app.putCache("PAY_RESULT", "WAIT_BUYER_PAY");
                            unregisterSmsObserver();
                            finishPayment();
                            ActivityCloser.closeAll();
                            return;
                        }
                    } else if ("EXECUTE_PROCESSING".equals(resultCode)) {
                        // 执行中,重试查询
                        retryPayQuery();
                    } else if ("PAY_FAIL".equals(resultCode)) {
                        // 失败
                        app.putCache("PAY_RESULT", "TRADE_PAY_FAIL");
                        // A missing resultMessage throws here after PAY_RESULT is already
                        // TRADE_PAY_FAIL; the catch turns it into a throwable, and since polling
                        // is false the request is retried.
                        app.putCache("PAY_RESULT_MSG", response.getString("resultMessage"));
                        unregisterSmsObserver();
                        finishPayment();
                        ActivityCloser.closeAll();
                    } else if ("DEDUCT_FAIL".equals(resultCode)) {
                        // 扣款失败
                        app.putCache("PAY_RESULT", "DEDUCT_FAIL");
                        unregisterSmsObserver();
                        finishPayment();
                        ActivityCloser.closeAll();
                    } else {
                        // Any other code shows the reply's message and closes everything without
                        // storing PAY_RESULT.
                        showResultMessage(response);
                        ActivityCloser.closeAll();
                    }
                } catch (JSONException e) {
                    throwable = e;
                    e.printStackTrace();
                }
            } else if ("getVerifyCode".equals(actionName)) {
                try {
                    // A successful send restarts the countdown the click already started; a
                    // missing resultCode becomes a throwable that still goes to super, since
                    // getVerifyCode is excluded from the retry logic below.
                    if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
                        showToast("短信发送成功");
                        codeTimer.start();// 重新启动时间
                    } else {
                        showToast("短信发送失败");
                    }
                } catch (JSONException e) {
                    throwable = e;
                    e.printStackTrace();
                }
            } else if ("queryTradeInfo".equals(actionName)) {
                TradeDetailInfo tradeDetailInfo = createConfig().fromJson(response.toString(), TradeDetailInfo.class);
                // Only the four statuses below count as pending and trigger another poll; any
                // other status from a successful query is final and stored verbatim as PAY_RESULT.
                // A non-success result code just polls again.
                if ("EXECUTE_SUCCESS".equals(tradeDetailInfo.getResultCode())) {
                    if ("WAIT_BUYER_PAY".equals(tradeDetailInfo.tradeStatus)
                        || "DEDUCT_APPLY".equals(tradeDetailInfo.tradeStatus)
                        || "WAIT_DEDUCT_NOTIFY".equals(tradeDetailInfo.tradeStatus)
                        || "TRADE_PAY".equals(tradeDetailInfo.tradeStatus)) {
                        retryPayQuery();

                    } else {
                        app.putCache("PAY_RESULT", tradeDetailInfo.tradeStatus);
                        unregisterSmsObserver();
                        finishPayment();
                        ActivityCloser.closeAll();
                    }
                } else {
                    retryPayQuery();
                }
            }
        }
        // A failed submission (polling false) is followed by a scheduled poll instead of being
        // reported; a failed poll ends at once with WAIT_BUYER_PAY.
        if (throwable != null && !"getVerifyCode".equals(actionName)) {
            if (!polling) {// 提交支付报错
                retryPayQuery();
            } else {
                app.putCache("PAY_RESULT", "WAIT_BUYER_PAY");
                unregisterSmsObserver();
                finishPayment();
                ActivityCloser.closeAll();
            }
        } else {
            // Handled replies that did not return, such as a processing submit or a rescheduled
            // poll, also reach super here.
            super.handleRequestError(statusCode, actionName, response, throwable);
        }
    }

    @Override public void onClick(View view) {
        if (view.getId() == R.dimen.abc_dropdownitem_text_padding_left) {// 支付
            try {
                // Submitting cancels the countdown and resets the send button so a fresh code can
                // be requested if this attempt fails.
                if (codeTimer != null) {
                    codeTimer.cancel();
                    sendCodeButton.setEnabled(true);
                    sendCodeButton.setText("\u3000获取验证码\u3000");
                    sendCodeButton.setBackgroundColor(-12474834);
                }
                String smsCode = ((EditText)findViewById(R.dimen.abc_control_inset_material)).getText()
                    .toString();
                // Whitespace-only codes count as empty; the untrimmed code is what gets sent.
                if (smsCode.trim().length() == 0) {
                    showToast("请输入验证码");
                    return;
                }
                String payPassword = payPasswordInput.getText().toString().trim();
                // Length is checked after trimming, so "  12345" fails with five characters.
                if (payPassword.length() < 6) {
                    showToast("请输入至少６位支付密码");
                    return;
                }
                // 处理cvn2，有效期
                String expiry = expiryInput.getText().toString();
                // Swaps MMYY input to YYMM. For example "0527" becomes "2705". Input shorter than
                // 2 characters is left as typed.
                if (expiry != null && expiry.length() >= 2) {
                    // 有效期由月年调换为年月
                    String year = expiry.substring(2);
                    String month = expiry.substring(0, 2);
                    expiry = year + month;
                }
                String cvn2 = cvn2Input.getText().toString();

                // Checked after the swap, so "527" becomes "7" + "52" = "752" and fails the
                // four-character test; debit cards skip both checks and send whatever was typed,
                // even empty text.
                if (!"DEBIT_CARD".equals(cardBinInfo.cardType)) {// 不为借记卡,就需要验证cvn2,有效期
                    if (expiry.length() != 4) {
                        showToast("请填写4位有效期");
                        return;
                    }
                    if (cvn2.length() != 3 && cvn2.length() != 4) {
                        showToast("请填写3位或者4位CVN2");
                        return;
                    }
                }
                // Reset before each submission so an error on it takes the retry path instead of
                // the final WAIT_BUYER_PAY branch.
                polling = false;
                // The card number comes from the bin info, which the bind page filled from the
                // chosen account; card type and phone come from the cached bind record.
                postRequestWithProgress(SdkClient.mobileBindPay(payPassword,
                    tradeDetail.tradeNo,
                    cardBinInfo.cardNo,
                    expiry,
                    cvn2,
                    smsCode,
                    cardBinInfo.bankCode,
                    cardBindInfo.cardType,
                    cardBindInfo.mobileNo), true);
            } catch (Exception e) {
                // Any failure while reading inputs or building the request is only logged; the
                // user sees no message.
                e.printStackTrace();
            }
        } else if (view.getId() == R.dimen.abc_control_padding_material) {// 发送短信
            // The countdown restarts before the request is sent, whatever its outcome.
            codeTimer.start();
            try {
                postRequest(SdkClient.getVerifyCode(cardBindInfo.mobileNo, tradeDetail.tradeNo));

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (view.getId() == R.dimen.abc_button_padding_vertical_material) {// 回退
            goBack();
        } else if (view.getId() == R.dimen.abc_dropdownitem_icon_width) {
            // orderType "2" opens page 15; any other or null value opens page 2.
            if (tradeDetail.orderType != null && tradeDetail.orderType.equals("2")) {
                PageFactory.openPage(activity, 15);
            } else {
                PageFactory.openPage(activity, 2);
            }

        } else if (view.getId() == R.dimen.abc_dialog_min_width_major) {
            // Clearing a field also returns focus to it; the three clear buttons are the ones
            // passed to ButtonEnableWatcher in initView.
            payPasswordInput.setText("");
            payPasswordInput.requestFocus();
        }
        else if (view.getId() == R.dimen.abc_dialog_padding_top_material) {
            expiryInput.setText("");
            expiryInput.requestFocus();
        }
        else if (view.getId() == R.dimen.abc_disabled_alpha_material_light) {
            cvn2Input.setText("");
            cvn2Input.requestFocus();
        }
    }
}
