package com.dorrafen.bankcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.InputClearWatcher;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageFactory;
import com.dorrafen.widget.ButtonBackground;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Page where the payer confirms the card and enters mobile number, expiry and CVN2 before SMS
 * verification.
 */
public class CardInfoPage extends BasePage {

	@Override
	protected final Object getContentView() {
		return ResLoader.getLayout(R.layout.bankcard_confirm);
	}

	private TradeDetailInfo tradeDetail;

	private CardBinInfo cardBinInfo;

	private EditText validTimeInput, cvvInput,

			mobileInput;

	private View confirmButton;

	private Button clearValidTimeButton,

			clearCvvButton, clearMobileButton;

	private List<CardBindInfo> boundBanks;

	public CardInfoPage(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected final void initView() {

		super.initView();

		confirmButton = findViewById(R.id.btn_next);
		int colorId = ResLoader.getColor(R.color.cx_guide);
		confirmButton.setBackgroundDrawable(ButtonBackground.createDrawable(1, ResLoader
				.getDim(R.dimen.button_height), colorId, colorId, null));
		confirmButton.setOnClickListener(this);

		// Set by CardNoPage before opening this page; a null value makes the later card field
		// reads throw.
		cardBinInfo = (CardBinInfo) app.getCache("bankBinInfo");
		findViewById(R.id.btn_back).setOnClickListener(this);
		
		findViewById(R.id.btn_help).setOnClickListener(this);

		if(!app.getCache("1").equals("2"))
		{
		
		tradeDetail = (TradeDetailInfo) app.getCache("tradeDetailInfo");
		
		// Debit cards need no expiry or CVN2, so those rows are hidden and their checks skipped.
		if ("DEBIT_CARD".equals(cardBinInfo.cardType)) {
			findViewById(R.id.ll_valid_time).setVisibility(View.GONE);
			findViewById(R.id.ll_cvv).setVisibility(View.GONE);
		}

		boundBanks = (List<CardBindInfo>) app.getCache("bindBank");

		if (boundBanks == null || boundBanks.size() == 0) {
			findViewById(R.id.tv_all_reset).setVisibility(View.VISIBLE);
			findViewById(R.id.tv_tip_long).setVisibility(View.GONE);
		} else {
			findViewById(R.id.tv_all_reset).setVisibility(View.GONE);
			findViewById(R.id.tv_tip_long).setVisibility(View.VISIBLE);
		}

		TextView tv_receiver = (TextView) findViewById(R.id.tv_receiver);
		tv_receiver.setText(tradeDetail.sellerRealName);
		TextView tv_amount_rmb = (TextView) findViewById(R.id.tv_amount_rmb);
		tv_amount_rmb.setText("￥" + tradeDetail.tradeAmount);
		TextView tv_amount_foreign_currency = (TextView) findViewById(R.id.tv_amount_foreign_currency);
		tv_amount_foreign_currency.setText(SDKApplication.getCurrencySymbol(tradeDetail.swapCurrency)
				+ tradeDetail.swapAmount);
		// As on the card number page, the rate row appears only when the rate differs from 1.
		if (tradeDetail.rate != 1) {
			findViewById(R.id.ll_rate).setVisibility(View.VISIBLE);
			TextView tv_rate = (TextView) findViewById(R.id.tv_rate);
			tv_rate.setText(tradeDetail.rate + "");
		} else {
			findViewById(R.id.ll_rate).setVisibility(View.GONE);
		}
		showLimitText();
		TextView tv_billno = (TextView) findViewById(R.id.tv_billno);
		tv_billno.setText((String) app.getCache("kYjParamOutOrderID"));
		}
		else
		{
		
			if ("DEBIT_CARD".equals(cardBinInfo.cardType)) {
				findViewById(R.id.ll_valid_time).setVisibility(View.GONE);
				findViewById(R.id.ll_cvv).setVisibility(View.GONE);
			}
             // Mode "2" always shows the long tip, whatever cards are bound.
             findViewById(R.id.tv_all_reset).setVisibility(View.GONE);
			findViewById(R.id.tv_tip_long).setVisibility(View.VISIBLE);
			showLimitText();
		}

		TextView tv_card_number = (TextView) findViewById(R.id.tv_card_number);
		// Shows only the last four digits, e.g. "6222021234" becomes "**1234"; a number shorter
		// than four characters throws.
		tv_card_number.setText("**" + cardBinInfo.cardNo.substring(cardBinInfo.cardNo.length() - 4));
		TextView tv_card_type = (TextView) findViewById(R.id.tv_card_type);
		tv_card_type.setText((SDKApplication.getCardTypeName(cardBinInfo.cardType)));
		TextView tv_bank_name = (TextView) findViewById(R.id.tv_bank_name);
		tv_bank_name.setText(cardBinInfo.bankName);

		mobileInput = (EditText) findViewById(R.id.et_mobile);
		validTimeInput = (EditText) findViewById(R.id.et_valid_time);
		cvvInput = (EditText) findViewById(R.id.et_cvv);

		clearMobileButton = (Button) findViewById(R.id.btn_clear_mobile);

		clearValidTimeButton = (Button) findViewById(R.id.btn_clear_valid_time);

		clearCvvButton = (Button) findViewById(R.id.btn_clear_cvv);

		mobileInput.addTextChangedListener(new InputClearWatcher(mobileInput, clearMobileButton));
		validTimeInput.addTextChangedListener(new InputClearWatcher(validTimeInput,
				clearValidTimeButton));
		cvvInput.addTextChangedListener(new InputClearWatcher(cvvInput, clearCvvButton));
		clearMobileButton.setOnClickListener(this);
		clearValidTimeButton.setOnClickListener(this);
		clearCvvButton.setOnClickListener(this);
		
		

	}
	
	private void showLimitText() {
		TextView info_text = (TextView) findViewById(R.id.info_text);
		// Fills the tip text with the single-transaction and daily limits of this card, in that
		// order.
		info_text.setText(String.format(ResLoader.getString(R.string.string_card_info_tips),
				cardBinInfo.singleMaxAmount, cardBinInfo.dailyMaxAmount));
	}

	@Override
	public void onClick(View view) {

		if (view.getId() == R.id.btn_next) {
			
			if(!app.getCache("1").equals("2"))
			{
			String mobile = mobileInput.getText().toString().trim();
			// Inputs are cached before validation, so even rejected values are left in the cache.
			app.putCache("mobile", mobile);

			String validTime = validTimeInput.getText().toString().trim();
			// entered as MMYY, sent as YYMM
			if (validTime != null && validTime.length() > 1) {
				validTime = new StringBuilder().append(validTime.substring(2))
						.append(validTime.substring(0, 2)).toString();
			}
			app.putCache("validTime", validTime);

			String cvv = cvvInput.getText().toString().trim();
			app.putCache("cvv", cvv);

			// Only length is checked: any 11 characters pass.
			if (mobile.length() != 11) {
				showToast("手机号错误");
				return;
			}
			if (!"DEBIT_CARD".equals(cardBinInfo.cardType)) {
				if (validTime.length() != 4) {
					showToast("请填写4位数有效期");
					return;
				}
				if (cvv.length() != 3 && cvv.length() != 4) {
					showToast("请填写3位或4位CVN2");
					return;
				}

			}
			// Payment flow: first validate the card with the bank; the SMS code is requested only
			// after that succeeds.
			postRequest(SdkClient.validateBankCard(cardBinInfo.cardNo, tradeDetail.certNo,
						tradeDetail.realName, cardBinInfo.cardType, mobile, cvv, validTime,
						cardBinInfo.bankCode));
			}
			else
			{
				String mobile = mobileInput.getText().toString().trim();
				app.putCache("mobile", mobile);
				String str = "尊敬的用户，你的本次绑卡的验证码为{captcha}";
			    // Mode "2" skips card validation and sends the captcha straight away; {captcha} is
			    // a placeholder in the message template.
			    postRequest(SdkClient.sendSmsCaptcha("MOBILE_NO",mobile,str));
				
			}

		} else if (view.getId() == R.id.btn_back) {

			goBack();

		} else if (view.getId() == R.id.btn_help) {

			PageFactory.openPage(activity, 9);

		} else if (view.getId() == R.id.btn_clear_mobile) {

			mobileInput.setText("");
			mobileInput.requestFocus();

		} else if (view.getId() == R.id.btn_clear_valid_time) {

			validTimeInput.setText("");
			validTimeInput.requestFocus();

		} else if (view.getId() == R.id.btn_clear_cvv) {

			cvvInput.setText("");
			cvvInput.requestFocus();

		}

	}

	@Override
	public final void handleRequestError(int statusCode, final String apiKey,
			JSONObject jsonResponse, Throwable t) {

		// Replies are told apart by apiKey; the three branches chain validateBankCard, then
		// getVerifyCode, then the SMS page, or go straight to smsCaptchaSend.
		if (statusCode == 200 && t == null) {
			if ("validateBankCard".equals(apiKey)) {
				try {
					if ("EXECUTE_SUCCESS".equals(jsonResponse.get("resultCode"))) {
						String mobile = ((EditText) findViewById(R.id.et_mobile))
								.getText().toString().trim();
						// Takes the mobile from the field rather than the cache, so an edit made
						// while the request was running is used.
						postRequest(SdkClient.getVerifyCode(mobile, tradeDetail.tradeNo));
					} else {
						this.showToast("请核对输入信息与银行卡信息是否一致");
					}
				} catch (JSONException e) {
					t = e;
					e.printStackTrace();
				}
			}
			if ("getVerifyCode".equals(apiKey)) {
				try {
					if ("EXECUTE_SUCCESS".equals(jsonResponse.get("resultCode"))) {
						showToast("短信发送成功");
						PageFactory.openPage(activity, 14);
					} else {
						showToast("短信发送失败");
					}
				} catch (JSONException e) {
					t = e;
					e.printStackTrace();
				}
			}
			// 发送短信
			if ("smsCaptchaSend".equals(apiKey)) {
				try {
					if ("EXECUTE_SUCCESS".equals(jsonResponse.get("resultCode"))) {
						showToast("短信发送成功");
						// The captcha id is cached for the verification page to send back with the
						// code.
						app.putCache("captchaId", jsonResponse.get("captchaId"));
						PageFactory.openPage(activity, 14);
					} else {
						showToast("短信发送失败");
					}
				} catch (JSONException e) {
					t = e;
					e.printStackTrace();
				}
			}
		}
		// Always called, with any JSON error placed in t, so the base class still sees every
		// reply.
		super.handleRequestError(statusCode, apiKey, jsonResponse, t);

	}

}
