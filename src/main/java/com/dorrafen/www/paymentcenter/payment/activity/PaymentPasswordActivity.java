/*
 * Shows the payment confirmation dialog that collects the pay password and, depending on card and
 * amount, a verify code, card validity date and CVV2, then hands them back to the caller as a
 * PayTradeInfo result. onCreate loads the partner config, trade and bound card from CacheManager
 * using keys kept in AppContext's runtime cache, and onClick and getVerifyCode use these three
 * objects afterwards. The same two rules decide both which sections are shown and which fields are
 * validated: an amount at or above the partner's base amount needs a verify code, and cards that
 * BindCardUtil flags need a validity date and CVV2.
 */
package com.dorrafen.www.paymentcenter.payment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.BaseResponseModel;
import com.dorrafen.www.data.framework.model.ResultCodeEnum;
import com.dorrafen.www.data.framework.request.DefaultErrorListener;
import com.dorrafen.www.data.model.BindCard;
import com.dorrafen.www.data.model.QueryPartnerConfigResponseModel;
import com.dorrafen.www.data.model.TradeInfoResponseModel;
import com.dorrafen.www.data.request.GetVerifyCodeRequest;
import com.dorrafen.www.paymentcenter.AppContext;
import com.dorrafen.www.paymentcenter.R;
import com.dorrafen.www.paymentcenter.bindcard.activity.ForgetPasswordActivity;
import com.dorrafen.www.paymentcenter.cache.CacheManager;
import com.dorrafen.www.paymentcenter.frameworks.app.BaseActivity;
import com.dorrafen.www.paymentcenter.frameworks.widget.PaymentCenterHeader1;
import com.dorrafen.www.paymentcenter.model.PayTradeInfo;
import com.dorrafen.www.paymentcenter.util.BindCardUtil;
import com.dorrafen.www.paymentcenter.util.NumberUtil;
import com.dorrafen.www.paymentcenter.util.PasswordUtil;
import com.yj.www.frameworks.app.AppManager;
import com.yj.www.frameworks.request.OnRequestStartListener;
import com.yj.www.frameworks.util.InputMethodUtil;
import com.yj.www.frameworks.widget.CountDownButton;
import com.yj.www.frameworks.widget.CusEditText;

public class PaymentPasswordActivity extends BaseActivity implements
		View.OnClickListener {
	CusEditText mCodeCet;
	LinearLayout mCodeContainerLl;
	CountDownButton mCodeCdbtn;
	CusEditText mCvn2Cet;
	CusEditText mValidDateCet;
	CusEditText mPasswordPge;
	TextView mForgetTv;
	TextView mCancelTv;
	TextView mOkTv;
	TextView mNoticeTv;
	PaymentCenterHeader1 mHeaderPch1;
	LinearLayout mValidDateContainerLl;

	private GetVerifyCodeRequest mGetVerifyCodeRequest;
	private QueryPartnerConfigResponseModel mPartnerConfig;
	private TradeInfoResponseModel mTradeInfo;
	private BindCard mBindCard;

	/**
	 * Both keys are the same string, so a PayTradeInfo goes in and comes back out under one name.
	 */
	public static final String ARGS_PAY_TRADE_INFO = "payTradeInfo";
	public static final String RES_PAY_TRADE_INFO = "payTradeInfo";

	/**
	 * With a null payTradeInfo no extra is added, and onCreate then skips prefilling the fields.
	 */
	public static void launchForResult(Activity context, int requestCode,
			PayTradeInfo payTradeInfo) {
		Intent intent = new Intent(context, PaymentPasswordActivity.class);
		// If this activity is already in the task, the activities above it are closed rather than
		// a second copy being stacked.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (payTradeInfo != null) {
			intent.putExtra(ARGS_PAY_TRADE_INFO, payTradeInfo);
		}
		context.startActivityForResult(intent, requestCode);
	}

	/* 改变弹出窗口的大小 */
	private void changeWindowLayout() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Integer math gives 80% of the screen width, truncated: a 1080 px screen yields 864, and
		// 1081 px also yields 864.
		lp.width = (int) (dm.widthPixels * 8 / 10);
	}

	private void initEventsAfterInitEvents() {
		mCodeCdbtn.setOnClickListener(this);
		mCancelTv.setOnClickListener(this);
		mOkTv.setOnClickListener(this);
		mForgetTv.setOnClickListener(this);
	}

	/**
	 * Must run after setContentView, since findView looks these ids up in that layout; onClick
	 * tells buttons apart by these views' ids.
	 */
	private void initViews() {
		mCodeContainerLl = findView(R.id.paymentcenter_password_activity_codeContainer_ll);
		mNoticeTv = findView(R.id.paymentcenter_password_activity_notice_tv);
		mCodeCet = findView(R.id.paymentcenter_password_activity_code_cet);
		mCodeCdbtn = findView(R.id.paymentcenter_password_activity_code_cdbtn);
		mValidDateContainerLl = findView(R.id.paymentcenter_password_activity_validDateContainer_ll);
		mValidDateCet = findView(R.id.paymentcenter_password_activity_validDate_cet);
		mCvn2Cet = findView(R.id.paymentcenter_password_activity_cvn2_cet);
		mPasswordPge = findView(R.id.paymentcenter_password_activity_password_pge);
		mHeaderPch1 = findView(R.id.paymentcenter_password_activity_header_pch1);
		mForgetTv = findView(R.id.paymentcenter_password_activity_forget_tv);
		mCancelTv = findView(R.id.paymentcenter_password_activity_cancel_tv);
		mOkTv = findView(R.id.paymentcenter_password_activity_ok_tv);
	}

	/**
	 * Any request still in flight is cancelled first, so only the latest response drives the
	 * button state.
	 */
	public void getVerifyCode(String tradeNo, final String mobile) {
		if (mGetVerifyCodeRequest != null) {
			mGetVerifyCodeRequest.cancel();
			mGetVerifyCodeRequest = null;
		}

		try {
			mGetVerifyCodeRequest = GetVerifyCodeRequest.create(tradeNo, mobile,
					null, new Response.Listener<BaseResponseModel>() {

						@Override
						public void onResponse(BaseResponseModel response) {
							// Only EXECUTE_SUCCESS counts as sent: the toast names the mobile and
							// the button switches to resend text and starts its countdown; a null
							// or any other result re-enables the button so the user can retry.
							if (response != null
									&& ResultCodeEnum.EXECUTE_SUCCESS.toString()
											.equals(response.getResultCode())) {
								toast(String.format(
										getString(R.string.paymentcenter_password_activity_notice),
										mobile));

								mCodeCdbtn.setText(R.string.paymentcenter_resend);
								mCodeCdbtn.startCountDown();
							} else {
								mCodeCdbtn.setEnabled(true);
							}
						}
					}, new DefaultErrorListener(this) {
						@Override
						public void onErrorResponse(VolleyError error) {
							super.onErrorResponse(error);
							// After the default error handling, re-enable the button that
							// onRequestStart disabled.
							mCodeCdbtn.setEnabled(true);
						}
					});

			mGetVerifyCodeRequest
					.setOnRequestStartListener(new OnRequestStartListener() {

						@Override
						public void onRequestStart() {
							// Disabled while the request runs so repeated taps don't fire more
							// requests.
							mCodeCdbtn.setEnabled(false);
						}
					});
			executeRequest(mGetVerifyCodeRequest);
		} catch (RequestNetworkException e) {
			// If building the request throws, it is only logged and nothing is executed.
			log.error(e);
		}
	}

	@Override
	public void onClick(View v) {
		// Uses the cached trade number and the bound card's mobile number as stored, unmasked.
		if (v.getId() == mCodeCdbtn.getId()) { // 获取验证码
			getVerifyCode(mTradeInfo.getTradeNo(),
					mBindCard.getMobileNo());
		} else if (v.getId() == mOkTv.getId()) { // 支付
			try {
				// Same comparison as onCreate: a result of 0 or more makes a valid verify code
				// mandatory before paying.
				int cp = NumberUtil.compare(mTradeInfo.getTradeAmount(),
						mPartnerConfig.getBaseAmount());
				if (cp >= 0) {
					if (!mCodeCet.isValid()) {
						return;
					}
				}
			} catch (Exception e) {
				// If the amounts can't be compared, payment is refused with a toast instead of
				// skipping the code check.
				log.error(e);
				toast("金额验证出错");
				return;
			}

			// Cards flagged here, the same ones whose validity-date section onCreate made visible,
			// must also pass the CVV2 and validity date checks.
			if (BindCardUtil.isBindCardNeedMoreInfo(mBindCard.getBankCode(),
					mBindCard.getCardType())) {
				if (!mCvn2Cet.isValid() || !mValidDateCet.isValid()) {
					return;
				}
			}

			// The password is checked last; any invalid field returns early and leaves the dialog
			// open with no result set.
			if (mPasswordPge.isValid()) { // 验证通过: 返回结果
				InputMethodUtil.hideSoftInput(getContext());
				// Only the output of PasswordUtil.entryPassword leaves the dialog, never the typed
				// password.
				String payPassword = PasswordUtil.entryPassword(mPasswordPge
						.getText().toString());

				PayTradeInfo payTradeInfo = new PayTradeInfo();
				payTradeInfo.setTradeInfo(mTradeInfo);
				payTradeInfo.setBindCard(mBindCard);
				// Fields that weren't required still go in as whatever text they hold, possibly
				// empty.
				payTradeInfo.setCvv2(mCvn2Cet.getText().toString());
				payTradeInfo.setPayPassword(payPassword);
				payTradeInfo.setValidDate(mValidDateCet.getText().toString());
				payTradeInfo.setVerifyCode(mCodeCet.getText().toString());
				Intent intent = new Intent();
				intent.putExtra(RES_PAY_TRADE_INFO, payTradeInfo);
				// This is the only path that returns data; cancel and forget-password finish with
				// Android's default canceled result.
				setResult(RESULT_OK, intent);
				finish();
			}
		} else if (v.getId() == mCancelTv.getId()) { // 取消
			finish();
		} else if (v.getId() == mForgetTv.getId()) { // 忘记密码
			// Opens the forget-password screen and closes this dialog, so the caller receives no
			// PayTradeInfo.
			ForgetPasswordActivity.launch(getContext());
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.paymentcenter_payment_password_activity);

		changeWindowLayout();

		initViews();
		initEventsAfterInitEvents();

		// The runtime cache holds only the keys; the objects themselves come from CacheManager's
		// per-type caches.
		String partnerConfigKey = (String) AppContext
				.getFromRuntimeCache("r_partner_config");
		mPartnerConfig = CacheManager.getPartnerConfigCache().get(
				partnerConfigKey);

		String queryTradeKey = (String) AppContext
				.getFromRuntimeCache("r_trade_info");
		mTradeInfo = CacheManager.getTradeInfoCache().get(queryTradeKey);

		String bindCardKey = (String) AppContext
				.getFromRuntimeCache("r_bind_card");
		mBindCard = CacheManager.getBindCardCache().get(bindCardKey);

		// Missing any of the three leaves the dialog unusable, so every activity tracked by
		// AppManager is finished, not just this one.
		if (mPartnerConfig == null || mTradeInfo == null || mBindCard == null) {
			toast("数据错误");
			AppManager.getInstance().finishAll();
			return;
		}

		// Refill verify code, CVV2 and validity date from a passed PayTradeInfo; the password
		// field is never prefilled.
		Bundle args = getIntent().getExtras();
		if (args != null && args.containsKey(ARGS_PAY_TRADE_INFO)) {
			PayTradeInfo payTradeInfo = (PayTradeInfo) args
					.getSerializable(ARGS_PAY_TRADE_INFO);
			mCodeCet.setText(payTradeInfo.getVerifyCode());
			mCvn2Cet.setText(payTradeInfo.getCvv2());
			mValidDateCet.setText(payTradeInfo.getValidDate());
		}

		// Only the validity-date container is made visible here; the same test makes those fields
		// required in onClick.
		if (BindCardUtil.isBindCardNeedMoreInfo(mBindCard.getBankCode(),
				mBindCard.getCardType())) {
			mValidDateContainerLl.setVisibility(View.VISIBLE);
		}

		try {
			int cp = NumberUtil.compare(mTradeInfo.getTradeAmount(),
					mPartnerConfig.getBaseAmount());
			// At or above the base amount the code section is made visible; otherwise it is left
			// as laid out and onClick doesn't require the code.
			if (cp >= 0) {
				mCodeContainerLl.setVisibility(View.VISIBLE);
				// 部分隐藏手机号
				String mobile = mBindCard.getMobileNo();
				// Masks characters 4 to 6 of numbers longer than 10 characters, so "12345678901"
				// becomes "1234***8901"; shorter, null or empty numbers are shown unchanged.
				if (!TextUtils.isEmpty(mobile) && mobile.length() > 10) {
					mobile = mobile.substring(0, 4) + "***"
							+ mobile.substring(7, mobile.length());
				}
				mNoticeTv.setText(String.format(
						getString(R.string.paymentcenter_password_activity_notice),
						mobile));
			}
		} catch (Exception e) {
			// A failed comparison is only reported; the dialog stays open and the code section is
			// not made visible.
			log.error(e);
			toast("金额计算出错!");
		}
	}
}
