/*
 * Begins the forgotten-password flow. It collects the real name, certificate number and mobile for
 * a bound card and submits a forget-password application. The card comes from the launch intent,
 * or otherwise from the bind-card cache under the runtime-cache key "r_bind_card"; tapping the
 * card picks another one through REQ_BIND_CARD. Each Next generates a trade number and stores it
 * in mTradeNo, so the mobile-verification screen reuses the same one. Success opens that screen
 * under REQ_VALID_MOBILE, and its RESULT_OK is passed back before this screen closes.
 */
package com.dorrafen.www.paymentcenter.bindcard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.BaseResponseModel;
import com.dorrafen.www.data.framework.model.ResultCodeEnum;
import com.dorrafen.www.data.framework.request.DefaultErrorListener;
import com.dorrafen.www.data.framework.request.DefaultOnRequestStartListener;
import com.dorrafen.www.data.framework.request.DefaultOnRequestStopListener;
import com.dorrafen.www.data.model.BindCard;
import com.dorrafen.www.data.request.ForgetPwdRequest;
import com.dorrafen.www.paymentcenter.AppContext;
import com.dorrafen.www.paymentcenter.cache.CacheManager;
import com.dorrafen.www.paymentcenter.util.StringUtil;

public class ValidUserInfoForgetPasswordActivity extends BaseValidUserInfoActivity {

    /**
     * 请求绑定卡
     */
    private static final int REQ_BIND_CARD = 11;

    /**
     * 请求验证手机号码
     */
    private static final int REQ_VALID_MOBILE = 12;

    /**
     * Key used both for the launch extra and for the card returned by the picker.
     */
    public static final String ARGS_BIND_CARD = "bindCard";

    /**
     * 绑卡信息
     */
    private BindCard mBindCard;

    /**
     * 申请忘记密码
     */
    private ForgetPwdRequest mForgetPwdRequest;

    /**
     * Set in onNextClick before the request is sent, and read in onForgetPwdSuccess to hand to the
     * next screen.
     */
    private String mTradeNo;

    public static void launch(Context context, BindCard bindCard) {
        Intent intent = new Intent(context, ValidUserInfoForgetPasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(ARGS_BIND_CARD, bindCard);
        context.startActivity(intent);
    }

    /**
     * 申请忘记密码
     */
    public void forgetPwd(String tradeNo, String pactNo, String realName, String certNo, String mobile) {
        // Cancels any pending application so that a double tap sends only the newest one.
        if (mForgetPwdRequest != null) {
            mForgetPwdRequest.cancel();
            mForgetPwdRequest = null;
        }
        try {
            mForgetPwdRequest = ForgetPwdRequest.create(tradeNo, pactNo, realName, certNo, mobile, new Response.Listener<BaseResponseModel>() {
                @Override
                public void onResponse(BaseResponseModel response) {
                    // Success requires the result code string to equal the EXECUTE_SUCCESS name;
                    // any other response shows its message, or a fixed text when it is null.
                    if (response != null && ResultCodeEnum.EXECUTE_SUCCESS.toString().equals(response.getResultCode())) {
                        onForgetPwdSuccess();
                    } else {
                        toast(response == null ? "申请忘记密码失败，请重试" : response.getResultMessage());
                    }
                }
            }, new DefaultErrorListener(this));
            mForgetPwdRequest.setOnRequestStartListener(new DefaultOnRequestStartListener(this));
            mForgetPwdRequest.setOnRequestStopListener(new DefaultOnRequestStopListener(this));
            executeRequest(mForgetPwdRequest);
        } catch (RequestNetworkException e) {
            log.error(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (REQ_BIND_CARD == requestCode && Activity.RESULT_OK == resultCode) {
            // The card is replaced only when the returned intent carries one. The more-info
            // section is hidden again after setCardInfo.
            if (data != null && data.hasExtra(ARGS_BIND_CARD)) {
                mBindCard = (BindCard) data.getSerializableExtra(ARGS_BIND_CARD);
                setCardInfo(mBindCard);
                mCardMoreInfoLl.setVisibility(View.GONE);
            }
        } else if (REQ_VALID_MOBILE == requestCode && Activity.RESULT_OK == resultCode) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCardClick() {
        // ForgetPasswordActivity is used here as a card picker whose chosen card returns under
        // REQ_BIND_CARD.
        ForgetPasswordActivity.launchForResult(this, REQ_BIND_CARD);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(ARGS_BIND_CARD)) {
            mBindCard = (BindCard) bundle.getSerializable(ARGS_BIND_CARD);
            setCardInfo(mBindCard);
        }

        // Falls back to the cache when the intent had no card. The result can still be null, which
        // onNextClick reports as a parameter error.
        if (mBindCard == null) {
            String r_bind_card = (String) AppContext.getFromRuntimeCache("r_bind_card");
            mBindCard = CacheManager.getBindCardCache().get(r_bind_card);
            setCardInfo(mBindCard);
        }

        // Configures the shared base layout so that only the user-info input fields are shown.
        mProtocolContainerLl.setVisibility(View.GONE);
        mCardMoreInfoLl.setVisibility(View.GONE);
        mUserInfoDetailContainerLl.setVisibility(View.GONE);
        mUserInfoInputContainerLl.setVisibility(View.VISIBLE);
        mCertValidDateContainerLl.setVisibility(View.GONE);
        String r_real_name = (String) AppContext.getFromRuntimeCache("r_real_name");
        // The hint shows the cached real name followed by a prompt to enter the full name; a null
        // cache entry renders as "null".
        mRealNameCet.setHint(String.format("%s(请输入完整姓名)", r_real_name));
    }

    /**
     * 申请忘记密码成功
     */
    public void onForgetPwdSuccess() {
        // The mobile is read from the field when the success arrives, not when the request was
        // sent.
        ValidMobileForgetPasswordActivity.launchForResult((Activity) getContext(), mTradeNo, mMobileCet.getText().toString(), REQ_VALID_MOBILE);
    }

    @Override
    public void onInputUserInfoClick() {
        ChangeUserInfoActivity.launch(getContext());
    }

    @Override
    public void onNextClick() {
        if (mBindCard == null) {
            toast("参数错误");
        } else if (mRealNameCet.isValid() && mCardNoCet.isValid() && mMobileCet.isValid()) {
            // A fresh trade number is made on every Next, so each retry is a separate application.
            mTradeNo = StringUtil.genTradeNo();
            // The certificate number is upper-cased before sending, so a trailing lowercase x is
            // sent as X.
            forgetPwd(mTradeNo, mBindCard.getPactNo(), mRealNameCet.getText().toString(), mCardNoCet.getText().toString().toUpperCase(), mMobileCet.getText().toString());
        }
    }
}
