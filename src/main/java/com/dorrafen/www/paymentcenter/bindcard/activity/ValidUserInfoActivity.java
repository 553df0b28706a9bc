/*
 * Collects the remaining details needed to bind a bank card, then submits them and hands off to
 * mobile verification. onCreate reads the card number and supported bank from the intent and the
 * partner user id, real name and mobile from the runtime cache. If no real name is cached, the
 * screen shows editable identity fields and Next calls registerAndSign; otherwise it shows the
 * stored name and Next calls addBankCard. Both requests, on success, launch ValidMobileActivity
 * with request code 21, and an OK result from it closes this screen with OK. Typed values survive
 * between instances through the bind-card user info cache, saved in onDestroy and restored in
 * onCreate.
 */
package com.dorrafen.www.paymentcenter.bindcard.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.ResultCodeEnum;
import com.dorrafen.www.data.framework.request.DefaultErrorListener;
import com.dorrafen.www.data.framework.request.DefaultOnRequestStartListener;
import com.dorrafen.www.data.framework.request.DefaultOnRequestStopListener;
import com.dorrafen.www.data.model.MobileAddBankCardResponseModel;
import com.dorrafen.www.data.model.QueryUserInfoResponseModel;
import com.dorrafen.www.data.model.RegisterAndSignResponseModel;
import com.dorrafen.www.data.model.SupportedBank;
import com.dorrafen.www.data.request.MobileAddBankCardRequest;
import com.dorrafen.www.data.request.RegisterAndSignRequest;
import com.dorrafen.www.paymentcenter.AppContext;
import com.dorrafen.www.paymentcenter.R;
import com.dorrafen.www.paymentcenter.WebviewActivity;
import com.dorrafen.www.paymentcenter.cache.CacheManager;
import com.dorrafen.www.paymentcenter.frameworks.app.BaseActivity;
import com.dorrafen.www.paymentcenter.model.BindCardUserInfo;
import com.dorrafen.www.paymentcenter.util.BindCardUtil;
import com.yj.www.frameworks.app.AlertDialogBuilder;
import com.yj.www.frameworks.device.DeviceInfo;
import com.yj.www.frameworks.idcard.IdCardInfo;
import com.yj.www.frameworks.idcard.IdCardParser;
import com.yj.www.frameworks.widget.CusEditText;
import com.yj.www.frameworks.widget.DatetimeCancelListener;
import com.yj.www.frameworks.widget.DatetimeDateSetListener;
import com.yj.www.frameworks.widget.DatetimeEditText;

import java.text.ParseException;
import java.util.Date;

public class ValidUserInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys written by launchForResult and read back in onCreate; both extras are
     * required, otherwise onCreate finishes at once.
     */
    public static final String ARGS_CARD_NO = "cardNo";
    public static final String ARGS_SUPPORTED_BANK = "supportedBank";

    LinearLayout mCardContainerLl;
    TextView mCardTv;
    LinearLayout mCardMoreInfoLl;
    CusEditText mCvv2Cet;
    CusEditText mValidDateCet;
    LinearLayout mUserInfoDetailContainerLl;
    TextView mRealNameTv;
    LinearLayout mUserInfoInputContainerLl;
    CusEditText mRealNameCet;
    ImageView mNoticeIv;
    ImageView mNotice1Iv;
    CusEditText mCardNoCet;
    CusEditText mMobileCet;
    DatetimeEditText mCertValidDateDet;
    CheckBox mCertValidDateLongCb;
    CheckBox mAgreementCb;
    TextView mProtocolTv;
    Button mNextBtn;

    /**
     * Request code for InputUserInfoActivity; onActivityResult matches it and refills the form
     * from the returned "bindCardUserInfo" extra.
     */
    private static final int REQ_INPUT_USER_INFO = 11;

    String mCardNo;
    SupportedBank mSupportedBank;
    /**
     * Extra identity details (gender, country, address and so on) from the input screen or an
     * earlier submit. registerAndSign prefers them over its defaults and then replaces this
     * object, and onDestroy writes the form values into it before caching.
     */
    BindCardUserInfo mBindCardUserInfo;

    private Dialog mNoticeDialog;

    /**
     * Set once in onCreate from the bank code and card type; when true, the CVV2 and card validity
     * fields are shown and must pass isValid before Next proceeds.
     */
    private boolean isCardMoreInfo;

    private String mPartnerUserId;
    /**
     * A null or empty value makes isNeedUserInfo true, which switches the screen to identity input
     * and the submit path to registerAndSign.
     */
    private String mDefaultRealName;
    private String mDefaultMobile;

    /**
     * Each request is kept so that a new submit can cancel the one still in flight before starting
     * another.
     */
    private RegisterAndSignRequest mRegisterAndSignRequest;
    private MobileAddBankCardRequest mMobileAddBankCardRequest;

    /**
     * Must run after initViews, because every listener here is attached to views that initViews
     * looks up.
     */
    private void initEventsAfterInitViews() {
        mNoticeIv.setOnClickListener(this);
        mNotice1Iv.setOnClickListener(this);
        mNextBtn.setOnClickListener(this);
        mProtocolTv.setOnClickListener(this);

        mCertValidDateLongCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { //勾选长期有效时联动有效期输入框
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The long-term label text is put straight into the date field; onNextClick and
                // showBindCardUserInfo compare against the same string resource, so the displayed
                // text doubles as the stored value.
                if (isChecked) {
                    mCertValidDateDet.setText(R.string.paymentcenter_longTimeValid);
                } else {
                    mCertValidDateDet.setText("");
                }
            }
        });

        mCertValidDateDet.setOnCancelListener(R.string.paymentcenter_clear, new DatetimeCancelListener() {
            @Override
            public void onCancel() {
                // Cancelling the picker clears both the checkbox and the date, so the field ends
                // empty and onNextClick will ask for a date.
                mCertValidDateLongCb.setChecked(false);
                mCertValidDateDet.setText("");
            }
        });
        mCertValidDateDet.setOnDateSetListener(new DatetimeDateSetListener() {
            @Override
            public void onDateSet(String time) {
                // Unchecking first may fire the checkbox listener, which clears the text; setting
                // the picked time afterwards makes it the final value.
                mCertValidDateLongCb.setChecked(false);
                mCertValidDateDet.setText(time);
            }
        });

        mAgreementCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Next follows the agreement checkbox, so it can only be pressed while the
                // agreement is ticked.
                mNextBtn.setEnabled(isChecked);
            }
        });
    }

    /**
     * onDestroy relies on mRealNameCet staying null when onCreate exits before this method runs.
     */
    private void initViews() {
        mCardContainerLl = (LinearLayout) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_cardContainer_ll);
        mCardTv = (TextView) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_card_tv);
        mCardMoreInfoLl = (LinearLayout) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_cardMoreContainer_ll);
        mCvv2Cet = (CusEditText) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_cvv2_cet);
        mValidDateCet = (CusEditText) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_validDate_cet);
        mUserInfoDetailContainerLl = (LinearLayout) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_userInfoDetailContainer_ll);
        mRealNameTv = (TextView) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_realName_tv);
        mUserInfoInputContainerLl = (LinearLayout) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_userInfoInputContainer_ll);
        mRealNameCet = (CusEditText) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_realName_cet);
        mNoticeIv = (ImageView) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_notice_iv);
        mNotice1Iv = (ImageView) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_notice1_iv);
        mCardNoCet = (CusEditText) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_cardNo_cet);
        mMobileCet = (CusEditText) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_mobile_cet);
        mCertValidDateDet = (DatetimeEditText) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_certValidDate_det);
        mCertValidDateLongCb = (CheckBox) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_certValidDateLong_cb);
        mAgreementCb = (CheckBox) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_agreement_cb);
        mProtocolTv = (TextView) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_protocol_tv);
        mNextBtn = (Button) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_next_btn);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance in the task. The
     * caller gets the result in onActivityResult under the given requestCode.
     */
    public static void launchForResult(Activity activity, String cardNo, SupportedBank supportedBank, int requestCode) {
        Intent intent = new Intent(activity, ValidUserInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(ARGS_CARD_NO, cardNo);
        intent.putExtra(ARGS_SUPPORTED_BANK, supportedBank);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Submit path for a user whose real name is already known: only mobile, card number, CVV2 and
     * card validity are sent, and the first argument to create is passed as null.
     */
    public void addBankCard(String partnerUserId, String mobile, String cardNo, String cvv, String validDate) {
        if (mMobileAddBankCardRequest != null) {
            mMobileAddBankCardRequest.cancel();
            mMobileAddBankCardRequest = null;
        }
        try {
            mMobileAddBankCardRequest = MobileAddBankCardRequest.create(null, cardNo, mobile, cvv, validDate, partnerUserId, new Response.Listener<MobileAddBankCardResponseModel>() {
                @Override
                public void onResponse(final MobileAddBankCardResponseModel response) {
                    // A null response or any result code other than EXECUTE_SUCCESS only shows a
                    // toast; the user stays here and may press Next again.
                    if (response == null) {
                        toast("申请签约失败");
                    } else if (!ResultCodeEnum.EXECUTE_SUCCESS.toString().equals(response.getResultCode())) {
                        toast(response.getResultMessage());
                    } else {
                        // Passes false for isBindTrue, while registerAndSign passes true.
                        onRegisterAndSignSuccess(response.getPactNo(), mSupportedBank.getCardType(), mSupportedBank.getBankName(), mCardNo, false);
                    }
                }
            }, new DefaultErrorListener(this));
            mMobileAddBankCardRequest.setOnRequestStartListener(new DefaultOnRequestStartListener(this));
            mMobileAddBankCardRequest.setOnRequestStopListener(new DefaultOnRequestStopListener(this));
            executeRequest(mMobileAddBankCardRequest);
        } catch (RequestNetworkException e) {
            log.error(e);
        }
    }

    /**
     * mDefaultRealName is only set in onCreate, so the answer is fixed for the life of the
     * activity. onCreate, onNextClick and the notice dialog all branch on it.
     */
    public boolean isNeedUserInfo() {
        return TextUtils.isEmpty(mDefaultRealName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned object replaces mBindCardUserInfo, so its gender, address and other extras
        // feed the next registerAndSign, and it also refills the form.
        if (REQ_INPUT_USER_INFO == requestCode && Activity.RESULT_OK == resultCode && data != null && data.hasExtra("bindCardUserInfo")) {
            mBindCardUserInfo = (BindCardUserInfo) data.getSerializableExtra("bindCardUserInfo");
            showBindCardUserInfo(mBindCardUserInfo);
        } else if (21 == requestCode && Activity.RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Both notice icons open the same dialog.
        if (v.getId() == mNoticeIv.getId() || v.getId() == mNotice1Iv.getId()) { // 身份证信息错误提示
            showNoticeDialog();
        } else if (v.getId() == mNextBtn.getId()) {
            onNextClick();
        } else if (v.getId() == mProtocolTv.getId()) { // 协议
            WebviewActivity.launch(getContext(), "协议内容", "file:///android_asset/zftpro.htm");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paymentcenter_bindcard_validuserinfo_activity);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(ARGS_CARD_NO)) {
            mCardNo = bundle.getString(ARGS_CARD_NO);
        }
        if (bundle != null && bundle.containsKey(ARGS_SUPPORTED_BANK)) {
            mSupportedBank = bundle.getParcelable(ARGS_SUPPORTED_BANK);
        }
        // Leaving here skips initViews, so every view field stays null; onDestroy checks
        // mRealNameCet for that reason.
        if (mCardNo == null || mSupportedBank == null) {
            toast("参数错误");
            finish();
            return;
        }

        // Each of these may be null; a null real name makes isNeedUserInfo return true.
        mPartnerUserId = (String) AppContext.getFromRuntimeCache("r_partner_user_id");
        mDefaultRealName = (String) AppContext.getFromRuntimeCache("r_real_name");
        mDefaultMobile = (String) AppContext.getFromRuntimeCache("r_mobile");

        initViews();
        initEventsAfterInitViews();

        //显示卡信息
        mCardTv.setText(String.format("%s   %s(尾号  %s)", mSupportedBank.getBankName(), BindCardUtil.getCardTypeName(mSupportedBank.getCardType()), BindCardUtil.getCardNoLast(mCardNo)));

        //加载上次保存的用户已填写的信息
        Object runtimeCache = AppContext.getFromRuntimeCache("r_bind_card_user_info");
        // Restores what an earlier instance saved in onDestroy. showBindCardUserInfo ignores a
        // null entry and leaves the form blank.
        String bindCardUserInfoCacheId = runtimeCache == null ? null : (String) runtimeCache;
        BindCardUserInfo bindCardUserInfo = CacheManager.getBindCardUserInfoCache().get(bindCardUserInfoCacheId);
        // The loaded object is only displayed, not stored in mBindCardUserInfo, so registerAndSign
        // still uses its defaults. The mobile it fills in is then replaced by mDefaultMobile a few
        // lines below.
        showBindCardUserInfo(bindCardUserInfo);
        if (isNeedUserInfo()) { //没有实名信息时显示输入框，否则显示用户信息
            mUserInfoDetailContainerLl.setVisibility(View.GONE);
            mUserInfoInputContainerLl.setVisibility(View.VISIBLE);
        } else {
            // The known name is shown read-only. The hidden input fields still exist, and
            // onDestroy caches their contents anyway.
            mRealNameTv.setText(mDefaultRealName);
            mUserInfoDetailContainerLl.setVisibility(View.VISIBLE);
            mUserInfoInputContainerLl.setVisibility(View.GONE);
        }

        //显示手机号
        mMobileCet.setText(mDefaultMobile);

        //判断是否需要填写更多信息
        isCardMoreInfo = BindCardUtil.isBindCardNeedMoreInfo(mSupportedBank.getBankCode(), mSupportedBank.getCardType());
        if (isCardMoreInfo) {//需要填写CVV2和有效期
            mCardMoreInfoLl.setVisibility(View.VISIBLE);
        } else {
            mCardMoreInfoLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        //缓存用户已输入的信息（参数错误时界面未初始化，不缓存）
        if (mRealNameCet != null) {
            // The form values are merged into the existing object, so extras from
            // InputUserInfoActivity or registerAndSign are kept in the cache entry.
            if (mBindCardUserInfo == null) {
                mBindCardUserInfo = new BindCardUserInfo();
            }
            mBindCardUserInfo.setRealName(mRealNameCet.getText().toString());
            mBindCardUserInfo.setCertNo(mCardNoCet.getText().toString());
            mBindCardUserInfo.setCertValidDate(mCertValidDateDet.getText().toString());
            mBindCardUserInfo.setMobile(mMobileCet.getText().toString());

            // The id goes under the runtime key so that the next onCreate can find this cache
            // entry.
            AppContext.putRuntimeCache("r_bind_card_user_info", CacheManager.getBindCardUserInfoCache().getId(mBindCardUserInfo));
            CacheManager.getBindCardUserInfoCache().put(mBindCardUserInfo);
        }
        super.onDestroy();
    }

    /**
     * Checks run in order: intent data, then CVV2 and validity only when needed, then identity
     * fields only when needed, then mobile. An isValid failure returns with no toast from this
     * method.
     */
    public void onNextClick() {
        if (mCardNo == null || mSupportedBank == null) {
            toast("参数错误");
            return;
        }
        if (isCardMoreInfo && (!mCvv2Cet.isValid() || !mValidDateCet.isValid())) {
            return;
        }
        if (isNeedUserInfo() && (!mRealNameCet.isValid() || !mCardNoCet.isValid())) {
            return;
        }
        if (!mMobileCet.isValid()) {
            return;
        }
        // Stays empty when a real name is known, since addBankCard takes no certificate date.
        String certValidDate = "";
        if (isNeedUserInfo()) {
            if (TextUtils.isEmpty(mCertValidDateDet.getText())) {
                toast("请选择身份证有效期");
                return;
            }
            // Long-term validity is recognized by the field showing the label text and is sent as
            // the fixed string "1972-12-12" instead of a picked date.
            if (getString(R.string.paymentcenter_longTimeValid).equals(mCertValidDateDet.getText().toString())) {
                certValidDate = "1972-12-12";
            } else {
                try {
                    // A date earlier than the current moment stops the submit with a toast. A
                    // parse failure from either call also shows a toast and stops.
                    certValidDate = mCertValidDateDet.formatDate("yyyy-MM-dd");
                    Date date = mCertValidDateDet.getDateValue();
                    if (date.before(new Date())) {
                        toast("身份证日期已过期");
                        return;
                    }
                } catch (ParseException e) {
                    log.error(e);
                    toast("身份证有效期错误");
                    return;
                }
            }
        }
        // These are read even when the card fields are hidden, and are then whatever text those
        // fields hold.
        String cvv = mCvv2Cet.getText().toString();
        String validDate = mValidDateCet.getText().toString();
        if (isNeedUserInfo()) {
            // The ID number is upper-cased, so a lowercase final letter is sent and cached in
            // upper case.
            registerAndSign(mPartnerUserId, mRealNameCet.getText().toString(), mCardNoCet.getText().toString().toUpperCase(), mMobileCet.getText().toString(), certValidDate, mCardNo, cvv, validDate);
        } else {
            addBankCard(mPartnerUserId, mMobileCet.getText().toString(), mCardNo, cvv, validDate);
        }
    }


    /**
     * The pact number from either response goes to ValidMobileActivity together with the mobile
     * now in the field. Request code 21 is the one onActivityResult watches.
     */
    public void onRegisterAndSignSuccess(final String pactNo, String cardType, String bankName, String cardNo,
                                         boolean isBindTrue) {
        ValidMobileActivity.launchForResult((Activity) getContext(), cardType, bankName, cardNo,
                mMobileCet.getText().toString(), pactNo, isBindTrue, 21);
    }

    public void registerAndSign(final String partnerUserId, final String realName, final String certNo, final String mobile, final String certValidDate, final String cardNo,
                                String cvv, String validDate) {
        if (mRegisterAndSignRequest != null) {
            mRegisterAndSignRequest.cancel();
            mRegisterAndSignRequest = null;
        }
        // The parsed ID is used only for defaults. When mBindCardUserInfo exists, all six extra
        // fields come from it instead, even those that are null.
        IdCardInfo idCardInfo = IdCardParser.parse(certNo);
        String gender = mBindCardUserInfo == null ? idCardInfo.getGender() : mBindCardUserInfo.getGender();
        String country = mBindCardUserInfo == null ? "中国" : mBindCardUserInfo.getCountry();
        String certType = mBindCardUserInfo == null ? "身份证" : mBindCardUserInfo.getCertType();
        String phone = mBindCardUserInfo == null ? mobile : mBindCardUserInfo.getPhone();
        String address = mBindCardUserInfo == null ? idCardInfo.getAddress() : mBindCardUserInfo.getAddress();
        String profession = mBindCardUserInfo == null ? "COMPUTER" : mBindCardUserInfo.getProfession();
        String imei = DeviceInfo.getImei();
        String imsi = DeviceInfo.getImsi();

        // Replaced before the request is sent, so the success handler reads exactly the submitted
        // values. If the request fails, this new object, which has no mobile, is still what
        // onDestroy fills and caches.
        mBindCardUserInfo = new BindCardUserInfo();
        mBindCardUserInfo.setRealName(realName);
        mBindCardUserInfo.setGender(gender);
        mBindCardUserInfo.setCountry(country);
        mBindCardUserInfo.setCertType(certType);
        mBindCardUserInfo.setCertNo(certNo);
        mBindCardUserInfo.setCertValidDate(certValidDate);
        mBindCardUserInfo.setAddress(address);
        mBindCardUserInfo.setPhone(phone);
        mBindCardUserInfo.setProfession(profession);
        try {
            mRegisterAndSignRequest = RegisterAndSignRequest.create(partnerUserId, cardNo, realName, certNo, certValidDate, mobile, gender, country, certType, phone, address, profession, imei, imsi, cvv, validDate, new Response.Listener<RegisterAndSignResponseModel>() {
                @Override
                public void onResponse(final RegisterAndSignResponseModel response) {
                    if (response == null) {
                        toast("申请签约失败");
                    } else if (!ResultCodeEnum.EXECUTE_SUCCESS.toString().equals(response.getResultCode())) {
                        toast(response.getResultMessage());
                    } else {
                        // On success the submitted identity is stored as the user info cache
                        // entry, and its id is kept under "r_user_info".
                        QueryUserInfoResponseModel userInfoCache = new QueryUserInfoResponseModel();
                        userInfoCache.setPartnerUserId(partnerUserId);
                        userInfoCache.setRealName(mBindCardUserInfo.getRealName());
                        userInfoCache.setGender(mBindCardUserInfo.getGender());
                        userInfoCache.setCountry(mBindCardUserInfo.getCountry());
                        userInfoCache.setCertType(mBindCardUserInfo.getCertType());
                        userInfoCache.setCertNo(mBindCardUserInfo.getCertNo());
                        userInfoCache.setCertNoValidDate(mBindCardUserInfo.getCertValidDate());
                        userInfoCache.setAddress(mBindCardUserInfo.getAddress());
                        userInfoCache.setPhone(mBindCardUserInfo.getPhone());
                        userInfoCache.setProfession(mBindCardUserInfo.getProfession());
                        AppContext.putRuntimeCache("r_user_info", CacheManager.getUserInfoCache().getId(userInfoCache));
                        CacheManager.getUserInfoCache().put(userInfoCache);

                        // Passes true for isBindTrue, while addBankCard passes false.
                        onRegisterAndSignSuccess(response.getPactNo(), mSupportedBank.getCardType(), mSupportedBank.getBankName(), mCardNo, true);
                    }
                }
            }, new DefaultErrorListener(getContext()));
            mRegisterAndSignRequest.setOnRequestStartListener(new DefaultOnRequestStartListener(getContext()));
            mRegisterAndSignRequest.setOnRequestStopListener(new DefaultOnRequestStopListener(getContext()));
            executeRequest(mRegisterAndSignRequest);
        } catch (RequestNetworkException e) {
            log.error(e);
        }
    }

    public void showBindCardUserInfo(BindCardUserInfo bindCardUserInfo) {
        // A null object leaves the form untouched.
        if (bindCardUserInfo != null) {
            mRealNameCet.setText(bindCardUserInfo.getRealName());
            mCardNoCet.setText(bindCardUserInfo.getCertNo());
            // A stored date equal to the label text ticks the long-term box. In both branches the
            // checkbox is set before the text, because its listener rewrites the date field.
            if (getString(R.string.paymentcenter_longTimeValid).equals(bindCardUserInfo.getCertValidDate())) {
                mCertValidDateLongCb.setChecked(true);
                mCertValidDateDet.setText(R.string.paymentcenter_longTimeValid);
            } else {
                mCertValidDateLongCb.setChecked(false);
                mCertValidDateDet.setText(bindCardUserInfo.getCertValidDate());
            }
            // Uses mobile and falls back to phone when mobile is null; for example, an object
            // built in registerAndSign has a phone but no mobile.
            mMobileCet.setText(bindCardUserInfo.getMobile() == null ? bindCardUserInfo.getPhone() : bindCardUserInfo.getMobile());
        }
    }

    public void showNoticeDialog() {
        // The dialog is built once and reused, and it is only shown when not already showing, so
        // repeated taps do not stack dialogs.
        if (mNoticeDialog == null) {
            AlertDialogBuilder noticeDialogBuilder = new AlertDialogBuilder(getContext());
            noticeDialogBuilder.setTitle(R.string.paymentcenter_notice);
            noticeDialogBuilder.setMessage(R.string.paymentcenter_fixuserinfo_notice);

            noticeDialogBuilder.setNegativeButton(R.string.paymentcenter_afterSay, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            noticeDialogBuilder.setPositiveButton(R.string.paymentcenter_fixInfo, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // With no real name on record, the current form values go to
                    // InputUserInfoActivity and come back through REQ_INPUT_USER_INFO. Otherwise
                    // ChangeUserInfoActivity opens and no result is awaited.
                    if (isNeedUserInfo()) {
                        String realName = mRealNameCet.getText().toString();
                        String certNo = mCardNoCet.getText().toString();
                        String mobile = mMobileCet.getText().toString();
                        String certValidDate = mCertValidDateDet.getText().toString();
                        InputUserInfoActivity.launchForResult(ValidUserInfoActivity.this, REQ_INPUT_USER_INFO, realName, certNo, mobile, certValidDate);
                    } else {
                        ChangeUserInfoActivity.launch(getContext());
                    }
                    dialog.dismiss();
                }
            });
            mNoticeDialog = noticeDialogBuilder.create();
        }
        if (!mNoticeDialog.isShowing()) {
            mNoticeDialog.show();
        }
    }

}
