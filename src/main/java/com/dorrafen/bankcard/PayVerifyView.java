package com.dorrafen.bankcard;

import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.widget.ButtonBackground;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ActivityCloser;
import com.dorrafen.micropay.util.ButtonEnableWatcher;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.page.BasePage;

import org.json.JSONException;
import org.json.JSONObject;

public class PayVerifyView extends BasePage
{
    private EditText codeInput;
    private EditText payPwdConfirmInput;
    private EditText payPwdInput;
    private View confirmView;
    private CardBinInfo cardBinInfo;
    private Button clearPwdButton;
    private Button clearConfirmButton;
    private SendCodeTimer countDownTimer;
    private SmsCodeObserver smsObserver;
    private CheckBox saveCardBox;
    Button getCodeButton;
    TradeDetailInfo tradeInfo;
    boolean autoQuery;
    private int tryCount = 10;
    private int tryInterval = 5000;

    public PayVerifyView(BaseActivity baseActivity)
    {
        super(baseActivity);
    }

    private void unregisterSmsObserver()
    {
        if (this.smsObserver != null)
            getContext().getContentResolver().unregisterContentObserver(this.smsObserver);
    }

    private void retryQuery()
    {
        if (this.tryCount-- > 0)
        {
            this.confirmView.postDelayed(new AutoQueryTask(this), tryInterval);
        }
        else
        {
            app.putCache("PAY_RESULT", "WAIT_BUYER_PAY");
            unregisterSmsObserver();
            finishPay();
            ActivityCloser.dismissLoading();
        }
    }

    private void finishPay()
    {
        post(new PayFinishTask(this));
    }

    @Override
    protected final Object getContentView()
    {
        return ResLoader.getLayout(com.dorrafen.micropay.sdk.R.layout.sdk_step3_view_layout);
    }

    @Override
    public final void handleRequestError(int requestCode, String url, JSONObject result, Throwable error)
    {
        if ((requestCode == 200) && (error == null))
            if ("mobilePay".equals(url))
                try
                {
                    String resultCode = result.getString("resultCode");
                    if ("EXECUTE_SUCCESS".equals(resultCode))
                    {
                        if (this.tryCount-- > 0)
                        {
                            this.autoQuery = true;
                            postRequestWithProgress(SdkClient.queryTradeInfo(this.tradeInfo.tradeNo), true);
                            return;
                        }
                        app.putCache("PAY_RESULT", "WAIT_BUYER_PAY");
                        unregisterSmsObserver();
                        finishPay();
                        ActivityCloser.dismissLoading();
                        return;
                    }
                    else if ("EXECUTE_PROCESSING".equals(resultCode))
                    {
                        retryQuery();
                    }
                    else if ("PAY_FAIL".equals(resultCode))
                    {
                        app.putCache("PAY_RESULT", "TRADE_PAY_FAIL");
                        app.putCache("PAY_RESULT_MSG", result.getString("resultMessage"));
                        unregisterSmsObserver();
                        finishPay();
                        ActivityCloser.dismissLoading();
                    }
                    else if ("NO_MONEY".equals(resultCode))
                    {
                        app.putCache("PAY_RESULT", "NO_MONEY");
                        unregisterSmsObserver();
                        finishPay();
                        ActivityCloser.dismissLoading();
                    }
                    else if ("DEDUCT_FAIL".equals(resultCode))
                    {
                        app.putCache("PAY_RESULT", "DEDUCT_FAIL");
                        unregisterSmsObserver();
                        finishPay();
                        ActivityCloser.dismissLoading();
                    }
                    else
                    {
                        showResultMessage(result);
                        ActivityCloser.dismissLoading();
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    error = e;
                }
            else if ("getVerifyCode".equals(url))
                try
                {
                    if ("EXECUTE_SUCCESS".equals(result.get("resultCode")))
                    {
                        showToast("\u77ed\u4fe1\u53d1\u9001\u6210\u529f");
                        this.countDownTimer.start();
                    }
                    else
                    {
                        showToast("\u77ed\u4fe1\u53d1\u9001\u5931\u8d25");
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    error = e;
                }
            else if ("queryTradeInfo".equals(url))
            {
                TradeDetailInfo tradeDetailInfo = createConfig().fromJson(result.toString(), TradeDetailInfo.class);
                if ("EXECUTE_SUCCESS".equals(tradeDetailInfo.getResultCode()))
                {
                    if (("WAIT_BUYER_PAY".equals(tradeDetailInfo.tradeStatus)) || ("DEDUCT_APPLY".equals(tradeDetailInfo.tradeStatus)) || ("WAIT_DEDUCT_NOTIFY".equals(tradeDetailInfo.tradeStatus)) || ("TRADE_PAY".equals(tradeDetailInfo.tradeStatus)))
                    {
                        retryQuery();
                    }
                    else
                    {
                        app.putCache("PAY_RESULT", tradeDetailInfo.tradeStatus);
                        unregisterSmsObserver();
                        finishPay();
                        ActivityCloser.dismissLoading();
                    }
                }
                else
                {
                    retryQuery();
                }
            }
        if (error != null && !"getVerifyCode".equals(url))
            if (!this.autoQuery)
            {
                retryQuery();
                return;
            }
            else
            {
                app.putCache("PAY_RESULT", "WAIT_BUYER_PAY");
                unregisterSmsObserver();
                finishPay();
                ActivityCloser.dismissLoading();
                return;
            }
        super.handleRequestError(requestCode, url, result, error);
    }

    @Override
    protected final void initView()
    {
        super.initView();
        this.confirmView = findViewById(com.talraro.dayoubang.R.dimen.abc_dropdownitem_text_padding_left);
        this.confirmView.setOnClickListener(this);
        int mainColor = ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main);
        this.confirmView.setBackgroundDrawable(ButtonBackground.create(1, ResLoader.getDim(2131034134), mainColor, mainColor, null));
        this.getCodeButton = ((Button)findViewById(com.talraro.dayoubang.R.dimen.abc_control_padding_material));
        this.getCodeButton.setBackgroundDrawable(ButtonBackground.create(1, ResLoader.getDim(2131034134), -5723992, -5723992, new int[] { -5723992, -3947581, -5723992 }));
        this.codeInput = ((EditText)findViewById(com.talraro.dayoubang.R.dimen.abc_control_inset_material));
        int lineColor = ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line);
        this.codeInput.setBackgroundDrawable(ButtonBackground.create(1, ResLoader.getDim(2131034134), lineColor, -1, null));
        this.tradeInfo = ((TradeDetailInfo)app.getCache("tradeDetailInfo"));
        this.cardBinInfo = ((CardBinInfo)app.getCache("bankBinInfo"));
        findViewById(com.talraro.dayoubang.R.dimen.abc_button_padding_vertical_material).setOnClickListener(this);
        String mobile = (String)app.getCache("mobile");
        TextView phoneView = (TextView)findViewById(com.talraro.dayoubang.R.dimen.abc_control_corner_material);
        String maskedMobile = mobile.substring(0, 3) + "****" + mobile.substring(-4 + mobile.length());
        phoneView.setText(String.format(ResLoader.getString(2131099652), new Object[] { maskedMobile }));
        this.saveCardBox = ((CheckBox)findViewById(2131230794));
        this.saveCardBox.setOnCheckedChangeListener(new SaveCardListener(this));
        this.countDownTimer = new SendCodeTimer(this, 60000L, 1000L);
        this.countDownTimer.start();
        findViewById(com.talraro.dayoubang.R.dimen.abc_control_padding_material).setOnClickListener(this);
        findViewById(com.talraro.dayoubang.R.dimen.abc_button_padding_vertical_material).setOnClickListener(this);
        this.tryCount = app.getMetaInt("tryPayCount", 10);
        this.tryInterval = app.getMetaInt("tryPayInterval", 5000);
        this.confirmView.setEnabled(true);
        this.smsObserver = new SmsCodeObserver(this, (YijiPayActivity)getContext(), new Handler(), (EditText)findViewById(com.talraro.dayoubang.R.dimen.abc_control_inset_material));
        getContext().getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, this.smsObserver);
        this.payPwdInput = ((EditText)findViewById(com.talraro.dayoubang.R.dimen.abc_dialog_list_padding_vertical_material));
        this.payPwdConfirmInput = ((EditText)findViewById(2131230796));
        this.clearPwdButton = ((Button)findViewById(com.talraro.dayoubang.R.dimen.abc_dialog_min_width_major));
        this.clearConfirmButton = ((Button)findViewById(2131230797));
        this.payPwdInput.addTextChangedListener(new ButtonEnableWatcher(this.payPwdInput, this.clearPwdButton));
        this.payPwdConfirmInput.addTextChangedListener(new ButtonEnableWatcher(this.payPwdConfirmInput, this.clearConfirmButton));
        this.clearPwdButton.setOnClickListener(this);
        this.clearConfirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == com.talraro.dayoubang.R.dimen.abc_dropdownitem_text_padding_left)
            try
            {
                if (this.countDownTimer != null)
                {
                    this.countDownTimer.cancel();
                    this.getCodeButton.setEnabled(true);
                    this.getCodeButton.setText("\u3000\u83b7\u53d6\u9a8c\u8bc1\u7801\u3000 ");
                    this.getCodeButton.setBackgroundColor(-12474834);
                }
                String verifyCode = ((EditText)findViewById(com.talraro.dayoubang.R.dimen.abc_control_inset_material)).getText().toString();
                if (verifyCode.trim().length() == 0)
                {
                    showToast("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
                    return;
                }
                String payPassword = ((EditText)findViewById(com.talraro.dayoubang.R.dimen.abc_dialog_list_padding_vertical_material)).getText().toString().trim();
                if (this.saveCardBox.isChecked())
                {
                    if (payPassword.length() < 6)
                    {
                        showToast("\u4fdd\u5b58\u5361\u524d,\u8bf7\u81f3\u5c11\u8f93\u5165\uff16\u4f4d\u652f\u4ed8\u5bc6\u7801");
                        return;
                    }
                    String confirmPassword = ((EditText)findViewById(2131230796)).getText().toString().trim();
                    if (!payPassword.equals(confirmPassword))
                    {
                        if (confirmPassword.length() == 0)
                        {
                            ((EditText)findViewById(2131230796)).setText("");
                            ((EditText)findViewById(2131230796)).requestFocus();
                            showToast("\u8bf7\u518d\u6b21\u786e\u8ba4\u8f93\u5165\u652f\u4ed8\u5bc6\u7801");
                        }
                        else
                        {
                            ((EditText)findViewById(com.talraro.dayoubang.R.dimen.abc_dialog_list_padding_vertical_material)).setText("");
                            ((EditText)findViewById(2131230796)).setText("");
                            ((EditText)findViewById(com.talraro.dayoubang.R.dimen.abc_dialog_list_padding_vertical_material)).requestFocus();
                            showToast("\u4e24\u6b21\u8f93\u5165\u652f\u4ed8\u5bc6\u7801\u4e0d\u540c\uff0c\u8bf7\u91cd\u65b0\u8bbe\u7f6e");
                        }
                        return;
                    }
                }
                String realName = app.getCache("bankAccountName").toString();
                String mobileNo = app.getCache("mobile").toString();
                String certNo = app.getCache("certNo").toString();
                String validDate = app.getCache("validTime").toString();
                String cvv2 = app.getCache("cvv").toString();
                this.autoQuery = false;
                String swapCurrency = this.tradeInfo.swapCurrency;
                postRequestWithProgress(SdkClient.mobilePay(this.tradeInfo.tradeNo, realName, mobileNo, certNo, this.cardBinInfo.cardNo, this.cardBinInfo.bankCode, this.cardBinInfo.cardType, validDate, cvv2, this.saveCardBox.isChecked(), payPassword, verifyCode), true);
                return;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return;
            }
        if (v.getId() == com.talraro.dayoubang.R.dimen.abc_control_padding_material)
        {
            this.countDownTimer.start();
            try
            {
                postRequest(SdkClient.getVerifyCode(app.getCache("mobile").toString(), this.tradeInfo.tradeNo));
                return;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return;
            }
        }
        if (v.getId() == com.talraro.dayoubang.R.dimen.abc_button_padding_vertical_material)
        {
            goBack();
            return;
        }
        if (v.getId() == com.talraro.dayoubang.R.dimen.abc_dialog_min_width_major)
        {
            this.payPwdInput.setText("");
            this.payPwdInput.requestFocus();
            return;
        }
        if (v.getId() == 2131230797)
        {
            this.payPwdConfirmInput.setText("");
            this.payPwdConfirmInput.requestFocus();
            return;
        }
    }

    @Override
    public final void onStopPage()
    {
        unregisterSmsObserver();
        super.onStopPage();
    }

    @Override
    public final void goBack()
    {
        unregisterSmsObserver();
        super.goBack();
    }
}
