/*
 * First card-payment step: shows the trade summary held in the app cache, takes a card number, and
 * asks the server through querySupportBank which bank serves it. initView fills the summary from
 * the cached "tradeDetailInfo" and wires the buttons. onClick strips spaces, rejects an empty
 * number and posts the request. handleRequestError gets the reply and, for a supported bank,
 * stores the first bank record with the typed number under "bankBinInfo", which CardInfoPage2
 * reads, before opening page 2.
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
import com.dorrafen.micropay.util.CardNumberWatcher;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageFactory;
import com.dorrafen.widget.ButtonBackground;

import java.util.List;

import org.json.JSONObject;

public class BankCardQueryPage extends BasePage {
	private TradeDetailInfo tradeDetail;
	private EditText cardNoInput;
	private Button clearCardNoButton;
	private View queryButton;
	/**
	 * Shows the not-supported message that handleRequestError sets when the bank list is missing
	 * or unusable.
	 */
	private TextView tipText;

	public BankCardQueryPage(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected final Object getContentView() {
		return ResLoader.getLayout(com.dorrafen.micropay.sdk.R.layout.sdk_step1_view_layout);
	}

	/**
	 * Despite its name, this handles successful replies. It acts only on a 200 status with no
	 * error for querySupportBank. It always ends by passing on to the base class, with any parse
	 * exception substituted for error.
	 */
	@Override
	public final void handleRequestError(int statusCode, String requestName,
			JSONObject response, Throwable error) {
		if ((statusCode == 200) && (error == null)
				&& ("querySupportBank".equals(requestName)))
			if (response.has("banks")) {
				try {
					// Parses the "banks" JSON array into bank records through the page's
					// configured parser; a malformed array throws into the catch below.
					List<CardBinInfo> banks = (List<CardBinInfo>) createConfig().fromJson(
							(String) response.getJSONArray("banks")
									.toString(),
							new CardBinListType2().getType());
					// Either success code counts, but only with at least one record; an empty list
					// shows the same tip as a missing array.
					if (("SUCCESS".equals(response.getString("resultCode")) || ("EXECUTE_SUCCESS"
							.equals(response.getString("resultCode"))))
							&& (banks != null)
							&& (banks.size() > 0)) {
						// The number is read from the field again at reply time with spaces
						// removed, so "6222 0212 3456" becomes "622202123456" and edits made after
						// the tap are what gets stored.
						String cardNo = ((EditText) findViewById(R.dimen.abc_button_inset_horizontal_material))
								.getText().toString().replace(" ", "");
						// Only the first record is used; it is changed to carry the number before
						// being cached for the next page.
						banks.get(0).cardNo = cardNo;
						this.app.putCache("bankBinInfo", (Object) banks.get(0));
						PageFactory.openPage(this.activity, 2);
					} else {
						tipText.setText("不支持该银行");
					}
				} catch (Exception e) {
					// The exception replaces error so the base handler sees the parse failure.
					error = e;
					error.printStackTrace();
				}
			} else
				tipText.setText("不支持该银行");

		super.handleRequestError(statusCode, requestName, response,
				error);
	}

	@Override
	protected final void initView() {
		super.initView();
		queryButton = findViewById(R.dimen.abc_dropdownitem_text_padding_left);
		int color = ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main);
		// The query button background is built from the main SDK colour, passed for both colour
		// arguments.
		Drawable background = ButtonBackground.create(1,
				ResLoader.getDim(2131034134), color, color, null);
		queryButton.setBackgroundDrawable(background);
		queryButton.setOnClickListener(this);

		findViewById(R.dimen.abc_button_padding_vertical_material)
				.setOnClickListener(this);
		findViewById(R.dimen.abc_text_size_medium_material)
				.setOnClickListener(this);
		this.tipText = ((TextView) findViewById(R.dimen.abc_text_size_large_material));
		// Expects "tradeDetailInfo" in the cache, since its seller name, amounts, currency and
		// rate are read below without checks.
		this.tradeDetail = ((TradeDetailInfo) this.app.getCache("tradeDetailInfo"));
		this.cardNoInput = ((EditText) findViewById(R.dimen.abc_button_inset_horizontal_material));
		this.clearCardNoButton = ((Button) findViewById(R.dimen.abc_text_size_headline_material));
		this.cardNoInput.addTextChangedListener(new CardNumberWatcher(cardNoInput,
				clearCardNoButton));
		((TextView) findViewById(R.dimen.abc_edit_text_inset_bottom_material))
				.setText(this.tradeDetail.sellerRealName);
		((TextView) findViewById(R.dimen.abc_search_view_preferred_width))
				.setText("￥" + this.tradeDetail.tradeAmount);
		((TextView) findViewById(R.dimen.abc_floating_window_z)).setText(SDKApplication
				.getCurrencySymbol(this.tradeDetail.swapCurrency)
				+ this.tradeDetail.swapAmount);
		// The rate row is shown only when the rate is not exactly 1.0.
		if (this.tradeDetail.rate != 1.0D) {
			findViewById(R.dimen.abc_edit_text_inset_top_material)
					.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.dimen.abc_panel_menu_list_width))
					.setText(String.valueOf(this.tradeDetail.rate));
		} else {
			findViewById(R.dimen.abc_edit_text_inset_top_material)
					.setVisibility(View.GONE);
		}
		((TextView) findViewById(R.dimen.abc_edit_text_inset_horizontal_material))
				.setText((String) this.app.getCache("kYjParamOutOrderID"));
		
		// Clicks on the clear button go to onClick, which empties the card field and refocuses it.
		clearCardNoButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Query button: the number is checked locally before any request, and the reply arrives in
		// handleRequestError.
		if (view.getId() == R.dimen.abc_dropdownitem_text_padding_left) {
			String cardNo = ((EditText) findViewById(R.dimen.abc_button_inset_horizontal_material))
					.getText().toString().replace(" ", "");
			// A number that is blank after removing spaces, e.g. "   ", shows a toast and sends
			// nothing.
			if (cardNo.trim().length() == 0) {
				showToast("请输入有效的银行卡号");
				return;
			}
			try {
				// Any exception while building or posting the request is only logged, and the page
				// stays as it is.
				postRequest(SdkClient.querySupportBank(cardNo, "1"));
				return;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		} else if (view.getId() == R.dimen.abc_button_padding_vertical_material) {
			goBack();
		} else if (view.getId() == R.dimen.abc_text_size_medium_material) {
			// Uses showPage with true for page 8, unlike the openPage call made after a successful
			// query.
			PageFactory.showPage(this.activity, 8, true);
		} else if(view.getId() == R.dimen.abc_text_size_headline_material){
			this.cardNoInput.setText("");
			this.cardNoInput.requestFocus();
		}
	}
}
