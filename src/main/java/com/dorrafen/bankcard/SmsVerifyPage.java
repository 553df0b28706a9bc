/*
 * Runs an SMS verification step with two modes selected by the cache entry "1". Unless it equals
 * "2", a code is requested and checked against the trade number using the bound card's mobile
 * number. Otherwise a captcha is sent to the cached mobileNo and later verified with the captchaId
 * returned by the send. initView requests a code at once, starts the resend cooldown and registers
 * SmsInboxObserver to fill the input. Replies come back through handleRequestError, which opens
 * page 16 on a successful check, and the observer is unregistered on stop and on back.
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
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.ActivityCloser;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageFactory;
import com.dorrafen.widget.ButtonBackground;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsVerifyPage extends BasePage {
	private View submitButton;
	private CardBindInfo cardBindInfo;
	private TradeDetailInfo tradeDetail;
	private ResendCountDownTimer countDownTimer;
	private SmsInboxObserver smsObserver;
	private EditText codeInput;
	/**
	 * Package-private so ResendCountDownTimer can update it on each tick.
	 */
	Button resendButton;

	public SmsVerifyPage(BaseActivity activity) {
		super(activity);
	}

	/**
	 * Called from both onStopPage and goBack; the null check covers a page stopped before initView
	 * created the observer.
	 */
	private void unregisterSmsObserver() {
		if (smsObserver != null)
			getContext().getContentResolver().unregisterContentObserver(
					smsObserver);
	}

	@Override
	protected final Object getContentView() {
		return ResLoader
				.getLayout(com.dorrafen.micropay.sdk.R.layout.sdk_yiji_fgtpwd_step1_view_layout);
	}

	@Override
	public final void handleRequestError(int statusCode, final String action,
			JSONObject result, Throwable throwable) {
		// With status 200 and no throwable, the reply is handled here by action name; every path
		// still ends in the superclass call below.
		if (statusCode == 200 && throwable == null) {
			// 解析失败时把异常交给父类处理
			if ("validateVerifyCode".equals(action)) {
				try {
					// result.get throws JSONException when resultCode is absent, which is caught
					// below.
					if ("EXECUTE_SUCCESS".equals(result.get("resultCode")))
						PageFactory.openPage(activity, 16);
					else
						showToast(result.getString("resultMessage"));
				} catch (JSONException jsonException) {
					throwable = jsonException;
					jsonException.printStackTrace();
				}
				// Dismissed after both outcomes of a verify reply; the two send actions leave the
				// indicator alone.
				ActivityCloser.dismissLoading();
			} else if ("getVerifyCode".equals(action)) {
				try {
					if ("EXECUTE_SUCCESS".equals(result.get("resultCode"))) {
						showToast("短信发送成功");
						// A confirmed send starts the 60-second resend cooldown again.
						countDownTimer.start();
					} else {
						showToast("短信发送失败");
					}
				} catch (JSONException jsonException) {
					throwable = jsonException;
					jsonException.printStackTrace();
				}
			} else if ("smsCaptchaSend".equals(action)) {
				try {
					if ("EXECUTE_SUCCESS".equals(result.get("resultCode"))) {
						showToast("短信发送成功");
						// The captchaId stored here is what onClick sends with the typed code in
						// the "2" mode.
						app.putCache("captchaId", result.get("captchaId"));
						countDownTimer.start();
					} else {
						showToast("短信发送失败");
					}
				} catch (JSONException jsonException) {
					throwable = jsonException;
					jsonException.printStackTrace();
				}
			} else if ("smsCaptchaVerify".equals(action)) {
				try {
					if ("EXECUTE_SUCCESS".equals(result.get("resultCode")))
						PageFactory.openPage(activity, 16);
					else
						showToast(result.getString("resultMessage"));
				} catch (JSONException jsonException) {
					throwable = jsonException;
					jsonException.printStackTrace();
				}
				ActivityCloser.dismissLoading();
			}
		}
		super.handleRequestError(statusCode, action, result, throwable);
	}

	@Override
	protected final void initView() {
		super.initView();
		// Each id looked up here is matched again in onClick, so the two must stay in sync.
		submitButton = findViewById(com.talraro.dayoubang.R.dimen.abc_dropdownitem_text_padding_left);
		submitButton.setOnClickListener(this);
		int colorBackground = ResLoader
				.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main);
		submitButton
				.setBackgroundDrawable(ButtonBackground
						.create(1, ResLoader.getDim(2131034134),
								colorBackground, colorBackground, null));
		resendButton = (Button) findViewById(com.talraro.dayoubang.R.dimen.abc_control_padding_material);
		resendButton.setBackgroundDrawable(ButtonBackground.create(1, ResLoader
				.getDim(2131034134), 0xffa8a8a8,
				0xffa8a8a8, new int[] { 0xffa8a8a8, 0xffc3c3c3, 0xffa8a8a8 }));
		codeInput = (EditText) findViewById(com.talraro.dayoubang.R.dimen.abc_control_inset_material);
		int inputColor = ResLoader
				.getColor(com.dorrafen.micropay.sdk.R.color.sdk_line);
		codeInput.setBackgroundDrawable(ButtonBackground.create(1, ResLoader
				.getDim(2131034134), inputColor, -1, null));
		// Both entries are read in every mode but used only when "1" is not "2"; a null
		// cardBindInfo in that mode makes the masking below throw.
		tradeDetail = (TradeDetailInfo) app.getCache("tradeDetailInfo");
		cardBindInfo = (CardBindInfo) app
				.getCache("current_bindBank");
		findViewById(com.talraro.dayoubang.R.dimen.abc_button_padding_vertical_material)
				.setOnClickListener(this);
		TextView mobileNoText = (TextView) findViewById(com.talraro.dayoubang.R.dimen.abc_control_corner_material);
		String mobileNo;
		// app.getCache("1") must not be null, because equals is called on it; the same check
		// recurs in onClick.
		if (!app.getCache("1").equals("2"))// 不为 "2" 时用已绑定卡的手机号，为 "2" 时用绑新卡的手机号
		{
			// Keeps only the first three and last four characters, e.g. 12345678901 becomes
			// 123****8901; a number shorter than four characters throws.
			mobileNo = (new StringBuilder(
					String.valueOf(cardBindInfo.mobileNo.substring(0, 3))))
					.append("****")
					.append(
							cardBindInfo.mobileNo.substring(
									cardBindInfo.mobileNo.length() - 4))
					.toString();
		} else {
			mobileNo = app.getCache("mobileNo").toString();
			mobileNo = (new StringBuilder(String.valueOf(mobileNo.substring(0,
					3)))).append("****").append(
					mobileNo.substring(mobileNo.length() - 4)).toString();
		}
		mobileNoText
				.setText(String.format(
						ResLoader.getString(2131099652),
						new Object[] { mobileNo }));
		// Started before the first request, so the resend button is locked from the moment the
		// page opens; a successful send restarts it.
		countDownTimer = new ResendCountDownTimer(this, 60000L, 1000L);
		countDownTimer.start();
		findViewById(com.talraro.dayoubang.R.dimen.abc_control_padding_material)
				.setOnClickListener(this);
		findViewById(com.talraro.dayoubang.R.dimen.abc_button_padding_vertical_material)
				.setOnClickListener(this);
		submitButton.setEnabled(true);
		if (!app.getCache("1").equals("2")) {
			// The first code is requested as soon as the page opens; the reply arrives in
			// handleRequestError as getVerifyCode or smsCaptchaSend.
			postRequest(SdkClient.getVerifyCode(cardBindInfo.mobileNo,
					tradeDetail.tradeNo));
		} else {
			Log.i("用户绑定手机号：", "resp-->" + app.getCache("mobileNo").toString());
			postRequest(SdkClient.smsCaptchaSend(
					"MOBILE_NO",
					app.getCache("mobileNo").toString(),
					"尊敬的用户，你的本次绑卡的验证码为{captcha}"));
		}
		// getContext() must be a YijiPayActivity or this cast fails; the observer writes into the
		// same input field that onClick reads.
		smsObserver = new SmsInboxObserver(
				this,
				(YijiPayActivity) getContext(),
				new Handler(),
				(EditText) findViewById(com.talraro.dayoubang.R.dimen.abc_control_inset_material));
		getContext().getContentResolver().registerContentObserver(
				Uri.parse("content://sms/"), true, smsObserver);
	}

	@Override
	public final void onStopPage() {
		// Unregistering here stops SMS changes from reaching this page once it is stopped.
		unregisterSmsObserver();
		super.onStopPage();
	}

	@Override
	public final void goBack() {
		unregisterSmsObserver();
		super.goBack();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == com.talraro.dayoubang.R.dimen.abc_dropdownitem_text_padding_left) { // 提交验证码
			try {
				// Submitting ends the cooldown early and restores the resend button, so a new code
				// can be requested right away.
				if (countDownTimer != null) {
					countDownTimer.cancel();
					resendButton.setEnabled(true);
					resendButton.setText("　获取验证码　 ");
					resendButton.setBackgroundColor(0xff41a62e);
				}
				String smsCode = ((EditText) findViewById(com.talraro.dayoubang.R.dimen.abc_control_inset_material))
						.getText().toString();
				// A blank or whitespace-only code is rejected locally without a request.
				if (smsCode.trim().length() == 0)
					showToast("请输入验证码");
				else 
				if (!app.getCache("1").equals("2")) {
					// sent again with the new password (PayPasswordPage)
					app.putCache("verifyCode", smsCode);
					// Sent with a progress indicator, which handleRequestError dismisses when the
					// validateVerifyCode reply arrives.
					postRequestWithProgress(SdkClient.validateVerifyCode(
							tradeDetail.tradeNo, smsCode), true);
				} else {
					// Pairs the typed code with the captchaId cached from the smsCaptchaSend
					// reply.
					postRequest(SdkClient.verifySmsCaptcha(app.getCache("captchaId")
							.toString(), smsCode));
				}
			} catch (Exception exception) {
				// Exceptions from any step, such as a null cache entry, are printed and the tap is
				// otherwise ignored.
				exception.printStackTrace();
			}
		} else if (v.getId() == com.talraro.dayoubang.R.dimen.abc_control_padding_material) { // 点获取验证码
			// The cooldown starts before the request, so the button stays locked even when the
			// send fails; a successful reply starts it again.
			countDownTimer.start();
			try {
				if (!app.getCache("1").equals("2")) {
					postRequest(SdkClient.getVerifyCode(cardBindInfo.mobileNo,
							tradeDetail.tradeNo));
				} else {
					Log.i("用户绑定手机号：", "resp-->"
							+ app.getCache("mobileNo").toString());
					postRequest(SdkClient.smsCaptchaSend(
							"MOBILE_NO",
							app.getCache("mobileNo").toString(),
							"尊敬的用户，你的本次绑卡的验证码为{captcha}"));
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		} else if (v.getId() == com.talraro.dayoubang.R.dimen.abc_button_padding_vertical_material) {
			// Routed through the overridden goBack so the SMS observer is unregistered first.
			goBack();
		}
	}
}
