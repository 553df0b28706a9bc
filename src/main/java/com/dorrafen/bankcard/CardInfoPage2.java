/*
 * Second card-payment step: reads the bank record cached as "bankBinInfo" and the trade detail,
 * shows the card and trade summary, and collects holder name, ID number, mobile, validity date and
 * CVN2. Submitting caches each field, checks the values locally and posts validateBankCard.
 * handleRequestError then chains a getVerifyCode request on success, and a successful reply to
 * that opens page 3. Debit cards skip the validity and CVN2 checks, and initView hides two views
 * for them.
 */
package com.dorrafen.bankcard;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ButtonEnableWatcher;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageFactory;
import com.dorrafen.widget.ButtonBackground;

import org.json.JSONException;
import org.json.JSONObject;

public class CardInfoPage2 extends BasePage {
	private TradeDetailInfo tradeDetail;
	/**
	 * Set in initView from the cache; its cardNo, cardType and bankCode go into the validation
	 * request.
	 */
	private CardBinInfo cardBinInfo;
	private View submitButton;
	private Button clearCvvButton;
	private Button clearAccountNameButton, clearCertNoButton, clearMobileButton,
			clearValidTimeButton;
	private EditText cvvInput;
	private EditText mobileInput;
	private EditText validTimeInput;
	private EditText accountNameInput;
	private EditText certNoInput;

	public CardInfoPage2(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected final Object getContentView() {
		return ResLoader.getLayout(com.dorrafen.micropay.sdk.R.layout.sdk_step2_view_layout);
	}

	/**
	 * Acts only on 200 replies with no error. Replies are told apart only by name, so any request
	 * other than validateBankCard is treated as the verification-code reply.
	 */
	@Override
	public final void handleRequestError(int statusCode, String requestName,
			JSONObject response, Throwable error) {
		if ((statusCode == 200) && (error == null))
			if ("validateBankCard".equals(requestName))
				try {
					// Success leads straight into requesting the SMS code, using the mobile
					// field's current trimmed text and the trade number.
					if ("EXECUTE_SUCCESS".equals(response
							.get("resultCode")))
						postRequest(SdkClient.getVerifyCode(
								((EditText) findViewById(R.dimen.activity_vertical_margin))
										.getText().toString().trim(),
								tradeDetail.tradeNo));
					else
						showToast("请核对输入信息与银行卡信息是否一致");
				} catch (JSONException e) {
					// A JSONException, e.g. a missing resultCode key, replaces error so the base
					// handler receives it.
					error = e;
					error.printStackTrace();
				}
			else
				try {
					// Success shows a toast and opens page 3; failure only shows a toast and stays
					// on this page.
					if ("EXECUTE_SUCCESS".equals(response
							.get("resultCode"))) {
						showToast("短信发送成功");
						PageFactory.openPage(activity, 3);
					} else {
						showToast("短信发送失败");
					}
				} catch (JSONException e) {
					error = e;
					error.printStackTrace();
				}
		// Always reached, including for non-200 statuses and errors passed in.
		super.handleRequestError(statusCode, requestName, response,
				error);
	}

	@Override
	protected final void initView() {
		super.initView();
		submitButton = findViewById(R.dimen.abc_dropdownitem_text_padding_left);
		int color = ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main);
		Drawable background = ButtonBackground.create(1,
				ResLoader.getDim(2131034134), color, color, null);
		submitButton.setBackgroundDrawable(background);
		submitButton.setOnClickListener(this);
		// Both cache entries must be present, because cardType, cardNo and the trade fields are
		// used below without checks.
		cardBinInfo = (CardBinInfo) app.getCache("bankBinInfo");
		tradeDetail = (TradeDetailInfo) app.getCache("tradeDetailInfo");
		// For debit cards two views are hidden, matching onClick, which checks the validity date
		// and CVN2 only for non-debit cards.
		if ("DEBIT_CARD".equals(cardBinInfo.cardType)) {
			findViewById(R.dimen.notification_large_icon_height).setVisibility(
					View.GONE);
			findViewById(R.dimen.disabled_alpha_material_light)
					.setVisibility(View.GONE);
		} 
		findViewById(R.dimen.abc_button_padding_vertical_material)
		.setOnClickListener(this);
		((TextView) findViewById(R.dimen.abc_edit_text_inset_bottom_material))
				.setText(tradeDetail.sellerRealName);
		findViewById(R.dimen.tab_text_size).setOnClickListener(this);
		((TextView) findViewById(R.dimen.abc_button_inset_horizontal_material))
				.setText("**"
						+ cardBinInfo.cardNo.substring(cardBinInfo.cardNo
								.length() - 4));
		((TextView) findViewById(R.dimen.abc_action_button_min_width_overflow_material))
				.setText(SDKApplication.getCardTypeName(this.cardBinInfo.cardType));
		((TextView) findViewById(R.dimen.abc_action_button_min_width_material))
				.setText(cardBinInfo.bankName);
		((TextView) findViewById(R.dimen.abc_search_view_preferred_width))
				.setText("￥" + this.tradeDetail.tradeAmount);
		((TextView) findViewById(R.dimen.abc_floating_window_z))
				.setText(SDKApplication.getCurrencySymbol(tradeDetail.swapCurrency)
						+ tradeDetail.swapAmount);
		// This compares doubles exactly, so a rate such as 1.0000001 still shows the row.
		if (tradeDetail.rate != 1.0D) {
			findViewById(R.dimen.abc_edit_text_inset_top_material)
					.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.dimen.abc_panel_menu_list_width))
					.setText(String.valueOf(tradeDetail.rate));
		} else {
			findViewById(R.dimen.abc_edit_text_inset_top_material)
					.setVisibility(View.GONE);
		}
		((TextView) findViewById(R.dimen.tab_underline_height)).setText(String
						.format(ResLoader.getString(2131099654),
								new Object[] { this.cardBinInfo.singleMaxAmount,
										this.cardBinInfo.dailyMaxAmount }));
		((TextView) findViewById(R.dimen.abc_edit_text_inset_horizontal_material))
				.setText((String) app.getCache("kYjParamOutOrderID"));

		// Each of the five inputs is paired with its clear button through a ButtonEnableWatcher,
		// and each clear button sends its clicks to onClick.
		this.clearAccountNameButton = ((Button) findViewById(R.dimen.abc_text_size_small_material));
		this.clearCertNoButton = ((Button) findViewById(R.dimen.abc_text_size_title_material));
		this.clearMobileButton = ((Button) findViewById(R.dimen.disabled_alpha_material_dark));
		this.clearValidTimeButton = ((Button) findViewById(R.dimen.abc_dialog_padding_top_material));
		this.clearCvvButton = ((Button) findViewById(R.dimen.notification_subtext_size));

		this.accountNameInput = ((EditText) findViewById(R.dimen.abc_text_size_menu_material));
		this.certNoInput = ((EditText) findViewById(R.dimen.abc_text_size_subhead_material));
		this.mobileInput = ((EditText) findViewById(R.dimen.activity_vertical_margin));
		this.validTimeInput = ((EditText) findViewById(R.dimen.abc_dialog_padding_material));
		this.cvvInput = ((EditText) findViewById(R.dimen.notification_large_icon_width));

		this.accountNameInput.addTextChangedListener(new ButtonEnableWatcher(accountNameInput,
				clearAccountNameButton));
		this.certNoInput.addTextChangedListener(new ButtonEnableWatcher(certNoInput,
				clearCertNoButton));
		this.mobileInput.addTextChangedListener(new ButtonEnableWatcher(mobileInput,
				clearMobileButton));
		this.validTimeInput.addTextChangedListener(new ButtonEnableWatcher(validTimeInput,
				clearValidTimeButton));
		this.cvvInput.addTextChangedListener(new ButtonEnableWatcher(cvvInput, clearCvvButton));

		this.clearAccountNameButton.setOnClickListener(this);
		this.clearCertNoButton.setOnClickListener(this);
		this.clearMobileButton.setOnClickListener(this);
		this.clearValidTimeButton.setOnClickListener(this);
		this.clearCvvButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Submit: every field is cached before any check, so the cache holds the entered values
		// even when validation then fails.
		if (view.getId() == R.dimen.abc_dropdownitem_text_padding_left) {
			String accountName = ((EditText) findViewById(R.dimen.abc_text_size_menu_material))
					.getText().toString().trim();
			this.app.putCache("bankAccountName", (Object) accountName);
			String mobile = ((EditText) findViewById(R.dimen.activity_vertical_margin))
					.getText().toString().trim();
			this.app.putCache("mobile", (Object) mobile);
			String certNo = ((EditText) findViewById(R.dimen.abc_text_size_subhead_material))
					.getText().toString().trim();
			this.app.putCache("certNo", (Object) certNo);
			String validTime = ((EditText) findViewById(R.dimen.abc_dialog_padding_material))
					.getText().toString().trim();
			// Move the first two digits of the validity date to the end
			if ((validTime != null) && (validTime.length() > 1)) {
				// For example, "1226" becomes "2612", while one character or an empty field is
				// left unchanged; the length is kept, so the 4-character check below is
				// unaffected.
				String rest = validTime.substring(2);
				String firstTwo = validTime.substring(0, 2);
				validTime = rest + firstTwo;
			}
			this.app.putCache("validTime", (Object) validTime);
			String cvv = ((EditText) findViewById(R.dimen.notification_large_icon_width))
					.getText().toString().trim();
			this.app.putCache("cvv", (Object) cvv);
			// Name, mobile and ID number are required for every card type.
			if ((accountName.length() == 0) || (mobile.length() == 0) || (certNo.length() == 0)) {
				showToast("请将信息填写完整");
				return;
			}
			// Only the length is checked here, so eleven characters of any kind pass.
			if (mobile.length() != 11) {
				showToast("手机号错误");
				return;
			}
			// For non-debit cards the validity date must be 4 characters and CVN2 3 or 4, e.g.
			// "123" or "1234". Debit cards skip both checks, but their values, even empty ones,
			// still go into the request.
			if (!"DEBIT_CARD".equals(this.cardBinInfo.cardType))
				if (validTime.length() != 4) {
					showToast("请填写4位数有效期");
					return;
				} else if ((cvv.length() != 3) && (cvv.length() != 4)) {
					showToast("请填写3位或4位CVN2");
					return;
				}
			// The reply arrives in handleRequestError under the name validateBankCard.
			postRequest(SdkClient.validateBankCard(this.cardBinInfo.cardNo, certNo, accountName, cardBinInfo.cardType,  mobile, cvv, validTime, cardBinInfo.bankCode));
			
		} else if (view.getId() == R.dimen.abc_button_padding_vertical_material) {
			goBack();
		} else if (view.getId() == R.dimen.tab_text_size) {
			PageFactory.openPage(activity, 9);
		} else if (view.getId() == R.dimen.abc_text_size_small_material) {
			// Each clear button empties its field and gives that field focus.
			accountNameInput.setText("");
			accountNameInput.requestFocus();
		} else if (view.getId() == R.dimen.abc_text_size_title_material) {
			certNoInput.setText("");
			certNoInput.requestFocus();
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

	
}
