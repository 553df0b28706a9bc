/*
 * Runs the final step of a forgotten-password flow. It takes a mobile number and a trade number
 * from its launch intent, shows a notice for that mobile and starts the resend countdown at once.
 * The user then enters a verification code and the new password twice. On confirm, the encrypted
 * password goes out with the trade number and the cached partner user id in a verify-and-set
 * request. Success opens a result screen under REQ_RESULT, and that screen's RESULT_OK is passed
 * back to this screen's caller before it closes.
 */
package com.dorrafen.www.paymentcenter.bindcard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.BaseResponseModel;
import com.dorrafen.www.data.framework.model.ResultCodeEnum;
import com.dorrafen.www.data.framework.request.DefaultErrorListener;
import com.dorrafen.www.data.framework.request.DefaultOnRequestStartListener;
import com.dorrafen.www.data.framework.request.DefaultOnRequestStopListener;
import com.dorrafen.www.data.request.GetVerifyCodeRequest;
import com.dorrafen.www.data.request.VerifyAndSetPwdRequest;
import com.dorrafen.www.paymentcenter.AppContext;
import com.dorrafen.www.paymentcenter.util.PasswordUtil;
import com.yj.www.frameworks.request.OnRequestStartListener;

public class ValidMobileForgetPasswordActivity extends BaseValidMobileActivity {

    /**
     * Request code for the result screen; onActivityResult only acts on this value.
     */
    private static final int REQ_RESULT = 11;

    public static final String ARGS_MOBILE = "mobile";

    public static final String ARGS_TRADE_NO = "tradeNo";

    private String mMobile;

    private String mTradeNo;

    private String mPartnerUserId;

    /**
     * 获取验证码
     */
    private GetVerifyCodeRequest mGetVerifyCodeRequest;

    /**
     * 校验验证码并设置密码
     */
    private VerifyAndSetPwdRequest mVerifyAndSetPwdRequest;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance forward and clears the activities above
     * it. The caller gets this screen's result under reqCode.
     */
    public static void launchForResult(Activity activity, String tradeNo, String mobile, int reqCode) {
        Intent intent = new Intent(activity, ValidMobileForgetPasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(ARGS_MOBILE, mobile);
        intent.putExtra(ARGS_TRADE_NO, tradeNo);
        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * 获取验证码
     */
    public void getVerifyCode(String mobile, String tradeNo) {
        // Cancels any request still in flight, so only the latest send's callbacks update the
        // button and notice.
        if (mGetVerifyCodeRequest != null) {
            mGetVerifyCodeRequest.cancel();
            mGetVerifyCodeRequest = null;
        }
        try {
            mGetVerifyCodeRequest = GetVerifyCodeRequest.create(tradeNo, mobile, null, new Response.Listener<BaseResponseModel>() {
                @Override
                public void onResponse(BaseResponseModel response) {
                    // Success requires the result code string to equal the EXECUTE_SUCCESS name.
                    // On a null response or any other code, the button is re-enabled so the user
                    // can resend.
                    if (response != null && ResultCodeEnum.EXECUTE_SUCCESS.toString().equals(response.getResultCode())) {
                        onGetVerifyCodeSuccess();
                    } else {
                        toast(response == null ? "发送验证码失败" : response.getResultMessage());
                        mCodeBtn.setEnabled(true);
                    }
                }
            }, new DefaultErrorListener(this) {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The default listener handles the error report; re-enabling afterwards undoes
                    // the disable from onRequestStart.
                    super.onErrorResponse(error);
                    mCodeBtn.setEnabled(true);
                }
            });
            mGetVerifyCodeRequest.setOnRequestStartListener(new OnRequestStartListener() {
                @Override
                public void onRequestStart() {
                    // Disables the button while the request runs, which blocks duplicate sends.
                    mCodeBtn.setEnabled(false);
                }
            });
            executeRequest(mGetVerifyCodeRequest);
        } catch (RequestNetworkException e) {
            // If the request cannot be created, the failure is only logged and the button is left
            // as it was.
            log.error(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK propagates; if the result screen is cancelled, this screen stays open.
        if (REQ_RESULT == requestCode && Activity.RESULT_OK == resultCode) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(ARGS_MOBILE)) {
            mMobile = bundle.getString(ARGS_MOBILE);
        }
        if (bundle != null && bundle.containsKey(ARGS_TRADE_NO)) {
            mTradeNo = bundle.getString(ARGS_TRADE_NO);
        }
        // The partner user id comes from the runtime cache, not the intent, so it can be missing;
        // onOkBtnClick checks it.
        mPartnerUserId = (String) AppContext.getFromRuntimeCache("r_partner_user_id");
        setPasswordContainerShown(true);
        showNotice(mMobile);
        // Starts the countdown without sending any request here; this screen only requests codes
        // on resend.
        mCodeBtn.startCountDown();
    }

    public void onGetVerifyCodeSuccess() {
        showNotice(mMobile);
        mCodeBtn.startCountDown();
    }

    @Override
    public void onOkBtnClick() {
        // The trade number and partner user id are required. The mobile is not part of this
        // request.
        if (TextUtils.isEmpty(mTradeNo) || TextUtils.isEmpty(mPartnerUserId)) {
            toast("参数错误");
        } else {
            // All three fields must pass their own validity checks before the passwords are
            // compared.
            if (mCodeCet.isValid() && mPasswordPge.isValid() && mPassword1Pge.isValid()) {
                if (!mPasswordPge.getText().toString().equals(mPassword1Pge.getText().toString())) {
                    toast("两次输入的密码不一致，请重新输入");
                } else {
                    // Only the first entry is encrypted, after the plain texts of both entries
                    // were found equal.
                    String password = PasswordUtil.entryPassword(mPasswordPge.getText().toString());
                    verifyAndSetPassword(mTradeNo, mPartnerUserId, mCodeCet.getText().toString(), password);
                }
            }
        }
    }

    @Override
    public void onResendBtnClick() {
        if (TextUtils.isEmpty(mMobile) || TextUtils.isEmpty(mTradeNo)) {
            toast("参数错误");
        } else {
            getVerifyCode(mMobile, mTradeNo);
        }
    }

    /**
     * 校验验证码并设置密码成功
     */
    public void onVerifyAndSetPasswordSuccess() {
        // Launches from this activity so that the result comes back to its onActivityResult.
        ForgetPasswordResultActivity.launchForResult((Activity) getContext(), REQ_RESULT);
    }

    /**
     * 校验验证码并设置密码
     */
    public void verifyAndSetPassword(String tradeNo, String partnerUserId, String verifyCode, String newPassword) {
        if (mVerifyAndSetPwdRequest != null) {
            mVerifyAndSetPwdRequest.cancel();
            mVerifyAndSetPwdRequest = null;
        }
        try {
            mVerifyAndSetPwdRequest = VerifyAndSetPwdRequest.create(tradeNo, partnerUserId, verifyCode, newPassword, new Response.Listener<BaseResponseModel>() {
                @Override
                public void onResponse(BaseResponseModel response) {
                    if (response != null && ResultCodeEnum.EXECUTE_SUCCESS.toString().equals(response.getResultCode())) {
                        onVerifyAndSetPasswordSuccess();
                    } else {
                        toast(response == null ? "重设密码失败" : response.getResultMessage());
                    }
                }
            }, new DefaultErrorListener(this));
            // Unlike the code request, this uses the default start/stop listeners instead of
            // toggling the code button.
            mVerifyAndSetPwdRequest.setOnRequestStartListener(new DefaultOnRequestStartListener(this));
            mVerifyAndSetPwdRequest.setOnRequestStopListener(new DefaultOnRequestStopListener(this));
            executeRequest(mVerifyAndSetPwdRequest);
        } catch (RequestNetworkException e) {
            log.error(e);
        }
    }

}
