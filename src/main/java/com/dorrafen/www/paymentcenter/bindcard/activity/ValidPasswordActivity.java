/*
 * Asks for the current payment password before a card is bound. Next validates the field, encrypts
 * the input and sends it with the partner user id from the runtime cache. On success it opens the
 * card-number screen with request code 21 and forwards the bind-card type. That screen's RESULT_OK
 * is passed back to this screen's caller before it closes. The forget link opens
 * ForgetPasswordActivity instead.
 */
package com.dorrafen.www.paymentcenter.bindcard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.BaseResponseModel;
import com.dorrafen.www.data.framework.model.ResultCodeEnum;
import com.dorrafen.www.data.framework.request.DefaultErrorListener;
import com.dorrafen.www.data.framework.request.DefaultOnRequestStartListener;
import com.dorrafen.www.data.framework.request.DefaultOnRequestStopListener;
import com.dorrafen.www.data.request.VerifyPwdRequest;
import com.dorrafen.www.paymentcenter.AppContext;
import com.dorrafen.www.paymentcenter.R;
import com.dorrafen.www.paymentcenter.frameworks.app.BaseActivity;
import com.dorrafen.www.paymentcenter.util.PasswordUtil;
import com.yj.www.frameworks.widget.CusEditText;

public class ValidPasswordActivity extends BaseActivity implements View.OnClickListener {

    Button mNextBtn;

    TextView mForgetTv;

    CusEditText mPasswordPge;

    /**
     * Comes from the launch intent, or is 2 if the extra is absent, and is passed on unchanged to
     * InputCardNoActivity.
     */
    private int mBindCardType;

    private VerifyPwdRequest mVerifyPwdRequest;

    public static void launchForResult(Activity activity, int bindCardType, int reqBindCard) {
        Intent intent = new Intent(activity, ValidPasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("bindCardType", bindCardType);
        activity.startActivityForResult(intent, reqBindCard);
    }

    /**
     * 初始化事件
     */
    private void initEvents() {
        mNextBtn.setOnClickListener(this);
        mForgetTv.setOnClickListener(this);
    }

    /**
     * 初始化View
     */
    private void initViews() {
        mPasswordPge = (CusEditText) findView(R.id.paymentcenter_bindcard_validpassword_activity_password_pge);
        mNextBtn = (Button) findView(R.id.paymentcenter_next_btn);
        mForgetTv = (TextView) findView(R.id.paymentcenter_bindcard_validpassword_activity_forget_tv);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 21 must match the request code used in onVerifyPasswordSuccess.
        if (21 == requestCode && Activity.RESULT_OK == resultCode) {
            // 按绑卡类型暂无额外处理
            if (1 == mBindCardType) {
            } else if (2 == mBindCardType) {
            }
            setResult(Activity.RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by comparing view ids, since both views share this listener.
        if (v.getId() == mNextBtn.getId()) {
            if (mPasswordPge.isValid()) {
                // The partner user id is not checked for emptiness before the request is sent.
                String partnerUserId = (String) AppContext.getFromRuntimeCache("r_partner_user_id");
                String password = PasswordUtil.entryPassword(mPasswordPge.getText().toString());
                verifyPassword(partnerUserId, password);
            }
        } else if (v.getId() == mForgetTv.getId()) {
            ForgetPasswordActivity.launch(getContext());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paymentcenter_bindcard_validpassword_activity);
        // initViews must run before initEvents, because initEvents attaches listeners to the views
        // found there.
        initViews();
        initEvents();
        mBindCardType = getIntent().getIntExtra("bindCardType", 2);
    }

    /**
     * 验证密码成功
     */
    public void onVerifyPasswordSuccess() {
        InputCardNoActivity.launchForResult((Activity) getContext(), mBindCardType, false, 21);
    }

    /**
     * 验证密码
     */
    public void verifyPassword(String partnerUserId, String password) {
        // Cancels any earlier verify request so that only the newest response acts.
        if (mVerifyPwdRequest != null) {
            mVerifyPwdRequest.cancel();
            mVerifyPwdRequest = null;
        }
        try {
            mVerifyPwdRequest = VerifyPwdRequest.create(partnerUserId, password, new Response.Listener<BaseResponseModel>() {
                @Override
                public void onResponse(BaseResponseModel response) {
                    // The code is parsed with valueOf. An unrecognised code throws, is logged and
                    // leaves rce null, which counts as failure.
                    ResultCodeEnum rce = null;
                    try {
                        rce = ResultCodeEnum.valueOf(response.getResultCode());
                    } catch (Exception e) {
                        log.error(e);
                    }
                    if (rce != null && rce == ResultCodeEnum.EXECUTE_SUCCESS) {
                        onVerifyPasswordSuccess();
                    } else {
                        toast(response.getResultMessage());
                    }
                }
            }, new DefaultErrorListener(this));
            mVerifyPwdRequest.setOnRequestStartListener(new DefaultOnRequestStartListener(this));
            mVerifyPwdRequest.setOnRequestStopListener(new DefaultOnRequestStopListener(this));
            executeRequest(mVerifyPwdRequest);
        } catch (RequestNetworkException e) {
            // If the request cannot be created, the failure is only logged and the user gets no
            // message.
            log.error(e);
        }
    }

}
