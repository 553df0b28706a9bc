/*
 * Takes a new pay password twice. Once it has at least 6 characters and both entries match, it
 * either resets the pay password or submits a mobile payment built from card data and the expiry,
 * CVV2 and verify code left in the cache. Payment replies drive a polling loop: handleRequestError
 * and scheduleStatusQuery share retryCount and send trade queries, either at once or through a
 * delayed DelayedQueryTask, until a final status arrives or the budget runs out. Each payment
 * ending except an unrecognized mobilePay code writes PAY_RESULT, posts PayLaunchTask to show the
 * result screen, and closes all activities through ActivityCloser.
 */
package com.dorrafen.bankcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talraro.dayoubang.R;
import com.dorrafen.widget.ButtonBackground;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ActivityCloser;
import com.dorrafen.micropay.util.ButtonEnableWatcher;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付密码设置页面
 *
 */
public class PayPasswordPage extends BasePage {
	/**
	 * Package-private because DelayedQueryTask and PayLaunchTask read its tradeNo and tradeAmount.
	 * Loaded from the cache in initView, and query replies never replace it.
	 */
	TradeDetailInfo tradeDetail;

	/**
	 * Set once a trade query has been sent. handleRequestError uses it to decide whether a failed
	 * request gets another delayed poll or ends the flow as WAIT_BUYER_PAY.
	 */
	boolean pendingQuery;
	private CardBindInfo bindInfo;
    /**
     * One retry budget shared by the immediate query after mobilePay success and by every
     * scheduleStatusQuery call. A value of 10 allows ten queries in total.
     */
    private int retryCount = 10;
    /**
     * Delay in milliseconds between polls, so ten delayed retries wait about 50 seconds in all.
     */
    private int retryDelayMs = 5000;

    private EditText pwdInput;
    private EditText pwdConfirmInput;
    
    private Button pwdInputButton; 
    private Button pwdConfirmButton;

    private View confirmView;
    
	public PayPasswordPage(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected final Object getContentView() {
		return ResLoader.getLayout(com.dorrafen.micropay.sdk.R.layout.sdk_yiji_fgtpwd_step3_view_layout);
	}
	
	@Override
	protected final void initView() {
		super.initView();
		confirmView = findViewById(R.dimen.abc_dropdownitem_text_padding_left);
		
		pwdInput = (EditText)findViewById(com.dorrafen.micropay.sdk.R.id.sdk_new_pwd);
		pwdConfirmInput = (EditText)findViewById(com.dorrafen.micropay.sdk.R.id.sdk_new_pwd_confirm);
				
		confirmView.setOnClickListener(this);
		
		int mainColor=ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main);
		int radius=ResLoader.getDim(2131034134);
		confirmView.setBackgroundDrawable(ButtonBackground.create(1,radius,
				mainColor,mainColor,null));
		
		bindInfo = (CardBindInfo)app.getCache("current_bindBank");
		tradeDetail = (TradeDetailInfo)app.getCache("tradeDetailInfo");
		
		View backView = findViewById(R.dimen.abc_button_padding_vertical_material);
		backView.setOnClickListener(this);
	    confirmView.setEnabled(true);
	    
	    pwdInputButton = (Button)findViewById(com.dorrafen.micropay.sdk.R.id.sdk_new_pwd_clear);
	    pwdConfirmButton = (Button)findViewById(com.dorrafen.micropay.sdk.R.id.sdk_new_pwd_confirm_clear);
	    
	    pwdInput.addTextChangedListener(new ButtonEnableWatcher(pwdInput,pwdInputButton));
	    pwdConfirmInput.addTextChangedListener(new ButtonEnableWatcher(pwdConfirmInput, 
				pwdConfirmButton));

		pwdInputButton.setOnClickListener(this);
		pwdConfirmButton.setOnClickListener(this);
	}
	
	@Override
	public final void onStopPage() {
		super.onStopPage();
	}
	
	@Override
	public final void goBack() {
		super.goBack();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.dimen.abc_dropdownitem_text_padding_left) {
			try {
                String pwd1 = pwdInput.getText().toString().trim();
                // Length is measured after trimming, so "  12345 " counts as 5 and is rejected.
                if (pwd1.length()<6) {
    				showToast("保存卡前,请至少输入６位支付密码");
				} else {
	                String pwd2 = pwdConfirmInput.getText().toString().trim();
					if (!pwd1.equals(pwd2)) {
						// An empty confirmation clears and focuses only that field. A non-empty
						// mismatch clears both fields so the user starts over.
						if (pwd2.length() == 0) {
							((EditText) findViewById(com.dorrafen.micropay.sdk.R.id.sdk_new_pwd_confirm)).setText("");
			                ((EditText) findViewById(com.dorrafen.micropay.sdk.R.id.sdk_new_pwd_confirm)).requestFocus();
			                showToast("请再次确认输入支付密码");
						} else {
			                ((EditText) findViewById(com.dorrafen.micropay.sdk.R.id.sdk_new_pwd)).setText("");
			                ((EditText) findViewById(com.dorrafen.micropay.sdk.R.id.sdk_new_pwd_confirm)).setText("");
			                ((EditText) findViewById(com.dorrafen.micropay.sdk.R.id.sdk_new_pwd)).requestFocus();
			                showToast("两次输入支付密码不同，请重新设置");
		                }
						return;
					}

		            // The cached "1" flag picks the branch, as on BankCardPage. "2" sends a reset
		            // using the cached userId plus the certNo and userName that BankCardPage
		            // cached. Otherwise the payment is submitted.
		            if(app.getCache("1").equals("2")) {
						postRequest(SdkClient.resetPayPassword(app.getCache("userId").toString(), app.getCache("certNo").toString(),
								app.getCache("userName").toString(), pwd1, "UPDATE"));	
		            } else {
			            String tradeNo = tradeDetail.tradeNo;
			            String swapCurrency = tradeDetail.swapCurrency;
			            // Each toString() on a cache lookup here needs its key present, since a
			            // null throws NullPointerException. That exception is caught below and
			            // only printed.
			            postRequestWithProgress(SdkClient.mobilePay(tradeNo,bindInfo.realName, bindInfo.mobileNo, tradeDetail.certNo, 
						              bindInfo.bankAccountNo, bindInfo.bankCode, bindInfo.cardType, app.getCache("validDate").toString(), app.getCache("cvv2").toString(), true, pwd1, app.getCache("verifyCode").toString()), true);
		            }
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (v.getId() == R.dimen.abc_button_padding_vertical_material) {
			super.goBack();
		} else if (v.getId() == com.dorrafen.micropay.sdk.R.id.sdk_new_pwd_clear) {
			pwdInput.setText("");
			pwdInput.requestFocus();			
		} else if (v.getId() == com.dorrafen.micropay.sdk.R.id.sdk_new_pwd_confirm_clear) {
			pwdConfirmInput.setText("");
			pwdConfirmInput.requestFocus();
		}
	}
	
    // Polls the trade status again after a delay, or gives up once the retries are used.
    private void scheduleStatusQuery() {
        // Post-decrement: with retryCount at 1 a poll is still scheduled and the count becomes 0.
        // The next call takes the else branch, leaving the count at -1.
        if (retryCount-- > 0)
        	confirmView.postDelayed(new DelayedQueryTask(this), retryDelayMs);
        else {
        	// With no retries left, the payment is reported as still awaiting the buyer rather
        	// than as failed.
        	app.putCache("PAY_RESULT", "WAIT_BUYER_PAY");
        	launchPayScreen();
        	ActivityCloser.closeAll();
        }
    }

    private void launchPayScreen() {
    	post(new PayLaunchTask(this));
    }

	@Override
	public final void handleRequestError(int statusCode, String action, JSONObject response, Throwable error) {
		// This if has no braces, so it covers the whole action chain, while the error check below
		// runs for every reply.
		if (statusCode == 200 && error == null)
			if ("mobilePay".equals(action)) {
				try {
					String code = response.getString("resultCode");
					if ("EXECUTE_SUCCESS".equals(code)) {
                        // A success reply still gets a confirming status query, sent at once and
                        // drawing on the same retry budget. The return skips the base handler.
                        if (retryCount-- > 0) {
            				pendingQuery = true;
                        	postRequestWithProgress(SdkClient.queryTradeInfo(tradeDetail.tradeNo),true);
                        	return;
                        }
        				app.putCache("PAY_RESULT", "WAIT_BUYER_PAY");
        				launchPayScreen();
        				ActivityCloser.closeAll();
                        return;
					} else if ("EXECUTE_PROCESSING".equals(code)) {
							// Still processing: wait retryDelayMs, then query again.
							scheduleStatusQuery();
					} else if ("PAY_FAIL".equals(code)) {
						app.putCache("PAY_RESULT", "TRADE_PAY_FAIL");
						app.putCache("PAY_RESULT_MSG", response.getString("resultMessage"));
						launchPayScreen();
						ActivityCloser.closeAll();
					} else if ("NO_MONEY".equals(code)) {
						app.putCache("PAY_RESULT", "NO_MONEY");
						launchPayScreen();
						ActivityCloser.closeAll();				
					} else if ("DEDUCT_FAIL".equals(code)) {
						app.putCache("PAY_RESULT", "DEDUCT_FAIL");
						launchPayScreen();
						ActivityCloser.closeAll();
					} else {
						// Unrecognized codes leave PAY_RESULT unset and show the server message
						// before closing.
						showResultMessage(response);
						ActivityCloser.closeAll();
					}
				} catch (JSONException e) {
					e.printStackTrace();
                    error=e;
				}
			} else if ("queryTradeInfo".equals(action)) {
			    // This local variable shadows the field, so later polls keep using the original
			    // trade number.
			    TradeDetailInfo tradeDetail = createConfig().fromJson(response.toString(), TradeDetailInfo.class);
				if ("EXECUTE_SUCCESS".equals(tradeDetail.getResultCode())) {
					// These four statuses count as unfinished and keep the polling going. Any
					// other status is cached as PAY_RESULT exactly as received.
					if ("WAIT_BUYER_PAY".equals(tradeDetail.tradeStatus) ||
						   "DEDUCT_APPLY".equals(tradeDetail.tradeStatus) || 
						   "WAIT_DEDUCT_NOTIFY".equals(tradeDetail.tradeStatus) ||
						   "TRADE_PAY".equals(tradeDetail.tradeStatus)) {
							scheduleStatusQuery();
					} else {
						app.putCache("PAY_RESULT", tradeDetail.tradeStatus);
						launchPayScreen();
						ActivityCloser.closeAll();
					}
                } else {
    				   // A non-success query reply is treated as transient and polled again.
    				   scheduleStatusQuery();
                }
			} else if ("resetMPayPwd".equals(action)) {
				try {
					if ("EXECUTE_SUCCESS".equals(response.get("resultCode"))) {
						// A successful reset opens page 19, not the page 17 that BankCardPage
						// opens.
						PageFactory.openPage(activity,19);
					} else {
				        showToast(response.getString("resultMessage"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
                    error=e;
				}
			}
		if (error != null) {
			// A failure before any query was sent, such as the mobilePay request itself or a parse
			// error above, starts delayed polling. A failure after a query was sent ends the flow
			// with WAIT_BUYER_PAY.
			if (!pendingQuery)
				scheduleStatusQuery();
			else {
				app.putCache("PAY_RESULT", "WAIT_BUYER_PAY");
				launchPayScreen();
				ActivityCloser.closeAll();				
			}
		} else
		    super.handleRequestError(statusCode, action, response, error);
    }
	
}
