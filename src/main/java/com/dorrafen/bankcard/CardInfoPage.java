/*
 * Second card-binding step. It shows the card chosen on the previous step, read from the
 * "bankBinInfo" cache, and collects the mobile number, validity date and CVN2. Cache entry "1"
 * picks the flow. When it is not "2", trade details from "tradeDetailInfo" are shown, and confirm
 * calls validateBankCard and then, on success, getVerifyCode. When it is "2", only the mobile is
 * read and smsCaptchaSend is called. Replies arrive in handleRequestError, which opens page 14
 * once an SMS send succeeds. Entered values are also written to the cache as mobile, validTime,
 * cvv and captchaId.
 */
package com.dorrafen.bankcard;

import com.talraro.dayoubang.R;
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
import com.dorrafen.micropay.util.ButtonEnableWatcher;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageFactory;
import com.dorrafen.widget.ButtonBackground;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CardInfoPage extends BasePage {

	@Override
	protected final Object getContentView() {
		return ResLoader.getLayout(com.dorrafen.micropay.sdk.R.layout.sdk_yiji_step2_view_layout);
	}

	/**
	 * Loaded only in the trade flow and left null in the "2" flow; getVerifyCode, which reads
	 * tradeNo, is only posted after a validateBankCard sent from the trade flow.
	 */
	private TradeDetailInfo tradeDetail;

	private CardBinInfo cardBinInfo;

	private EditText validTimeInput, cvvInput,

			mobileInput;

	private View confirmButton;

	private Button clearValidTimeButton,

			clearCvvButton, clearMobileButton;

	/**
	 * Cached bound cards; in the trade flow a missing or empty list shows the first-card hint
	 * instead of the reserved-info tip.
	 */
	private List<CardBindInfo> boundBanks;

	public CardInfoPage(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected final void initView() {

		super.initView();

		confirmButton = findViewById(R.dimen.abc_dropdownitem_text_padding_left);
		int colorId = ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main);
		confirmButton.setBackgroundDrawable(ButtonBackground.create(1, ResLoader
				.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_btn_radius), colorId, colorId, null));
		confirmButton.setOnClickListener(this);

		// The card-number step must cache this before the page opens, because every branch below
		// dereferences it.
		cardBinInfo = (CardBinInfo) app.getCache("bankBinInfo");
		findViewById(R.dimen.abc_button_padding_vertical_material).setOnClickListener(this);
		
		findViewById(R.dimen.tab_text_size).setOnClickListener(this);

		if(!app.getCache("1").equals("2"))
		{
		
		tradeDetail = (TradeDetailInfo) app.getCache("tradeDetailInfo");
		
		// Debit cards hide two input rows, and onClick skips the validity and CVN2 checks for the
		// same card type, so change both together.
		if ("DEBIT_CARD".equals(cardBinInfo.cardType)) {
			findViewById(R.dimen.disabled_alpha_material_light).setVisibility(View.GONE);
			findViewById(R.dimen.notification_large_icon_height).setVisibility(View.GONE);
		}

		boundBanks = (List<CardBindInfo>) app.getCache("bindBank");

		if (boundBanks == null || boundBanks.size() == 0) {
			findViewById(com.dorrafen.micropay.sdk.R.id.sdk_add_card_step2_hint).setVisibility(View.VISIBLE);
			findViewById(com.dorrafen.micropay.sdk.R.id.sdk_reserved_info_tip).setVisibility(View.GONE);
		} else {
			findViewById(com.dorrafen.micropay.sdk.R.id.sdk_add_card_step2_hint).setVisibility(View.GONE);
			findViewById(com.dorrafen.micropay.sdk.R.id.sdk_reserved_info_tip).setVisibility(View.VISIBLE);
		}

		TextView tv_receiver = (TextView) findViewById(R.dimen.abc_edit_text_inset_bottom_material);
		tv_receiver.setText(tradeDetail.sellerRealName);
		TextView tv_amount_rmb = (TextView) findViewById(R.dimen.abc_search_view_preferred_width);
		tv_amount_rmb.setText("￥" + tradeDetail.tradeAmount);
		TextView tv_amount_foreign_currency = (TextView) findViewById(R.dimen.abc_floating_window_z);
		tv_amount_foreign_currency.setText(SDKApplication.getCurrencySymbol(tradeDetail.swapCurrency)
				+ tradeDetail.swapAmount);
		// The rate row appears only when the rate is not exactly 1.
		if (tradeDetail.rate != 1) {
			findViewById(R.dimen.abc_edit_text_inset_top_material).setVisibility(View.VISIBLE);
			TextView tv_rate = (TextView) findViewById(R.dimen.abc_panel_menu_list_width);
			tv_rate.setText(tradeDetail.rate + "");
		} else {
			findViewById(R.dimen.abc_edit_text_inset_top_material).setVisibility(View.GONE);
		}
		showLimitText();
		TextView tv_billno = (TextView) findViewById(R.dimen.abc_edit_text_inset_horizontal_material);
		tv_billno.setText((String) app.getCache("kYjParamOutOrderID"));
		}
		else
		{
		
			// In the "2" flow no trade details are shown, and the reserved-info tip is shown
			// whatever the bound-card list holds.
			if ("DEBIT_CARD".equals(cardBinInfo.cardType)) {
				findViewById(R.dimen.disabled_alpha_material_light).setVisibility(View.GONE);
				findViewById(R.dimen.notification_large_icon_height).setVisibility(View.GONE);
			}
             findViewById(com.dorrafen.micropay.sdk.R.id.sdk_add_card_step2_hint).setVisibility(View.GONE);
			findViewById(com.dorrafen.micropay.sdk.R.id.sdk_reserved_info_tip).setVisibility(View.VISIBLE);
			showLimitText();
		}

		TextView tv_card_number = (TextView) findViewById(R.dimen.abc_button_inset_horizontal_material);
		// Masks all but the last four characters, so 6222021234567890 becomes **7890; cardNo needs
		// at least four characters or substring throws.
		tv_card_number.setText("**" + cardBinInfo.cardNo.substring(cardBinInfo.cardNo.length() - 4));
		TextView tv_card_type = (TextView) findViewById(R.dimen.abc_action_button_min_width_overflow_material);
		tv_card_type.setText((SDKApplication.getCardTypeName(cardBinInfo.cardType)));
		TextView tv_bank_name = (TextView) findViewById(R.dimen.abc_action_button_min_width_material);
		tv_bank_name.setText(cardBinInfo.bankName);

		mobileInput = (EditText) findViewById(R.dimen.activity_vertical_margin);
		validTimeInput = (EditText) findViewById(R.dimen.abc_dialog_padding_material);
		cvvInput = (EditText) findViewById(R.dimen.notification_large_icon_width);

		clearMobileButton = (Button) findViewById(R.dimen.disabled_alpha_material_dark);

		clearValidTimeButton = (Button) findViewById(R.dimen.abc_dialog_padding_top_material);

		clearCvvButton = (Button) findViewById(R.dimen.notification_subtext_size);

		// Each watcher is given its field and that field's clear button; the clear buttons
		// themselves are handled in onClick.
		mobileInput.addTextChangedListener(new ButtonEnableWatcher(mobileInput, clearMobileButton));
		validTimeInput.addTextChangedListener(new ButtonEnableWatcher(validTimeInput,
				clearValidTimeButton));
		cvvInput.addTextChangedListener(new ButtonEnableWatcher(cvvInput, clearCvvButton));
		clearMobileButton.setOnClickListener(this);
		clearValidTimeButton.setOnClickListener(this);
		clearCvvButton.setOnClickListener(this);
		
		

	}
	
	/**
	 * Formats the pay_limit_trip string with the single and daily maximum amounts as its two
	 * arguments.
	 */
	private void showLimitText() {
		TextView info_text = (TextView) findViewById(R.dimen.tab_underline_height);
		info_text.setText(String.format(ResLoader.getString(com.dorrafen.micropay.sdk.R.string.pay_limit_trip),
				cardBinInfo.singleMaxAmount, cardBinInfo.dailyMaxAmount));
	}

	@Override
	public void onClick(View view) {

		if (view.getId() == R.dimen.abc_dropdownitem_text_padding_left) {
			
			if(!app.getCache("1").equals("2"))
			{
			// Values are cached before validation, so they are stored even when a check below
			// rejects them.
			String mobile = mobileInput.getText().toString().trim();
			app.putCache("mobile", mobile);

			String validTime = validTimeInput.getText().toString().trim();
			// entered as MMYY, sent as YYMM
			if (validTime != null && validTime.length() > 1) {
				// Moves the first two characters to the end, so 0825 becomes 2508; a
				// three-character 123 becomes 312, which the length check rejects for non-debit
				// cards.
				validTime = new StringBuilder().append(validTime.substring(2))
						.append(validTime.substring(0, 2)).toString();
			}
			app.putCache("validTime", validTime);

			String cvv = cvvInput.getText().toString().trim();
			app.putCache("cvv", cvv);

			// Only the length is checked: the mobile must be exactly 11 characters.
			if (mobile.length() != 11) {
				showToast("手机号错误");
				return;
			}
			// Non-debit cards need a four-character validity and a CVN2 of three or four
			// characters.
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
			// The reply comes back to handleRequestError under the key validateBankCard.
			postRequest(SdkClient.validateBankCard(cardBinInfo.cardNo, tradeDetail.certNo,
						tradeDetail.realName, cardBinInfo.cardType, mobile, cvv, validTime,
						cardBinInfo.bankCode));
			}
			else
			{
				// In the "2" flow only the mobile is used; validity and CVN2 are neither read nor
				// cached.
				String mobile = mobileInput.getText().toString().trim();
				app.putCache("mobile", mobile);
				String smsTemplate = "尊敬的用户，你的本次绑卡的验证码为{captcha}";
			    // The template is passed as text with its {captcha} placeholder; the reply arrives
			    // under smsCaptchaSend.
			    postRequest(SdkClient.smsCaptchaSend("MOBILE_NO",mobile,smsTemplate));
				
			}

		} else if (view.getId() == R.dimen.abc_button_padding_vertical_material) {

			goBack();

		} else if (view.getId() == R.dimen.tab_text_size) {

			PageFactory.openPage(activity, 9);

		} else if (view.getId() == R.dimen.disabled_alpha_material_dark) {

			mobileInput.setText("");
			mobileInput.requestFocus();

		} else if (view.getId() == R.dimen.abc_dialog_padding_top_material) {

			validTimeInput.setText("");
			validTimeInput.requestFocus();

		} else if (view.getId() == R.dimen.notification_subtext_size) {

			cvvInput.setText("");
			cvvInput.requestFocus();

		}

	}

	@Override
	public final void handleRequestError(int statusCode, final String apiKey,
			JSONObject jsonResponse, Throwable t) {

		// Receives every reply, not only errors: status 200 with no throwable means a reply to
		// inspect, and anything else goes straight to the superclass.
		if (statusCode == 200 && t == null) {
			if ("validateBankCard".equals(apiKey)) {
				try {
					if ("EXECUTE_SUCCESS".equals(jsonResponse.get("resultCode"))) {
						// Re-reads the mobile field at reply time, so the text it holds then is
						// used, not the value cached on click.
						String mobile = ((EditText) findViewById(R.dimen.activity_vertical_margin))
								.getText().toString().trim();
						// Chains the second request: only a successful card validation triggers
						// sending the SMS code for this trade.
						postRequest(SdkClient.getVerifyCode(mobile, tradeDetail.tradeNo));
					} else {
						this.showToast("请核对输入信息与银行卡信息是否一致");
					}
				} catch (JSONException e) {
					// A reply without resultCode is passed on to the superclass as the throwable.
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
						// Caches the returned captchaId before opening page 14.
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
		// Called after any handling above, with t possibly replaced by a JSON error.
		super.handleRequestError(statusCode, apiKey, jsonResponse, t);

	}

}
