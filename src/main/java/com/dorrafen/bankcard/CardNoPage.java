/*
 * First card-binding step. It collects a card number and asks the server, through
 * querySupportBank, whether its bank is supported. On success it stores the typed number in the
 * first returned CardBinInfo, caches that entry as "bankBinInfo" and opens page 13. Cache entry
 * "1" picks the flow. Unless it is "2", trade details are shown and the holder name comes from the
 * trade; with "2", the balance row and a cached realName are used instead. Replies arrive in
 * handleRequestError, which writes an unsupported-bank message into tips when the reply is not a
 * success.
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

import org.json.JSONObject;

public class CardNoPage extends BasePage {

	@Override
	protected final Object getContentView() {
		return ResLoader.getLayout(com.dorrafen.micropay.sdk.R.layout.sdk_yiji_step1_view_layout);
	}

	private TradeDetailInfo tradeDetail;

	private List<CardBindInfo> boundBanks;

	private EditText textCardNo;

	private TextView textBankTitle;

	private View btnNext;

	/**
	 * Receives the unsupported-bank message set in handleRequestError.
	 */
	private TextView tips;

	public CardNoPage(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected final void initView() {

		super.initView();

		btnNext = findViewById(R.dimen.abc_dropdownitem_text_padding_left);
		int i = ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main);
		btnNext.setBackgroundDrawable(ButtonBackground.create(1, ResLoader
				.getDim(com.dorrafen.micropay.sdk.R.dimen.sdk_btn_radius), i, i, null));
		btnNext.setOnClickListener(this);
		findViewById(R.dimen.abc_button_padding_vertical_material).setOnClickListener(this);
		findViewById(R.dimen.abc_text_size_medium_material).setOnClickListener(this);

		tips = (TextView) findViewById(R.dimen.abc_text_size_large_material);

		boundBanks = (List<CardBindInfo>) app.getCache("bindBank");

		// Outcome of this block: with no bound cards in the "2" flow, the balance row shows and
		// the hint hides; in every other case the hint shows and the balance row hides.
		if (boundBanks == null || boundBanks.size() == 0){
			if(!app.getCache("1").equals("2"))
			{
				findViewById(com.dorrafen.micropay.sdk.R.id.sdk_add_card_hint).setVisibility(View.GONE);
				findViewById(com.dorrafen.micropay.sdk.R.id.sdk_add_card_balance_row).setVisibility(View.GONE);
				findViewById(com.dorrafen.micropay.sdk.R.id.sdk_add_card_hint).setVisibility(View.VISIBLE);
			}
			else
			{
				findViewById(com.dorrafen.micropay.sdk.R.id.sdk_add_card_balance_row).setVisibility(View.VISIBLE);
				findViewById(com.dorrafen.micropay.sdk.R.id.sdk_add_card_hint).setVisibility(View.GONE);
				findViewById(com.dorrafen.micropay.sdk.R.id.sdk_add_card_hint).setVisibility(View.GONE);
			}
		}
		else{
			findViewById(com.dorrafen.micropay.sdk.R.id.sdk_add_card_hint).setVisibility(View.GONE);
			findViewById(com.dorrafen.micropay.sdk.R.id.sdk_add_card_balance_row).setVisibility(View.GONE);
			findViewById(com.dorrafen.micropay.sdk.R.id.sdk_add_card_hint).setVisibility(View.VISIBLE);
		}

		// Tapping the holder tip shows a toast through TipClickListener.
		findViewById(com.dorrafen.micropay.sdk.R.id.sdk_add_card_holder_tip).setOnClickListener(new TipClickListener(this));

		final EditText editText = (EditText) findViewById(R.dimen.abc_button_inset_horizontal_material);
		textCardNo = editText;
		Button btnCleanCardNo = (Button) findViewById(R.dimen.abc_text_size_headline_material);
		ButtonEnableWatcher buttonEnableWatcher = new ButtonEnableWatcher(editText,
				btnCleanCardNo);
		editText.addTextChangedListener(buttonEnableWatcher);
		btnCleanCardNo.setOnClickListener(this);

		if(!app.getCache("1").equals("2"))
		{
			// Trade details are read only in the trade flow; the holder-name code below
			// dereferences tradeDetail only under the same condition.
			tradeDetail = (TradeDetailInfo) app.getCache("tradeDetailInfo");

			TextView textReceiver = (TextView) findViewById(R.dimen.abc_edit_text_inset_bottom_material);
			textReceiver.setText(tradeDetail.sellerRealName);
			TextView textRmb = (TextView) findViewById(R.dimen.abc_search_view_preferred_width);
			textRmb.setText("￥" + tradeDetail.tradeAmount);
			TextView textForeignCurrency = (TextView) findViewById(R.dimen.abc_floating_window_z);
			textForeignCurrency.setText(SDKApplication.getCurrencySymbol(tradeDetail.swapCurrency)
					+ tradeDetail.swapAmount);
			if (tradeDetail.rate != 1.0D) {
				findViewById(R.dimen.abc_edit_text_inset_top_material).setVisibility(View.VISIBLE);
				TextView textRate = (TextView) findViewById(R.dimen.abc_panel_menu_list_width);
				textRate.setText((new StringBuilder()).append(tradeDetail.rate).toString());
			} else {
				findViewById(R.dimen.abc_edit_text_inset_top_material).setVisibility(View.GONE);
			}
			( (TextView) findViewById(R.dimen.abc_edit_text_inset_horizontal_material)).setText((String) app
					.getCache("kYjParamOutOrderID"));
		}

		if(!app.getCache("1").equals("2"))
		{
			textBankTitle = (TextView) findViewById(com.dorrafen.micropay.sdk.R.id.sdk_add_card_holder);
			// Masks the holder name to its first character plus **, so Abc becomes A**; realName
			// must be non-empty.
			textBankTitle.setText((new StringBuilder()).append(
					tradeDetail.realName.substring(0,1)).append("**").toString());
		}
		else
		{
			textBankTitle = (TextView) findViewById(com.dorrafen.micropay.sdk.R.id.sdk_add_card_holder);
			// Without a cached realName, the holder text keeps its layout default.
			if(app.getCache("realName") != null){
				textBankTitle.setText((new StringBuilder()).append(
						app.getCache("realName").toString().substring(0,1)).append("**").toString());
			}
			( (TextView) findViewById(com.dorrafen.micropay.sdk.R.id.sdk_add_card_balance)).setText(app.getCache("balance").toString());
		}

	}

	@Override
	public void onClick(View view) {

		if (view.getId() == R.dimen.abc_dropdownitem_text_padding_left) {

			// Looks the input up again; this local shadows the field of the same name.
			EditText textCardNo = (EditText) findViewById(R.dimen.abc_button_inset_horizontal_material);
			// Spaces are stripped, so 6222 0212 3456 becomes 622202123456; only an empty result is
			// rejected here.
			String cardNo = textCardNo.getText().toString().replace(" ", "");
			if (cardNo.trim().length() == 0) {
				showToast("请输入有效的银行卡号");
				return;
			}
			try {
				// The flow value, "1" or "2", is sent as the second argument.
				if(!app.getCache("1").equals("2"))
				{
					postRequest(SdkClient.querySupportBank(cardNo,"1"));
				}
				else
				{
					postRequest(SdkClient.querySupportBank(cardNo,"2"));
				}

			} catch (Exception exception) {
				// An exception while building or posting the request is only printed, and no toast
				// is shown.
				exception.printStackTrace();
			}

		} else if (view.getId() == R.dimen.abc_button_padding_vertical_material) {

			goBack();

		} else if (view.getId() == R.dimen.abc_text_size_medium_material) {

			PageFactory.showPage(activity, 8, true);

		} else if (view.getId() == R.dimen.abc_text_size_headline_material) {

			textCardNo.setText("");
			textCardNo.requestFocus();

		}

	}

	@Override
	public final void handleRequestError(int statusCode, final String apiKey, JSONObject jsonResponse,
			Throwable t) {

		// Only successful querySupportBank replies are handled here; everything else passes to the
		// superclass unchanged.
		if (statusCode == 200 && t == null && "querySupportBank".equals(apiKey)) {
			if (jsonResponse.has("banks")) {
				try {
					// Parses the banks array into CardBinInfo objects through the type token,
					// before the result code is checked.
					List cardBinInfos = (List) createConfig().fromJson(
							jsonResponse.getJSONArray("banks").toString(), new CardBinInfoListType(this).getType());
					// Either SUCCESS or EXECUTE_SUCCESS counts as success.
					if ("SUCCESS".equals(jsonResponse.getString("resultCode"))
							|| "EXECUTE_SUCCESS".equals(jsonResponse.getString("resultCode"))) {

						if (cardBinInfos != null && cardBinInfos.size() > 0) {
							// The number is re-read at reply time and stripped the same way as in
							// onClick, then stored in the first entry, the only one cached.
							String cardNo = ((EditText) findViewById(R.dimen.abc_button_inset_horizontal_material)).getText()
									.toString().replace(" ", "");
							((CardBinInfo) cardBinInfos.get(0)).cardNo = cardNo;
							app.putCache("bankBinInfo", cardBinInfos.get(0));
							PageFactory.openPage(activity, 13);
						} else {
							tips.setText("不支持该银行");
						}

					} else {
						tips.setText("不支持该银行");
					}
				} catch (Exception e) {
					// Parse and JSON errors are handed to the superclass as the throwable.
					t = e;
					e.printStackTrace();
				}
			} else {
				// A reply without banks is treated as an unsupported bank.
				tips.setText("不支持该银行");
			}
		}
		super.handleRequestError(statusCode, apiKey, jsonResponse, t);

	}


}
