/*
 * Runs the SMS-verified card step of a payment. initView reads trade, card BIN and bound-card data
 * from the app cache, masks the phone number in a hint, starts a 60-second resend countdown and
 * registers an SMS content observer that is given the code field. A submit click chooses a request
 * flow by the cache entry "1": mobilePay or validateVerifyCode, or else mpayBindBankCard. Each
 * reply reaches handleRequestError, which dispatches on the request tag and chains follow-up
 * requests, such as mobilePay to queryTradeInfo polling to saveBankCard to queryBindCard. Polling
 * shares tryPayCount and the polling flag with PayRetryTask, and final pay results write
 * PAY_RESULT, drop the SMS observer and hand off to PayAmountNotifier.
 */
package com.dorrafen.bankcard;

import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ActivityCloser;
import com.dorrafen.micropay.util.ButtonEnableWatcher;
import com.dorrafen.micropay.util.CardNoEncoder;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageFactory;
import com.dorrafen.widget.ButtonBackground;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankCardBindPage extends BasePage {
    /**
     * Resend button; a submit click cancels the countdown and re-enables it so a new code can be
     * requested.
     */
    Button sendCodeButton;
    private EditText codeInput;
    /**
     * Besides submitting, this view's postDelayed is what schedules each PayRetryTask.
     */
    private View submitButton;
    /**
     * Package-private because PayAmountNotifier and PayRetryTask read the trade number and amount
     * from it.
     */
    TradeDetailInfo tradeInfo;
    private CardBinInfo cardBinInfo;
    /**
     * A non-empty list means the user already has bound cards: submit skips the password fields
     * and a save-card reply triggers a card-list refresh.
     */
    private List<CardBindInfo> bindCards;
    private VerifyCountDownTimer countDownTimer;
    /**
     * Becomes true once a queryTradeInfo request is issued and false just before mobilePay or
     * mpayBindBankCard; it decides whether a request error retries the query or ends the flow.
     */
    boolean polling;
    /**
     * Remaining query attempts, replaced from meta data in initView. The post-decrement test means
     * a value of n allows n more queries before the flow gives up.
     */
    private int tryPayCount = 10;
    /**
     * Delay in milliseconds between a retry being scheduled and its query being sent.
     */
    private int tryPayInterval = 5000;
    /**
     * Registered in initView and unregistered on stop, on back and on final pay results, so
     * unregisterSmsObserver may run more than once.
     */
    private SmsCodeObserver2 smsObserver;
    private EditText payPasswordInput;
    private EditText confirmPasswordInput;
    private Button clearPasswordButton;
    private Button clearConfirmButton;

    public BankCardBindPage(BaseActivity activity) {
		super(activity);
	}

	/**
	 * The null check skips unregistering when initView never created the observer.
	 */
	private void unregisterSmsObserver() {
		if (smsObserver != null) {
            // 反注册内容观察者
			getContext().getContentResolver().unregisterContentObserver(
					smsObserver);
		}
	}
	/**
	 * With tryPayCount at 3, calls schedule queries at 3, 2 and 1 (ending at 0); the fourth call
	 * sees 0, leaves -1 and ends the flow as WAIT_BUYER_PAY instead of scheduling.
	 */
	private void retryPayQuery() {
		if (tryPayCount-- > 0) {
			submitButton.postDelayed(new PayRetryTask(this), tryPayInterval);
		} else {
			// Running out of attempts is reported as still waiting for the buyer, not as a
			// failure.
			app.putCache("PAY_RESULT", "WAIT_BUYER_PAY");
			unregisterSmsObserver();
			postAmountNotify();
			ActivityCloser.dismissLoading();
		}
	}
	
	/**
	 * Queued through the page's post rather than run inline, so the result hand-off runs as a
	 * separate task.
	 */
	private void postAmountNotify(){
		post(new PayAmountNotifier(this));
	}

	@Override
	protected final Object getContentView() {
		return ResLoader.getLayout(com.dorrafen.micropay.sdk.R.layout.sdk_yiji_step3_view_layout);
	}

	@Override
	public final void handleRequestError(int responseCode, String tag,
                                         JSONObject response, Throwable error) {
		// Replies that arrive with no error are dispatched here and then also fall through to the
		// base class in the final else.
		if (responseCode == 200 && error == null) {
			if ("mobilePay".equals(tag)) {
				// 移动支付
				try {
					String resultCode = response.getString("resultCode");
					if ("EXECUTE_SUCCESS".equals(resultCode)) {
						// A successful pay request spends one attempt and queries the trade at
						// once; setting polling first makes a later request error end the flow
						// rather than retry.
						if (tryPayCount-- > 0) {
							polling = true;
							postRequestWithProgress(SdkClient.queryTradeInfo(
									tradeInfo.tradeNo), true);
							return;
						} else {
							app.putCache("PAY_RESULT", "WAIT_BUYER_PAY");
							unregisterSmsObserver();
							postAmountNotify();
							ActivityCloser.dismissLoading();
							return;
						}
					} else if ("EXECUTE_PROCESSING"
							.equals(resultCode)) {
						// Processing means the trade is not settled yet, so a delayed query is
						// scheduled instead of an immediate one.
						retryPayQuery();
					} else if ("PAY_FAIL".equals(resultCode)) {// 回调结果支付失败
						app.putCache("PAY_RESULT",
								"TRADE_PAY_FAIL");
						app.putCache("PAY_RESULT_MSG",
								response.getString("resultMessage"));
						unregisterSmsObserver();
						postAmountNotify();
						ActivityCloser.dismissLoading();
					} else if ("NO_MONEY".equals(resultCode)) {
						// 余额不足
						app.putCache("PAY_RESULT", "NO_MONEY");
						unregisterSmsObserver();
						postAmountNotify();
						ActivityCloser.dismissLoading();
					} else if ("DEDUCT_FAIL".equals(resultCode)) {
						// 直接支付失败
						app.putCache("PAY_RESULT", "DEDUCT_FAIL");
						unregisterSmsObserver();
						postAmountNotify();
						ActivityCloser.dismissLoading();
					} else {
						// An unrecognised result code only shows the server message and dismisses
						// loading; no PAY_RESULT is written and the SMS observer stays registered.
						showResultMessage(response);
						ActivityCloser.dismissLoading();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// Recording the parse failure here sends it to the retry-or-end logic after
					// the tag dispatch.
					error = e;
				}
			} else if ("getVerifyCode".equals(tag)) {
				try {
					Object resultCode = response.get("resultCode");
					if ("EXECUTE_SUCCESS".equals(resultCode)) {
						showToast("短信发送成功");
						countDownTimer.start();
					} else {
						showToast("短信发送失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					error = e;
				}
			} else if ("queryTradeInfo".equals(tag)) {
				// The query reply is mapped with the Gson instance from createConfig onto
				// TradeDetailInfo.
				TradeDetailInfo queryTradeDetailInfo = createConfig().fromJson(
						response.toString(), TradeDetailInfo.class);
				String resultCode = queryTradeDetailInfo.getResultCode();
				// 等待付款，交易中，等待通知，已经扣款，但是未下发--继续轮询，等待下一次轮询结果
				if ("EXECUTE_SUCCESS".equals(resultCode)) {
					// These four statuses mean payment is still in progress on the server side, so
					// the query is retried.
					if ("WAIT_BUYER_PAY"
							.equals(queryTradeDetailInfo.tradeStatus)
							|| "DEDUCT_APPLY"
									.equals(queryTradeDetailInfo.tradeStatus)
							|| "WAIT_DEDUCT_NOTIFY"
									.equals(queryTradeDetailInfo.tradeStatus)
							|| "TRADE_PAY"
									.equals(queryTradeDetailInfo.tradeStatus)) {
						retryPayQuery();
					} else if ("TRADE_FINISHED"
							.equals(queryTradeDetailInfo.tradeStatus)) {
						// 交易完成
						app.putCache("PAY_RESULT", queryTradeDetailInfo.tradeStatus);
						unregisterSmsObserver();
						postAmountNotify();
						ActivityCloser.dismissLoading();
						// The card is saved only after the finished result has been reported; its
						// reply comes back under the saveBankCard tag.
						postRequest(SdkClient.saveBankCard(cardBinInfo.cardNo,
								tradeInfo.tradeNo,
								app.getCache("mobile").toString(),
								app.getCache("validTime").toString(),
								app.getCache("cvv").toString(), cardBinInfo.bankCode,
								cardBinInfo.cardType)); // 保存银行卡信息
					} else {
						// 其他交易状态
						app.putCache("PAY_RESULT", queryTradeDetailInfo.tradeStatus);
						unregisterSmsObserver();
						postAmountNotify();
						ActivityCloser.dismissLoading();
					}
				} else {
					// A query whose own result code is not success is treated as in progress and
					// spends another attempt.
					retryPayQuery();
				}
			} else if ("saveBankCard".equals(tag)) {
				// 保存银行卡结果
				TradeDetailInfo saveBankCardDetailInfo = createConfig().fromJson(
						response.toString(), TradeDetailInfo.class);
				String resultCode = saveBankCardDetailInfo.getResultCode();
				if ("EXECUTE_SUCCESS".equals(resultCode)) {
					// 查询已绑定的银行卡
					if (bindCards != null && bindCards.size() != 0) {
						showToast("保存银行卡成功");
						postRequest(SdkClient.queryBindCard(null,
								CardNoEncoder.encode(activity),
								tradeInfo.buyerId, tradeInfo.tradeNo));
					}
				} else {
					if (bindCards != null && bindCards.size() != 0) {
						showToast(saveBankCardDetailInfo.getResultMessage());
						// Showing page 11 is gated by the same bound-card check as the success
						// path.
						PageFactory.showPage(activity, 11, true);
					}
				}
			} else if ("queryBindCard".equals(tag)) {
				try {
					JSONArray cardArray = response.getJSONArray("bankCards");
					List<CardBindInfo> cardBindInfo = createConfig().fromJson(
							cardArray.toString(),
							new CardBindListToken(this).getType());
					String resultCodea = response.getString("resultCode");
					if ("EXECUTE_SUCCESS".equals(resultCodea)) {
						// Success caches the parsed list as bindBank; failure and both parse
						// exceptions still open page 11, so the user moves on either way.
						app.putCache("bindBank", cardBindInfo);
						PageFactory.openPage(activity, 11);
					} else {
						showToast("保存银行卡失败");
						PageFactory.openPage(activity, 11);
					}
				} catch (JsonParseException e) {
					e.printStackTrace();
					PageFactory.openPage(activity, 11);
				} catch (JSONException e) {
					e.printStackTrace();
					PageFactory.openPage(activity, 11);
				}
			} else if ("validateVerifyCode".equals(tag)) {
				try {
					Object resultCode = response.get("resultCode");
					// A valid code for a user with bound cards leads to saving the card with the
					// cached mobile, validTime and cvv.
					if ("EXECUTE_SUCCESS".equals(resultCode)) {
						String mobile = app.getCache("mobile")
								.toString();
						String validTime = app.getCache("validTime")
								.toString();
						String cvv = app.getCache("cvv").toString();
						postRequest(SdkClient.saveBankCard(cardBinInfo.cardNo,
								tradeInfo.tradeNo, mobile, validTime, cvv,
								cardBinInfo.bankCode, cardBinInfo.cardType));
					} else {
						String resultMessage = response.getString("resultMessage");
						showToast(resultMessage);
					}
				} catch (JSONException e) {
					error = e;
					e.printStackTrace();
				}
				// Loading is dismissed after this reply whatever its outcome, including a parse
				// failure.
				ActivityCloser.dismissLoading();
			} else if ("mpayBindBankCard".equals(tag)) {
				// 绑定银行卡结果
				TradeDetailInfo saveBankCardDetailInfo = createConfig().fromJson(
						response.toString(), TradeDetailInfo.class);
				String resultCode = saveBankCardDetailInfo.getResultCode();
				if ("EXECUTE_SUCCESS".equals(resultCode)) {
					// 保存银行卡信息
					showToast("保存银行卡成功");
					// After a successful bind the user's card list is fetched with the cached
					// userId; the reply arrives under bankCardBindingList.
					postRequest(SdkClient.bankCardBindingList( app.getCache("userId").toString()));
				} else {
					if (bindCards != null && bindCards.size() != 0) {
						showToast(saveBankCardDetailInfo.getResultMessage());
						PageFactory.showPage(activity, 11, true);
					} else {
						showToast(saveBankCardDetailInfo.getResultMessage());
					}
				}
			} else if ("bankCardBindingList".equals(tag)) {
				try {
					JSONArray cardArray = response.getJSONArray("bankCards");
					List<CardBindInfo> cardBindInfo = createConfig().fromJson(
							cardArray.toString(),
							new CardBindListTokenAlt(this).getType());
					String resultCodeA = response.getString("resultCode");
					if ("EXECUTE_SUCCESS".equals(resultCodeA)) {
						// Only debit cards are kept: a reply of DEBIT, CREDIT, DEBIT caches two
						// cards under bindBank before page 19 opens.
						List<CardBindInfo> cardBindInfos = new ArrayList<CardBindInfo>();// 筛选后的借记卡列表
						for (CardBindInfo cardBindInfoReturn : cardBindInfo) {
							Log.i("银行卡类型：", cardBindInfoReturn.bankCardType);
							if (cardBindInfoReturn.bankCardType
									.equals("DEBIT")) {
								cardBindInfos.add(cardBindInfoReturn);
							}
						}
						app.putCache("bindBank", cardBindInfos);
						PageFactory.openPage(activity, 19);
					} else {
						String resultMessage = response.getString("resultMessage");
						showToast(resultMessage);
					}
				} catch (JsonParseException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else if("smsCaptchaSend".equals(tag)){
                try {
                    Object resultCode = response.get("resultCode");
                    if ("EXECUTE_SUCCESS".equals(resultCode)) {
                        showToast("短信发送成功");
                        countDownTimer.start();
                        // The captchaId from this reply is read back from the cache by both
                        // mpayBindBankCard calls in onClick.
                        app.putCache("captchaId", response.get("captchaId"));
                    } else {
                        showToast("短信发送失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    error = e;
                }
            }
		}
		// If no query has started yet, errors fall back to polling; once polling, an error ends
		// the flow as WAIT_BUYER_PAY. A failed code request reaches the base class instead.
		if (error != null && !"getVerifyCode".equals(tag) && !"smsCaptchaSend".equals(tag)) {
			// Before polling has started, for example a failed mobilePay request, the error leads
			// into querying the trade instead of ending the flow.
			if (!polling) {
				retryPayQuery();
			} else {
				app.putCache("PAY_RESULT", "WAIT_BUYER_PAY");
				unregisterSmsObserver();
				postAmountNotify();
				ActivityCloser.dismissLoading();
			}
		} else {
			// The base class gets responses that were not 200 or were not handled above, and a
			// code request's error.
			super.handleRequestError(responseCode, tag, response, error);
		}
	}

	@Override
	protected final void initView() {
		super.initView();
		// Button backgrounds come from ButtonBackground.create with the given colours and a
		// dimension read through ResLoader.
		submitButton = findViewById(com.talraro.dayoubang.R.dimen.abc_dropdownitem_text_padding_left);
		submitButton.setOnClickListener(this);
		int color = ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main);
		submitButton.setBackgroundDrawable(ButtonBackground.create(1, ResLoader
				.getDim(2131034134), color, color, null));
		sendCodeButton = (Button) findViewById(com.talraro.dayoubang.R.dimen.abc_control_padding_material);
		sendCodeButton.setBackgroundDrawable(ButtonBackground.create(1, ResLoader
				.getDim(2131034134), -5723992, -5723992, new int[] {
				-5723992, -3947581, -5723992 }));
		codeInput = (EditText) findViewById(com.talraro.dayoubang.R.dimen.abc_control_inset_material);
		/* SMS */
		int lineColor = ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line);
		codeInput.setBackgroundDrawable(ButtonBackground.create(1, ResLoader
				.getDim(2131034134), lineColor, -1, null));
		/* bankCardInfo */
		tradeInfo = (TradeDetailInfo) app.getCache("tradeDetailInfo");
		// Both cache entries must already hold the trade details and card BIN data; later requests
		// read fields from them without null checks.
		cardBinInfo = (CardBinInfo) app.getCache("bankBinInfo");
		// The cached bindBank value is cast unchecked to a list of CardBindInfo.
		bindCards = (List<CardBindInfo>) app.getCache("bindBank");
		// One view is hidden when the user already has bound cards.
		if (bindCards != null && bindCards.size() != 0) {
			findViewById(2131230829).setVisibility(View.GONE);
		}
		findViewById(com.talraro.dayoubang.R.dimen.abc_button_padding_vertical_material)
				.setOnClickListener(this);
		String mobile = (String) app.getCache("mobile");
		/* 验证码提示：取手机号前3位和后4位 */
		TextView code_hint = (TextView) findViewById(com.talraro.dayoubang.R.dimen.abc_control_corner_material);
		// The cached mobile needs at least four characters: 13800001234 becomes 138****1234 in the
		// hint.
		String prefix = mobile.substring(0, 3);
		String suffix = mobile.substring(mobile.length() - 4);
		String hint = prefix + "****" + suffix;
		code_hint.setText(String.format(ResLoader.getString(2131099652), hint));
		// The countdown runs 60 000 ms with a 1 000 ms interval and is started as soon as the page
		// is built.
		countDownTimer = new VerifyCountDownTimer(this, 60 * 1000, 1000);
		countDownTimer.start();
		findViewById(com.talraro.dayoubang.R.dimen.abc_control_padding_material)
				.setOnClickListener(this);
		findViewById(com.talraro.dayoubang.R.dimen.abc_button_padding_vertical_material).setOnClickListener(this);
		/* counter */
		tryPayCount = app.getMetaInt("tryPayCount", 10);
		tryPayInterval = app.getMetaInt("tryPayInterval", 5000);

		/**
		 * 添加短信获取验证码
		 */
		submitButton.setEnabled(true);
		// The observer gets the code input field and a Handler created on the thread running
		// initView, and is registered for the SMS provider URI including descendants.
		smsObserver = new SmsCodeObserver2(this,(YijiPayActivity)getContext(), new Handler(),
				(EditText) findViewById(com.talraro.dayoubang.R.dimen.abc_control_inset_material));
		// 注册内容观察着
        getContext().getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
		payPasswordInput = (EditText) findViewById(com.talraro.dayoubang.R.dimen.abc_dialog_list_padding_vertical_material);
		confirmPasswordInput = (EditText) findViewById(2131230796);
		clearPasswordButton = (Button) findViewById(com.talraro.dayoubang.R.dimen.abc_dialog_min_width_major);
		clearConfirmButton = (Button) findViewById(2131230797);
		// Each password field is paired with its own clear button through a ButtonEnableWatcher.
		payPasswordInput.addTextChangedListener(new ButtonEnableWatcher(
				payPasswordInput, clearPasswordButton));
		confirmPasswordInput.addTextChangedListener(new ButtonEnableWatcher(
				confirmPasswordInput, clearConfirmButton));
		clearPasswordButton.setOnClickListener(this);
		clearConfirmButton.setOnClickListener(this);
	}

	@Override
	public final void onStopPage() {
		// Observing the SMS provider stops as soon as the page stops.
		unregisterSmsObserver();
		super.onStopPage();
	}

	@Override
	public final void goBack() {
        unregisterSmsObserver();
		super.goBack();
	}

	@Override
	public void onClick(View view) {
		// Submit: any exception while reading the cache or building a request is caught at the end
		// and only printed.
		if (view.getId() == com.talraro.dayoubang.R.dimen.abc_dropdownitem_text_padding_left) {
			try {
				// The cache entry "1" equal to "2" selects the mpayBindBankCard flow; any other
				// value uses mobilePay or validateVerifyCode.
				if (!app.getCache("1").equals("2")) {
					// Submitting cancels the countdown and resets the send button so another code
					// can be requested right away.
					if (countDownTimer != null) {
						countDownTimer.cancel();
						sendCodeButton.setEnabled(true);
						sendCodeButton.setText("　获取验证码　 ");
						sendCodeButton.setBackgroundColor(-12474834);
					}
					String code = ((EditText) findViewById(com.talraro.dayoubang.R.dimen.abc_control_inset_material))
							.getText().toString();
					// A blank or whitespace-only code stops the submit with a prompt.
					if (code.trim().length() == 0) {
						showToast("请输入验证码");
					} else {
						String realName = tradeInfo.realName;
						String mobile = app.getCache("mobile").toString();
						String certNo = tradeInfo.certNo;
						String validTime = app.getCache("validTime").toString();
						String cvv = app.getCache("cvv").toString();
						// Users with bound cards only need the SMS code checked; new users must
						// also set a pay password.
						if (bindCards != null && bindCards.size() != 0) {// 保存银行卡使用
							postRequestWithProgress(SdkClient
									.validateVerifyCode(tradeInfo.tradeNo,code), true);
						} else {
							String payPwd = payPasswordInput.getText()
									.toString().trim();
							// The trimmed password must be at least six characters.
							if (payPwd.length() < 6) {
								showToast("保存卡前,请至少输入６位支付密码");
							} else {
								String confirmPwd = confirmPasswordInput
										.getText()	.toString().trim();
								if (!payPwd.equals(confirmPwd)) {
									// An empty confirmation only refocuses the confirmation field;
									// a different one clears both fields and refocuses the first.
									if (confirmPwd.length() == 0) {
										((EditText) findViewById(2131230796))
												.setText("");
										((EditText) findViewById(2131230796))
												.requestFocus();
										showToast("请再次确认输入支付密码");
									} else {
										((EditText) findViewById(com.talraro.dayoubang.R.dimen.abc_dialog_list_padding_vertical_material))
												.setText("");
										((EditText) findViewById(2131230796))
												.setText("");
										((EditText) findViewById(com.talraro.dayoubang.R.dimen.abc_dialog_list_padding_vertical_material))
												.requestFocus();
										showToast("两次输入支付密码不同，请重新设置");
									}
								} else {
									// Clearing polling means an error from this pay request leads
									// into trade polling rather than ending the flow.
									polling = false;
									String tradeNo = tradeInfo.tradeNo;
									String swapCurrency = tradeInfo.swapCurrency;
									postRequestWithProgress(
											SdkClient.mobilePay(
													tradeNo, realName, mobile,
													certNo, cardBinInfo.cardNo,
													cardBinInfo.bankCode,
													cardBinInfo.cardType,
													validTime, cvv, true,payPwd
													,code), true);
								}
							}
						}
					}
				}else{
					// Same reset as the other flow, so the send button is usable again after
					// submitting.
					if (countDownTimer != null) {
						countDownTimer.cancel();
						sendCodeButton.setEnabled(true);
						sendCodeButton.setText("　获取验证码　 ");
						sendCodeButton.setBackgroundColor(-12474834);
					}
					String code = ((EditText) findViewById(com.talraro.dayoubang.R.dimen.abc_control_inset_material))
							.getText().toString();
					if (code.trim().length() == 0) {
						showToast("请输入验证码");
					} else {
						// For users with bound cards an empty pay password is sent along with the
						// code and the stored captchaId.
						if (bindCards != null && bindCards.size() != 0) {// 保存银行卡使用
							postRequest(SdkClient
									.mpayBindBankCard(app.getCache("userId").toString(),app.getCache("partnerId").toString(),cardBinInfo.cardNo,""
											,app.getCache("mobile").toString(),code,app.getCache("captchaId").toString()));
						} else {
							String payPwd = payPasswordInput.getText()
									.toString().trim();
							if (payPwd.length() < 6) {
								showToast("保存卡前,请至少输入６位支付密码");
							} else {
								String confirmPwd = confirmPasswordInput
										.getText().toString().trim();
								if (!payPwd.equals(confirmPwd)) {
									if (confirmPwd.length() == 0) {
										((EditText) findViewById(2131230796))
												.setText("");
										((EditText) findViewById(2131230796))
												.requestFocus();
										showToast("请再次确认输入支付密码");
									} else {
										((EditText) findViewById(com.talraro.dayoubang.R.dimen.abc_dialog_list_padding_vertical_material))
												.setText("");
										((EditText) findViewById(2131230796))
												.setText("");
										((EditText) findViewById(com.talraro.dayoubang.R.dimen.abc_dialog_list_padding_vertical_material))
												.requestFocus();
										showToast("两次输入支付密码不同，请重新设置");
									}
								} else {
									// The password passed the same length and match checks as in
									// the mobilePay flow before binding.
									polling = false;
									postRequest(
											SdkClient.mpayBindBankCard(app.getCache("userId").toString(),app.getCache("partnerId").toString(),cardBinInfo.cardNo,payPwd,
													app.getCache("mobile").toString(),code,app.getCache("captchaId").toString()));
								}
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (view.getId() == com.talraro.dayoubang.R.dimen.abc_control_padding_material) {
			// 重新获取
			countDownTimer.start();
			// The countdown restarts before the resend request is sent, whatever its outcome; a
			// successful reply starts it again.
			try {
				if (!app.getCache("1").equals("2")) {
					// The resend uses getVerifyCode or smsCaptchaSend, chosen by the same cache
					// entry "1" as submit.
					postRequest(SdkClient.getVerifyCode(app.getCache("mobile")
							.toString(),tradeInfo.tradeNo));

				}else{
					// 调用发送短信
					postRequest(SdkClient.smsCaptchaSend("MOBILE_NO",app.getCache("mobile").toString(),"尊敬的用户，你的本次绑卡的验证码为{captcha}"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (view.getId() == com.talraro.dayoubang.R.dimen.abc_button_padding_vertical_material) {
			// goBack unregisters the SMS observer before leaving.
			goBack();
		} else if (view.getId() == com.talraro.dayoubang.R.dimen.abc_dialog_min_width_major) {
			// 清除支付密码
			payPasswordInput.setText("");
			payPasswordInput.requestFocus();
		} else if (view.getId() == 2131230797) {
			// 清除确认密码
			confirmPasswordInput.setText("");
			confirmPasswordInput.requestFocus();
		}
	}

}
