/*
 * Shows the outcome of a payment from values cached earlier in the flow and reports it back as the
 * activity result. initView reads the PAY_RESULT flag and PAY_MONEY from the app cache, picks a
 * status title, colour and message for that flag, and passes PROCESSING, FAILED or FINISHED to
 * setResult. It then dismisses the loading indicator and posts a FinishPageRunnable, so the page
 * closes itself five seconds later. Tapping close or going back finishes the activity directly.
 */
package com.dorrafen.bankcard;

import android.view.View;
import android.widget.TextView;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.util.ActivityCloser;
import com.dorrafen.micropay.util.PayResultCode;
import com.dorrafen.page.BasePage;

public class PayResultPage extends BasePage {
	public PayResultPage(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected final Object getContentView() {
		return ResLoader
				.getLayout(com.dorrafen.micropay.sdk.R.layout.sdk_payok_view_layout);
	}

	@Override
	protected final void initView() {
		super.initView();
		closeButton = findViewById(com.talraro.dayoubang.R.dimen.abc_dropdownitem_text_padding_left);
		closeButton.setOnClickListener(this);
		messageText = (TextView) findViewById(com.talraro.dayoubang.R.dimen.abc_text_size_display_3_material);
		amountText = (TextView) findViewById(com.talraro.dayoubang.R.dimen.abc_text_size_display_4_material);
		statusText = (TextView) findViewById(com.talraro.dayoubang.R.dimen.abc_action_bar_subtitle_bottom_margin_material);
		// The flag may be null or unknown; equals is called on the literals, so a missing flag
		// falls through to the final unknown-error branch rather than throwing.
		String PAY_FLAG = (String) app.getCache("PAY_RESULT");
		// Appending through StringBuilder turns a missing amount into the text "null" instead of
		// failing; the amount is shown only in the TRADE_FINISHED branch.
		String PAY_MONEY = (new StringBuilder()).append(
				app.getCache("PAY_MONEY")).toString();
		// These four flags mean the trade is not settled yet, so the page reports PROCESSING
		// instead of a final result.
		if ("WAIT_BUYER_PAY".equals(PAY_FLAG)
				|| "DEDUCT_APPLY".equals(PAY_FLAG)
				|| "TRADE_PAY".equals(PAY_FLAG)
				|| "WAIT_DEDUCT_NOTIFY".equals(PAY_FLAG)) {
			statusText.setText("正在处理...");
			statusText.setTextColor(0xff1baccb);
			messageText.setText("正在处理...");
			messageText.setText("尊敬的用户您好！交易正在处理，请等待");
			activity.setResult(PayResultCode.PROCESSING);
		} else 
		if ("DEDUCT_FAIL".equals(PAY_FLAG)) {
			statusText
					.setText("支付失败");
			statusText.setTextColor(0xffe84a49);
			messageText
					.setText("尊敬的用户您好！抱歉，交易处理失败");
			activity.setResult(PayResultCode.FAILED);
		} else 
		if ("TRADE_PAY_FAIL".equals(PAY_FLAG)) {
			// TRADE_PAY_FAIL shows the cached server message when one exists, falling back to the
			// generic failure title.
			String errMsg = (String) app
					.getCache("PAY_RESULT_MSG");
			if (errMsg == null)
				errMsg = "支付失败";
			statusText
					.setText("支付失败");
			statusText.setTextColor(0xffe84a49);
			messageText.setText(errMsg);
			activity.setResult(PayResultCode.FAILED);
		} else 
		if ("WAIT_DEPOSIT_BACK_NOTIFY".equals(PAY_FLAG)) {
			statusText
					.setText("支付失败");
			statusText.setTextColor(0xffe84a49);
			messageText
					.setText("尊敬的用户您好！抱歉，交易处理失败");
			activity.setResult(PayResultCode.FAILED);
		} else 
		if ("DEPOSIT_BACK_SUCCESS".equals(PAY_FLAG)) {
			statusText
					.setText("支付失败");
			statusText.setTextColor(0xffe84a49);
			messageText
					.setText("尊敬的用户您好！抱歉，交易处理失败");
			activity.setResult(PayResultCode.FAILED);
		} else 
		if ("DEPOSIT_BACK_SUCCESS".equals(PAY_FLAG)) {
			statusText
					.setText("支付失败");
			statusText.setTextColor(0xffe84a49);
			messageText
					.setText("尊敬的用户您好！抱歉，交易处理失败");
			activity.setResult(PayResultCode.FAILED);
		} else 
		if ("TRADE_FINISHED".equals(PAY_FLAG)) {
			statusText
					.setText("支付成功");
			statusText
					.setTextColor(ResLoader
							.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
			messageText.setText("尊敬的用户您好！您已成功支付");
			amountText.setText((new StringBuilder(String.valueOf(PAY_MONEY))).append("元").toString());
			activity.setResult(PayResultCode.FINISHED);
		} else 
		if ("NO_MONEY".equals(PAY_FLAG)) {
			statusText
					.setText("余额不足");
			statusText.setTextColor(0xffe84a49);
			messageText
					.setText("尊敬的用户您好！抱歉，交易处理失败");
			activity.setResult(PayResultCode.FAILED);
		} else {
			statusText.setText("未知错误");
			statusText.setTextColor(0xffe84a49);
			messageText
					.setText("尊敬的用户您好！抱歉，交易处理失败");
			activity.setResult(PayResultCode.FAILED);
		}
		// Runs after whichever branch was taken, so the loading indicator is removed for every
		// outcome.
		ActivityCloser.dismissLoading();
		// Posting on closeButton runs the task on the UI thread after 5000 ms.
		closeButton.postDelayed(new FinishPageRunnable(this), 5000L);
	}

	@Override
	public final void goBack() {
		activity.finish();
	}

	@Override
	public void onClick(View v) {
		// Only the close button is registered with this listener in initView, so this single id
		// check covers every click that can arrive.
		if (v.getId() == com.talraro.dayoubang.R.dimen.abc_dropdownitem_text_padding_left) 
			activity.finish();
	}

	private View closeButton;
	
	private TextView messageText;
	
	private TextView amountText;
	
	private TextView statusText;
}
