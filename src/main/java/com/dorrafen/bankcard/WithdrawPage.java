/*
 * Withdrawal screen built on BasePage. initView reads the last bound card and the balance from the
 * app cache and shows either the card row or a bind-card prompt. For a card, it asks for the
 * supported-bank list. onClick validates the amount and payment password, stores WITHDRAW_MONEY
 * and posts the withdraw request. Replies come back through handleRequestError. The withdraw reply
 * either stores WITHDRAW_RESULT and opens the result page, or keeps the user here after a password
 * error. The supported-bank reply fills the limit text for the matching card. bindInfo is the
 * state shared with BindDialogDismissListener through the "current_bindBank" cache entry.
 */
package com.dorrafen.bankcard;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.dorrafen.widget.ButtonBackground;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.util.ActivityCloser;
import com.dorrafen.micropay.util.ButtonEnableWatcher;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageFactory;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawPage extends BasePage
{
    private View withdrawButton;

    private TextView cardNoText;
    private View bankSelectView;
    private EditText passwordInput;
    private Button clearButton;
    /**
     * Set in initView only when a bound card exists, and replaced by BindDialogDismissListener
     * after the bank dialog closes; showBankInfo, the withdraw request and the limit lookup all
     * read it.
     */
    CardBindInfo bindInfo;
    /**
     * Holds the bank dialog so that goBack can dismiss it before leaving the page.
     */
    private Dialog dialog;

    public WithdrawPage(BaseActivity activity)
    {
        super(activity);
    }

    final void showBankInfo()
    {
        this.cardNoText = ((TextView) findViewById(R.dimen.abc_button_inset_horizontal_material));
        // Masks the card number to "**" plus its last four characters, e.g. "1234567890123456"
        // becomes "**3456"; the type label below comes from getCardTypeName("DEBIT_CARD") for
        // every card.
        cardNoText.setText(new StringBuilder("**").append(this.bindInfo.bankCardNo.substring(this.bindInfo.bankCardNo.length() - 4)).toString());
        ((TextView) findViewById(R.dimen.abc_action_button_min_width_material)).setText(this.bindInfo.bankName);
        ((TextView) findViewById(R.dimen.abc_action_button_min_width_overflow_material)).setText(SDKApplication.getCardTypeName("DEBIT_CARD"));
    }

    @Override
    protected final Object getContentView()
    {
        return ResLoader.getLayout(com.dorrafen.micropay.sdk.R.layout.sdk_withdraw_main_view_layout);
    }

    @Override
    public final void handleActivityResult(int requestCode, Intent data)
    {
        // Acts only on request code 1 with a selectedIdx of 0 or more, and calls data.hasExtra, so
        // data must be non-null here; the bank name is rewritten from the current bindInfo.
        if ((requestCode == 1) && (data.hasExtra("selectedIdx")) && (data.getIntExtra("selectedIdx", -1) >= 0))
            ((TextView) findViewById(R.dimen.abc_action_button_min_width_material)).setText(this.bindInfo.bankName);
    }

    @Override
    public final void handleRequestError(int statusCode, String method, JSONObject response, Throwable errorEx)
    {
        // Only replies with status 200 and no exception are inspected here; all others go straight
        // to super.handleRequestError.
        if ((statusCode == 200) && (errorEx == null))
        {
            if ("mpayWithdraw".equals(method))
            {
                try
                {
                    String resultCode = response.getString("resultCode");
                    // Success and processing store different statuses but take the same path: open
                    // the result page, which reads WITHDRAW_RESULT, then close the other
                    // activities.
                    if ("EXECUTE_SUCCESS".equals(resultCode))
                    {
                        this.app.putCache("WITHDRAW_RESULT", (Object) "WITHDRAW_SUCCESS");
                        ActivityCloser.openResult(getContext());
                        ActivityCloser.closeAll();
                    }
                    else if ("EXECUTE_PROCESSING".equals(resultCode))
                    {
                        this.app.putCache("WITHDRAW_RESULT", (Object) "WITHDRAW_PROCESSING");
                        ActivityCloser.openResult(getContext());
                        ActivityCloser.closeAll();
                    }
                    else if ("WRONG_PASSWORD".equals(resultCode))
                    {
                        // A wrong password keeps the user on this page, clears the password field
                        // and puts focus back on it for another try.
                        showToast("支付密码错误");
                        ((EditText) findViewById(2131230813)).setText("");
                        findViewById(2131230813).requestFocus();
                    }
                    else if ("THREE_TIMES_ERROR".equals(resultCode))
                    {
                        showToast(response.getString("resultMessage"));
                        ((EditText) findViewById(2131230813)).setText("");
                        findViewById(2131230813).requestFocus();
                    }
                    else
                    {
                        // Any other result code only shows the server's message and returns, so
                        // super.handleRequestError is not called for it.
                        showToast(response.getString("resultMessage"));
                        return;
                    }
                } catch (JSONException e)
                {
                    // A malformed reply is passed to super as errorEx and opens the result page
                    // with an empty status, which WithdrawResultPage shows as an unknown error.
                    errorEx = e;
                    e.printStackTrace();
                    this.app.putCache("WITHDRAW_RESULT", (Object) "");
                    ActivityCloser.openResult(getContext());
                    ActivityCloser.closeAll();
                }
            }
            if ("querySupportBank".equals(method))
            {
                if (response.has("banks"))
                {
                    try
                    {
                        // The banks array is parsed before resultCode is checked, so a parse
                        // failure lands in the catch below whatever the result code.
                        List<CardBinInfo> cardBins = (List<CardBinInfo>) createConfig().fromJson(response.getJSONArray("banks").toString(),
                                new CardBinListType(this).getType());
                        if (("SUCCESS".equals(response.getString("resultCode")))
                                || ("EXECUTE_SUCCESS".equals(response.getString("resultCode"))))
                        {
                            if ((cardBins != null) && (cardBins.size() > 0))
                            {
                                // Maps the bound card's type to the CardBinInfo naming, e.g.
                                // "DEBIT" becomes "DEBIT_CARD" and any other value becomes
                                // "CREDIT_CARD".
                                String cardType = this.bindInfo.bankCardType.equals("DEBIT") ? "DEBIT_CARD" : "CREDIT_CARD";
                                // Writes the limit text for each entry whose bank code and card
                                // type both match, so the last match wins; if nothing matches, the
                                // text is left unchanged and no toast is shown.
                                for (CardBinInfo cardInfo : cardBins)
                                    if ((!cardInfo.bankCode.equals(bindInfo.bankCode)) || (!cardInfo.cardType.equals(cardType)))
                                        continue;
                                    else
                                    {
                                        ((TextView) findViewById(R.dimen.tab_underline_height)).setText(String.format(ResLoader.getString(2131099655), new Object[] { cardInfo.singleMaxAmount, cardInfo.dailyMaxAmount }));
                                        String singleMaxAmount = cardInfo.singleMaxAmount;
                                    }
                            }
                            else
                                showToast("不支持该银行");
                        }
                        else
                            showToast("不支持该银行");
                    } catch (Exception e)
                    {
                        // Any failure here, including a missing field, is forwarded to
                        // super.handleRequestError as errorEx.
                        errorEx = e;
                        e.printStackTrace();
                    }
                }
                else
                    showToast("不支持该银行");
            }
        }
        super.handleRequestError(statusCode, method, response, errorEx);
    }

    @Override
    protected final void initView()
    {
        super.initView();
        this.withdrawButton = findViewById(R.dimen.abc_dropdownitem_text_padding_left);
        withdrawButton.setOnClickListener(this);

        int color = ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main);
        withdrawButton.setBackgroundDrawable(ButtonBackground.create(1, ResLoader.getDim(2131034134), color, color, null));

        bankSelectView = findViewById(R.dimen.abc_text_size_body_1_material);
        bankSelectView.setFocusable(true);
        bankSelectView.setFocusableInTouchMode(true);
        bankSelectView.setClickable(true);
        bankSelectView.setOnClickListener(this);

        // Bound cards come from the "bindBank" cache; an empty or missing list shows the bind
        // prompt instead of the card row.
        List bindBankList = (List) this.app.getCache("bindBank");
        if ((bindBankList != null) && (bindBankList.size() > 0))
        {
            findViewById(R.dimen.abc_action_button_min_height_material).setVisibility(View.GONE);
            findViewById(R.dimen.abc_text_size_body_1_material).setVisibility(View.VISIBLE);

            // The last card in the list becomes the current one and is written to
            // "current_bindBank", which BindDialogDismissListener reads back after the dialog
            // closes.
            this.bindInfo = (CardBindInfo) bindBankList.get(bindBankList.size() - 1);
            app.putCache("current_bindBank", bindInfo);

            bankSelectView.setOnClickListener(null);
            bankSelectView.setFocusable(true);
            bankSelectView.setFocusableInTouchMode(true);
            bankSelectView.setClickable(true);
            bankSelectView.setOnClickListener(this);
            showBankInfo();
            findViewById(R.dimen.tab_underline_height).setVisibility(View.VISIBLE);
            // Fetches the supported banks so that handleRequestError can fill in the limit text
            // for this card.
            postRequest(SdkClient.querySupportBank(null, "2"));
        } else
        {
            findViewById(R.dimen.abc_action_button_min_height_material).setVisibility(View.VISIBLE);
            findViewById(R.dimen.abc_text_size_body_1_material).setVisibility(View.GONE);
            // With no bound card, tapping the prompt goes through BindCardClickListener, and the
            // limit text stays hidden.
            findViewById(R.dimen.abc_action_button_min_height_material).setOnClickListener(new BindCardClickListener(this));
            findViewById(R.dimen.tab_underline_height).setVisibility(View.GONE);
        }
        this.findViewById(R.dimen.abc_button_padding_vertical_material).setOnClickListener(this);
        TextView balanceText = (TextView) findViewById(com.dorrafen.micropay.sdk.R.id.sdk_withdraw_balance);
        // Calls toString on the cached "balance", so that entry must be present before this page
        // opens; onClick also parses it as a double.
        balanceText.setText(this.app.getCache("balance").toString());

        findViewById(2131230815).setOnClickListener(new WithdrawHelpClickListener(this));
        clearButton = (Button) findViewById(com.dorrafen.micropay.sdk.R.id.sdk_withdraw_pwd_clear);
        passwordInput = (EditText) findViewById(2131230813);
        // ButtonEnableWatcher is given both the password input and clearButton; onClick empties
        // the field when the clear button is pressed.
        passwordInput.addTextChangedListener(new ButtonEnableWatcher(passwordInput, clearButton));
        clearButton.setOnClickListener(this);
    }

    @Override
    public final void goBack()
    {
        // The first back press only closes an open bank dialog; leaving the page takes another
        // press.
        if ((this.dialog != null) && (this.dialog.isShowing()))
            this.dialog.dismiss();
        else
            super.goBack();
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.dimen.abc_dropdownitem_text_padding_left)
        {
            String withdrawAmt = ((TextView) findViewById(2131230812)).getText().toString();
            String payPassword = ((TextView) findViewById(2131230813)).getText().toString();
            // Whitespace-only input counts as empty and asks for an amount.
            if ((withdrawAmt != null) && (!withdrawAmt.trim().equals("")))
            {
                // the amount pattern depends on whether the input is all digits or has a decimal point
                Pattern pattern;
                // Picks the pattern for the trimmed amount. Digits only: "100" passes. No dot:
                // optional sign then digits, so "-5" passes here but the <= 0 check below rejects
                // it, and "abc" fails. With a dot: sign, at least one digit, a dot and 1 to 100
                // digits, so "12.50" passes while ".5" and "1.2.3" fail.
                boolean isDigits = Pattern.compile("[0-9]*").matcher(withdrawAmt.trim()).matches();
                String regex;
                Matcher matcher;
                if (isDigits)
                {
                    regex = "[0-9]*";
                    pattern = Pattern.compile(regex);
                    matcher = pattern.matcher(withdrawAmt.trim());
                }
                else if (withdrawAmt.trim().indexOf(".") == -1)
                {
                    regex = "^[+-]?[0-9]*";
                    pattern = Pattern.compile(regex);
                    matcher = pattern.matcher(withdrawAmt.trim());
                }
                else
                {
                    regex = "^[+-]?[0-9]+(\\.\\d{1,100}){1}";
                }
                // The chosen regex is compiled here, and matches() requires the whole trimmed
                // amount to fit it.
                pattern = Pattern.compile(regex);
                matcher = pattern.matcher(withdrawAmt.trim());
                if (!(matcher.matches()))
                {
                    showToast("提现金额不合法");
                    findViewById(2131230812).requestFocus();
                }
                else if (Double.parseDouble(withdrawAmt) <= 0.0D)
                {
                    showToast("提现金额不合法");
                    findViewById(2131230812).requestFocus();
                }
                else if (Double.parseDouble(withdrawAmt) > Double.parseDouble(this.app.getCache("balance").toString()))
                {
                    // Checked against the cached balance as doubles, e.g. with a balance of
                    // "50.00" an amount of "50.01" is refused and "50" is accepted.
                    showToast("提现金额大于账户余额");
                    findViewById(2131230812).requestFocus();
                }
                else
                {
                    if ((payPassword != null) && (!payPassword.equals("")))
                    {
                        // The amount is cached before sending, so that WithdrawResultPage can show
                        // it once the reply arrives.
                        this.app.putCache("WITHDRAW_MONEY", (Object) withdrawAmt);
                        // userId, outBizNo and notifyUrl come from the app cache and the card id
                        // from bindInfo; the reply is handled in handleRequestError under
                        // "mpayWithdraw".
                        postRequest(SdkClient.withdraw(this.app.getCache("userId").toString(), this.bindInfo.bindId, withdrawAmt, payPassword, this.app.getCache("outBizNo").toString(), this.app.getCache("notifyUrl").toString()));
                    } else
                    {
                        showToast("请输入支付密码");
                        findViewById(2131230813).requestFocus();
                    }
                }
            } else
            {
                showToast("请输入提现金额");
                findViewById(2131230812).requestFocus();
            }
        } else if (view.getId() == R.dimen.abc_button_padding_vertical_material)
        {
            goBack();
        } else if (view.getId() == R.dimen.abc_text_size_body_1_material)
        {
            // The dialog is kept for goBack, and its dismissal runs BindDialogDismissListener,
            // which reloads the chosen card.
            this.dialog = ActivityCloser.showBankDialog(getContext(), new BindDialogDismissListener(this));
        } else if (view.getId() == R.dimen.tab_text_size)
        {
            PageFactory.openPage(activity, 9);
        } else if (view.getId() == com.dorrafen.micropay.sdk.R.id.sdk_withdraw_pwd_clear)
        {
            this.passwordInput.setText("");
            this.passwordInput.requestFocus();
        }
    }
}
