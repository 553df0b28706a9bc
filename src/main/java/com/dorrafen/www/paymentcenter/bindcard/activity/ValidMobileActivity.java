/*
 * Runs the phone-verification step of card binding. It reads card and agreement details from the
 * launch extras, shows a masked phone number, and lets the user submit the SMS code, request a new
 * code or open a help dialog. On submit, a first binding calls confirmSign with the agreement
 * number, the cached partner user id, the encrypted payment password and the code. Otherwise
 * mobileConfirmBind sends the agreement number and code and, on success, also requests the card be
 * set as default. Both replies go through processBindResult, which opens the result screen with
 * request code 21, and an OK from that screen is passed back to this activity's caller.
 */
package com.dorrafen.www.paymentcenter.bindcard.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.BaseResponseModel;
import com.dorrafen.www.data.framework.model.ResultCodeEnum;
import com.dorrafen.www.data.framework.request.DefaultErrorListener;
import com.dorrafen.www.data.framework.request.DefaultOnRequestStartListener;
import com.dorrafen.www.data.framework.request.DefaultOnRequestStopListener;
import com.dorrafen.www.data.model.ConfirmSignResponseModel;
import com.dorrafen.www.data.request.ConfirmSignRequest;
import com.dorrafen.www.data.request.MobileConfirmBindRequest;
import com.dorrafen.www.data.request.MobileReSendVerifyCodeRequest;
import com.dorrafen.www.data.request.SetDefaultCardRequest;
import com.dorrafen.www.paymentcenter.AppContext;
import com.dorrafen.www.paymentcenter.R;
import com.dorrafen.www.paymentcenter.frameworks.app.BaseActivity;
import com.dorrafen.www.paymentcenter.util.PasswordUtil;
import com.yj.www.frameworks.app.AlertDialogBuilder;
import com.yj.www.frameworks.widget.CountDownButton;
import com.yj.www.frameworks.widget.CusEditText;

/**
 * 验证手机号
 */
public class ValidMobileActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Replaced in onCreate by its masked form, so every later use (notice text, resend toast)
	 * shows the masked number.
	 */
	private String mMobile;
	/**
	 * Agreement number sent by every request on this screen; onOkBtnClick refuses to proceed while
	 * it is empty.
	 */
	private String mPactNo;

	/**
	 * 手机号
	 */
	public static final String ARGS_MOBILE = "mobile";

	/**
	 * 协议号
	 */
	public static final String ARGS_PACT_NO = "pactNo";

	/**
	 * Bound in initViews and only usable after it runs in onCreate.
	 */
	TextView mNoticeTv;
	CusEditText mCodeCet;
	CountDownButton mCodeBtn;
	LinearLayout mPasswordContainerLl;
	CusEditText mPasswordPge;
	CusEditText mPassword1Pge;
	Button mOkBtn;
	TextView mCannotGetCodeTv;
	
	/**
	 * 用户编号
	 */
	private String mPartnerUserId;
	
	/**
	 * 第一次绑卡传值过来
	 */
	public static final String ARGS_CARD_TYPE = "cardType";
	public static final String ARGS_BANK_NAME = "bankName";
	public static final String ARGS_CARD_NO = "cardNo";
	public static final String ARGS_IS_FIRST_BIND = "isFirstBind";
	/**
	 * Each of these keeps its default (null or false) when the matching extra is absent, so a
	 * missing isFirstBind flag means the non-first path.
	 */
	private String mCardType;
	private String mBankName;
	private String mCardNo;
	private boolean mIsFirstBind;



	/**
	 * 重新获取验证码
	 */
	private MobileReSendVerifyCodeRequest mMobileResendVerifyCodeRequest;

	/**
	 * 确认信息
	 */
	private MobileConfirmBindRequest mMobileConfirmBindRequest;
	
	/**
	 * 确认关联
	 */
	private ConfirmSignRequest mConfirmSignRequest;
	
	/**
	 * 设置默认卡
	 */
	private SetDefaultCardRequest mSetDefaultCardRequest;


	/**
	 * Built lazily on first use and reused afterwards.
	 */
	private Dialog mCannotGetCodeDialog;

	/**
	 * 创建ValidMobileActivity显示实例
	 * @param activity Activity
	 * @param cardType 卡类型
	 * @param bankName 银行名称
	 * @param cardNo 卡号
	 * @param mobile 手机号
	 * @param pactNo 协议号
	 * @param isFirstBind 是否第一次绑定
	 * @param requestCode 请求代码，用于回调时判断哪一个请求
	 */
	public static void launchForResult(Activity activity, String cardType, String bankName, String cardNo, String mobile, String pactNo, boolean isFirstBind, int requestCode) {
		// The extras written here use the same keys onCreate reads, so a key renamed on one side
		// silently leaves the field unset.
		Intent i = new Intent(activity, ValidMobileActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra(ARGS_MOBILE, mobile);
		i.putExtra(ARGS_PACT_NO, pactNo);
		
		i.putExtra(ARGS_CARD_TYPE, cardType);
		i.putExtra(ARGS_BANK_NAME, bankName);
		i.putExtra(ARGS_CARD_NO, cardNo);
		i.putExtra(ARGS_IS_FIRST_BIND, isFirstBind);
		
		// The caller receives RESULT_OK only when the result screen returns OK and
		// onActivityResult passes it on.
		activity.startActivityForResult(i, requestCode);
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.paymentcenter_bindcard_validmobile_activity);

		// getExtras() can be null, hence the null check repeated before every key lookup.
		Bundle args = this.getIntent().getExtras();
		if (args != null && args.containsKey(ARGS_MOBILE)) {
			mMobile = args.getString(ARGS_MOBILE);
		}
		if (args != null && args.containsKey(ARGS_PACT_NO)) {
			mPactNo = args.getString(ARGS_PACT_NO);
		}
		
		if (args != null && args.containsKey(ARGS_CARD_TYPE)) {
			mCardType = args.getString(ARGS_CARD_TYPE);
		}
		
		if (args != null && args.containsKey(ARGS_BANK_NAME)) {
			mBankName = args.getString(ARGS_BANK_NAME);
		}
		
		if (args != null && args.containsKey(ARGS_CARD_NO)) {
			mCardNo = args.getString(ARGS_CARD_NO);
		}
		
		if (args != null && args.containsKey(ARGS_IS_FIRST_BIND)) {
			mIsFirstBind = args.getBoolean(ARGS_IS_FIRST_BIND);
		}
		
		
		/*
		 * 从运行的缓存里获取partner_user_id
		 */
		mPartnerUserId = (String) AppContext.getFromRuntimeCache("r_partner_user_id");
		
		// Views must be bound before listeners are attached and before mNoticeTv and mCodeBtn are
		// used below.
		initViews();

		initEventsAfterInitViews();

		// Masks the middle: "12345678901" becomes "1234" + "***" + "8901" = "1234***8901". Numbers
		// of 10 characters or fewer are shown unchanged.
		if (!TextUtils.isEmpty(mMobile) && mMobile.length() > 10) {
			mMobile = mMobile.substring(0, 4) + "***" + mMobile.substring(7);
		}
		mNoticeTv.setText(String.format(getString(R.string.paymentcenter_bindcard_validmobile_activity_notice), mMobile));
		// The countdown starts as soon as the screen opens, without any resend request being sent.
		mCodeBtn.startCountDown();
		
		// The password fields only show for a first binding, which matches the extra checks in
		// onOkBtnClick.
		if(mIsFirstBind){
			mPasswordContainerLl.setVisibility(View.VISIBLE);
		}else{
			mPasswordContainerLl.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 21: 绑卡结果页面的请求代码
		if (21 == requestCode && Activity.RESULT_OK == resultCode) {
			setResult(Activity.RESULT_OK);
			finish();
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 绑定控件、变量
	 */
	private void initViews() {
		
		mNoticeTv = (TextView) findView(R.id.paymentcenter_bindcard_validmobile_activity_notice_tv);
		mCodeCet = (CusEditText) findView(R.id.paymentcenter_bindcard_validmobile_activity_code_cet);
		mCodeBtn = (CountDownButton) findView(R.id.paymentcenter_bindcard_validmobile_activity_code_btn);
		mPasswordContainerLl = (LinearLayout) findView(R.id.paymentcenter_bindcard_validmobile_activity_passwordContainer_ll);
		mPasswordPge = (CusEditText) findView(R.id.paymentcenter_bindcard_validmobile_activity_password_pge);
		mPassword1Pge = (CusEditText) findView(R.id.paymentcenter_bindcard_validmobile_activity_password1_pge);
		mOkBtn = (Button) findView(R.id.paymentcenter_bindcard_validmobile_activity_ok_btn);
		mCannotGetCodeTv = (TextView) findView(R.id.paymentcenter_bindcard_validmobile_activity_cannotGetCode_tv);
		
	}

	/**
	 * 绑定控件、变量之后的各种事件处理
	 */
	private void initEventsAfterInitViews() {


		mOkBtn.setOnClickListener(this);
		mCannotGetCodeTv.setOnClickListener(this);
		mCodeBtn.setOnClickListener(this);
	}
	
	/**
	 * 重新获取验证码
	 * @param pactNo
	 */
	public void resendVerifyCode(String pactNo) {
		
		// Cancelling the request still in flight keeps an older reply from acting on the button
		// after a newer request starts. The same pattern guards the other request methods.
		if (mMobileResendVerifyCodeRequest != null) {
			mMobileResendVerifyCodeRequest.cancel();
			mMobileResendVerifyCodeRequest = null;
		}

		try {
			mMobileResendVerifyCodeRequest = MobileReSendVerifyCodeRequest.create(pactNo, new Response.Listener<BaseResponseModel>() {

				@Override
				public void onResponse(BaseResponseModel response) {
					ResultCodeEnum rce = null;
					try {
						// A result code that is no Enum constant throws here and leaves rce null,
						// so it falls to the failure branch.
						rce = ResultCodeEnum.valueOf(response.getResultCode());
					} catch (Exception e) {
						log.error(e);
					}

					if (rce != null && ResultCodeEnum.EXECUTE_SUCCESS == rce) {
						onResendVerifyCodeSuccess();
					} else {
						toast(response.getResultMessage());
						// Re-enables the button that onRequestStart disabled, so the user can
						// retry after a business failure or a network error.
						mCodeBtn.setEnabled(true);
					}
				}
			}, new DefaultErrorListener(getContext()) {

				@Override
				public void onErrorResponse(VolleyError error) {
					super.onErrorResponse(error);
					mCodeBtn.setEnabled(true);
				}

			});

			mMobileResendVerifyCodeRequest.setOnRequestStartListener(new DefaultOnRequestStartListener(getContext()) {

				@Override
				public void onRequestStart() {
					super.onRequestStart();
					// Disabling the button while the request runs blocks repeated resend taps.
					mCodeBtn.setEnabled(false);
				}

			});
			mMobileResendVerifyCodeRequest.setOnRequestStopListener(new DefaultOnRequestStopListener(getContext()));

			// If create throws RequestNetworkException, nothing is sent and the button stays in
			// its current state.
			this.executeRequest(mMobileResendVerifyCodeRequest);

		} catch (RequestNetworkException e) {
			log.error(e);
		}
	}

	/**
	 * 重发验证码成功
	 */
	public void onResendVerifyCodeSuccess() {
		toast(String.format(getString(R.string.paymentcenter_bindcard_validmobile_activity_notice), mMobile));
		mCodeBtn.startCountDown();
	}

	/**
	 * 第一次绑卡确认
	 * @param pactNo
	 * @param partnerUserId
	 * @param password
	 * @param verifyCode
	 * @return void 返回类型
	 */
	public void confirmSign(String pactNo, String partnerUserId, String password, String verifyCode) {

		if (mConfirmSignRequest != null) {
			mConfirmSignRequest.cancel();
			mConfirmSignRequest = null;
		}

		try {
			mConfirmSignRequest = ConfirmSignRequest.create(pactNo, partnerUserId, password, verifyCode, new Response.Listener<ConfirmSignResponseModel>() {

				@Override
				public void onResponse(ConfirmSignResponseModel response) {

					// Passes the returned user name on to the success screen. The non-first path
					// passes null here.
					processBindResult(response, response.getUserName());
				}
			}, new DefaultErrorListener(getContext()));

			mConfirmSignRequest.setOnRequestStartListener(new DefaultOnRequestStartListener(getContext()));
			mConfirmSignRequest.setOnRequestStopListener(new DefaultOnRequestStopListener(getContext()));

			executeRequest(mConfirmSignRequest);
		} catch (RequestNetworkException e) {
			log.error(e);
		}
	}
	
	/**
	 * 非第一次绑卡确认
	 * @param pactNo
	 * @param verifyCode
	 * @return void 返回类型
	 */
	public void mobileConfirmBind(final String pactNo, String verifyCode) {

		if (mMobileConfirmBindRequest != null) {
			mMobileConfirmBindRequest.cancel();
			mMobileConfirmBindRequest = null;
		}

		try {
			mMobileConfirmBindRequest = MobileConfirmBindRequest.create(pactNo, verifyCode, null, null, new Response.Listener<BaseResponseModel>() {

				@Override
				public void onResponse(BaseResponseModel response) {

					// The result screen is launched first, and the default-card request then
					// follows only on success. That request runs in this activity while the result
					// screen is shown.
					processBindResult(response, null);
					if(response != null){
						// Compares the raw code string to the constant's name rather than using
						// valueOf, so a code not in the enum simply skips the default-card step.
						if(ResultCodeEnum.EXECUTE_SUCCESS.toString().equals(response.getResultCode())){
							setDefaultBankCard(pactNo);
						}
					}
				}
			}, new DefaultErrorListener(this));

			mMobileConfirmBindRequest.setOnRequestStartListener(new DefaultOnRequestStartListener(this));
			mMobileConfirmBindRequest.setOnRequestStopListener(new DefaultOnRequestStopListener(this));

			this.executeRequest(mMobileConfirmBindRequest);

		} catch (RequestNetworkException e) {
			log.error(e);
		}
	}

	/**
	 * 绑卡结果处理
	 * @param response 相应
	 * @param userName
	 * @return void 返回类型
	 */
	public void processBindResult(BaseResponseModel response, String userName) {
		ResultCodeEnum rce = null;
		try {
			// Any exception from the lookup, including an unknown code, leaves rce null and leads
			// to onConfirmSignFailure with the server's message.
			rce = ResultCodeEnum.valueOf(response.getResultCode());
		} catch (Exception e) {
			log.error(e);
		}

		if (rce != null && ResultCodeEnum.EXECUTE_SUCCESS == rce) {

			onConfirmSignSuccess(userName, mCardType, mCardNo);
		} else {
			// A wrong code only shows a toast and keeps the user on this screen to retry, without
			// opening the result screen.
			if (ResultCodeEnum.VERIFY_CODE_VALIDATE_FAIL == rce) {
				toast("\u9a8c\u8bc1\u7801\u9519\u8bef");
			} else {
				String message = response.getResultMessage();
				onConfirmSignFailure(mCardType, mCardNo, message);
			}
		}
	}
	
	/**
	 * 绑定成功，跳转到绑定结果页面
	 * @param userName
	 * @param cardType
	 * @param cardNo
	 * @return void 返回类型
	 */
	public void onConfirmSignSuccess(String userName, String cardType, String cardNo) {
		// Casts the context to Activity so the result comes back to this activity's
		// onActivityResult under code 21.
		BindCardResultActivity.launchSuccessForResult((Activity) getContext(), userName, cardType, mBankName, cardNo, mIsFirstBind, 21);
	}

	/**
	 * 绑定失败，跳转到绑定结果页面
	 * @param cardType 卡类型
	 * @param cardNo 卡号
	 * @param message 提示消息
	 * @return void 返回类型
	 */
	public void onConfirmSignFailure(String cardType, String cardNo, String message) {
		// The message from the server reply is shown on the result screen.
		BindCardResultActivity.launchFailureForResult((Activity) getContext(), cardType, mBankName,cardNo, mIsFirstBind, message, 21);
	}
	
	/**
	 * 设置默认卡
	 * @param pactNo
	 * @return void 返回类型
	 */
	public void setDefaultBankCard(String pactNo) {
		if (mSetDefaultCardRequest != null) {
			mSetDefaultCardRequest.cancel();
			mSetDefaultCardRequest = null;
		}

		try {
			// No listeners are attached, so neither the outcome nor any error of this request is
			// reported to the user.
			mSetDefaultCardRequest = SetDefaultCardRequest.create(pactNo, mPartnerUserId, null, null);
			executeRequest(mSetDefaultCardRequest);
		} catch (RequestNetworkException e) {
			log.error(e);
		}
	}

	/**
	 * 获取不到验证码对话框点击事件
	 */
	public void onCannotGetCodeClick() {
		// The dialog message is HTML-formatted via Html.fromHtml, and the positive button only
		// dismisses it.
		if (mCannotGetCodeDialog == null) {
			AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
			builder.setTitle(R.string.paymentcenter_cannotGetCode);
			builder.setMessage(Html.fromHtml(getString(R.string.paymentcenter_bindcard_validmobile_activity_cannotgetcode_message)));
			builder.setPositiveButton(R.string.paymentcenter_ok, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			mCannotGetCodeDialog = builder.create();
		}

		// Repeated taps while the dialog is open do not show it a second time.
		if (!mCannotGetCodeDialog.isShowing()) {
			mCannotGetCodeDialog.show();
		}
	}

	/**
	 * 确定按钮点击事件
	 */
	public void onOkBtnClick() {
		// Both identifiers are required by confirmSign, and mPactNo by mobileConfirmBind, so the
		// check runs before any field validation.
		if (TextUtils.isEmpty(mPactNo) || TextUtils.isEmpty(mPartnerUserId)) {
			toast("\u53c2\u6570\u9519\u8bef");
			return;
		}

		// isValid on each field decides both validity and, presumably, any error feedback. A
		// failed field just returns with no toast here.
		boolean validSuccess = mCodeCet.isValid();
		if(!validSuccess){
			return;
		}

		if(mIsFirstBind){
			boolean validPass = mPasswordPge.isValid();
			boolean validPass1 = mPassword1Pge.isValid();
			if(!validPass || !validPass1){
				return;
			}
			
			String password = mPasswordPge.getText().toString();
			String password1 = mPassword1Pge.getText().toString();
			// Both password fields must match exactly before anything is sent, so a mismatch stops
			// the submit with a toast.
			if(password == null || !password.equals(password1)){
				toast("\u8bf7\u8f93\u5165\u76f8\u540c\u7684\u652f\u4ed8\u5bc6\u7801");
				return;
			}
		}
		
		if(mIsFirstBind){
			// 首次绑卡调用confirmSign确认绑卡接口
			// 对输入的支付密码进行加密传入请求参数
			String encryptPassword = PasswordUtil.entryPassword(mPasswordPge.getText().toString());
			
			confirmSign(mPactNo, mPartnerUserId, encryptPassword, mCodeCet.getText().toString());
		}else{
			// 非首次绑卡调用mobileConfirmBind确认绑卡接口
			mobileConfirmBind(mPactNo, mCodeCet.getText().toString());
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks are routed by view id. All three views register this activity as listener in
		// initEventsAfterInitViews.
		if (v.getId() == mOkBtn.getId()) {
			onOkBtnClick();
		} else if (v.getId() == mCannotGetCodeTv.getId()) {
			onCannotGetCodeClick();
		} else if (v.getId() == mCodeBtn.getId()) {
			// A tap on the countdown button always resends for the stored agreement number.
			resendVerifyCode(mPactNo);
		}
	}
}
