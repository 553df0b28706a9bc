/*
 * Shows the user's identity details and lets them fill in gender, certificate validity date,
 * address, phone and profession. Fields are filled first from runtime-cache values and then from
 * the cached user-info model, and after that the listeners are attached. A tap on OK validates the
 * validity date and converts it to the request format. completeUserInfo then sends a
 * CompleteUserInfoRequest. On success, the cached model is updated from the current views and the
 * screen closes. The long-term checkbox and the date field are kept in step: checking the box
 * writes the long-term text into the field, and picking or clearing a date unchecks it.
 */
package com.dorrafen.www.paymentcenter.bindcard.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.BaseResponseModel;
import com.dorrafen.www.data.framework.model.ResultCodeEnum;
import com.dorrafen.www.data.framework.request.DefaultErrorListener;
import com.dorrafen.www.data.framework.request.DefaultOnRequestStartListener;
import com.dorrafen.www.data.framework.request.DefaultOnRequestStopListener;
import com.dorrafen.www.data.model.QueryUserInfoResponseModel;
import com.dorrafen.www.data.request.CompleteUserInfoRequest;
import com.dorrafen.www.paymentcenter.AppContext;
import com.dorrafen.www.paymentcenter.R;
import com.dorrafen.www.paymentcenter.cache.CacheManager;
import com.dorrafen.www.paymentcenter.frameworks.app.BaseActivity;
import com.yj.www.frameworks.widget.CusEditText;
import com.yj.www.frameworks.widget.DatetimeCancelListener;
import com.yj.www.frameworks.widget.DatetimeDateSetListener;
import com.yj.www.frameworks.widget.DatetimeEditText;
import com.yj.www.frameworks.widget.ShowDialogTextView;

import java.text.ParseException;
import java.util.Date;

public class ChangeUserInfoActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    TextView mRealNameTv;
    ShowDialogTextView mFemaleSdtv;
    TextView mCountryTv;
    TextView mCertTypeTv;
    TextView mCertNoTv;
    DatetimeEditText mCertValidDateDet;
    CheckBox mCertValidDateLongCb;
    CusEditText mAddressCet;
    CusEditText mPhoneCet;
    ShowDialogTextView mProfessionSdtv;
    Button mOkBtn;

    /**
     * Holds at most one request. A new submit cancels and replaces it.
     */
    private CompleteUserInfoRequest mCompleteUserInfoRequest;

    /**
     * Must run after initViews, since it writes to every view found there.
     */
    private void initEventsAfterInitViews() {
        mFemaleSdtv.initWithTitle(R.array.paymentcenter_femal_text, R.array.paymentcenter_femal_value,
                getString(R.string.paymentcenter_bindcard_inputuserinfo_activity_female_label));
        mProfessionSdtv.initWithTitle(R.array.paymentcenter_profession_text, R.array.paymentcenter_profession_value,
                getString(R.string.paymentcenter_bindcard_inputuserinfo_activity_profession_label));

        // Runtime-cache values act as defaults. Any non-empty field of the cached model below
        // overrides them.
        String realName = (String) AppContext.getFromRuntimeCache("r_real_name");
        String country = getResources().getStringArray(R.array.paymentcenter_country_text)[0];
        String certType = getResources().getStringArray(R.array.paymentcenter_certType_text)[0];
        // The cached cert number is shown behind a fixed run of asterisks unless the model
        // supplies its own cert number.
        String certNo = "**********"+(AppContext.getFromRuntimeCache("r_cert_no") == null ? "" : String.valueOf(AppContext.getFromRuntimeCache("r_cert_no")));
        String certValidDate = "";
        String address = "";
        String phone = "";
        String gender = "";
        String profession = "";

        String userInfoId = (String) AppContext.getFromRuntimeCache("r_user_info");
        // The model is looked up by the id stored under "r_user_info". If nothing is found, the
        // defaults above are kept.
        QueryUserInfoResponseModel userInfo = CacheManager.getUserInfoCache().get(userInfoId);
        if(userInfo != null){
            if(!TextUtils.isEmpty(userInfo.getRealName())) realName = userInfo.getRealName();
            if(!TextUtils.isEmpty(userInfo.getCertNo())) certNo = userInfo.getCertNo();
            if(!TextUtils.isEmpty(userInfo.getCountry())) country = userInfo.getCountry();
            if(!TextUtils.isEmpty(userInfo.getCertType())) {

            };
            if(!TextUtils.isEmpty(userInfo.getAddress())) address = userInfo.getAddress();
            if(!TextUtils.isEmpty(userInfo.getPhone())) phone = userInfo.getPhone();
            if(!TextUtils.isEmpty(userInfo.getCertNoValidDate())) certValidDate = userInfo.getCertNoValidDate();
            if(!TextUtils.isEmpty(userInfo.getGender())) gender = userInfo.getGender();
            if(!TextUtils.isEmpty(userInfo.getProfession())) profession = userInfo.getProfession();
        }

        mRealNameTv.setText(realName);
        mCountryTv.setText(country);
        mCertTypeTv.setText(certType);
        mCertNoTv.setText(certNo);
        mAddressCet.setText(address);
        mPhoneCet.setText(phone);
        // The date "1972-12-12", or the long-term label this screen caches, is read as long-term
        // validity: the box is checked and the label is shown. Any other non-empty value is shown
        // as it is. An empty value leaves both views untouched.
        if(!TextUtils.isEmpty(certValidDate)){
            if("1972-12-12".equals(certValidDate) || getString(R.string.paymentcenter_longTimeValid).equals(certValidDate)){
                mCertValidDateLongCb.setChecked(true);
                mCertValidDateDet.setText("长期");
            }else{
                mCertValidDateLongCb.setChecked(false);
                mCertValidDateDet.setText(certValidDate);
            }
        }
        // The stored gender is matched against the value array. If nothing matches, index stays 0
        // and the first entry is selected.
        if(!TextUtils.isEmpty(gender)){
            String[] data = getResources().getStringArray(R.array.paymentcenter_femal_value);
            int index = 0;
            for (int i = 0; i < data.length; i++) {
                if(gender.equals(data[i])){
                    index = i;
                    break;
                }
            }
            mFemaleSdtv.setSelection(index);
        }
        // A stored profession may be either display text or a code. The text array is searched
        // first, and if the index is still 0, the value array is searched too. Example: a code
        // found at position 3 of the value array selects 3.
        if(!TextUtils.isEmpty(profession)){
            String[] data = getResources().getStringArray(R.array.paymentcenter_profession_text);
            int index = 0;
            for (int i = 0; i < data.length; i++) {
                if(profession.equals(data[i])){
                    index = i;
                    break;
                }
            }
            if(index == 0){
                data = getResources().getStringArray(R.array.paymentcenter_profession_value);
                for (int i = 0; i < data.length; i++) {
                    if(profession.equals(data[i])){
                        index = i;
                        break;
                    }
                }
            }
            mProfessionSdtv.setSelection(index);
        }

        mOkBtn.setOnClickListener(this);
        mCertValidDateLongCb.setOnCheckedChangeListener(this);
        // The clear action empties the date and unchecks the long-term box, which leaves no
        // validity date set.
        mCertValidDateDet.setOnCancelListener(R.string.paymentcenter_clear, new DatetimeCancelListener() {
            @Override
            public void onCancel() {
                mCertValidDateLongCb.setChecked(false);
                mCertValidDateDet.setText("");
            }
        });
        mCertValidDateDet.setOnDateSetListener(new DatetimeDateSetListener() {
            @Override
            public void onDateSet(String date) {
                // Unchecking first matters: onCheckedChanged clears the field when the box goes
                // off, so setting the text before this would wipe the chosen date.
                mCertValidDateLongCb.setChecked(false);
                mCertValidDateDet.setText(date);
            }
        });
    }

    private void initViews() {
        mRealNameTv = findView(R.id.paymentcenter_bindcard_changeuserinfo_activity_realName_tv);
        mFemaleSdtv = findView(R.id.paymentcenter_bindcard_changeuserinfo_activity_female_sdtv);
        mCountryTv = findView(R.id.paymentcenter_bindcard_changeuserinfo_activity_country_tv);
        mCertTypeTv = findView(R.id.paymentcenter_bindcard_changeuserinfo_activity_certType_tv);
        mCertNoTv = findView(R.id.paymentcenter_bindcard_changeuserinfo_activity_certNo_tv);
        mCertValidDateDet = findView(R.id.paymentcenter_bindcard_changeuserinfo_activity_certValidDate_det);
        mCertValidDateLongCb = findView(R.id.paymentcenter_bindcard_changeuserinfo_activity_certValidDateLong_cb);
        mAddressCet = findView(R.id.paymentcenter_bindcard_changeuserinfo_activity_address_cet);
        mPhoneCet = findView(R.id.paymentcenter_bindcard_changeuserinfo_activity_phone_cet);
        mProfessionSdtv = findView(R.id.paymentcenter_bindcard_changeuserinfo_activity_profession_sdtv);
        mOkBtn = findView(R.id.paymentcenter_ok_btn);
    }

    /**
     * Starts the screen without expecting a result. BindCardResultActivity calls it from its
     * success message.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ChangeUserInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Cancels any request still pending, so only the latest submit can update the cache and close
     * the screen.
     */
    public void completeUserInfo(final String partnerUserId, String gender, String certNoValidDate, String phone,
            String address,
            String profession) {
        if (mCompleteUserInfoRequest != null) {
            mCompleteUserInfoRequest.cancel();
            mCompleteUserInfoRequest = null;
        }

        try {
            mCompleteUserInfoRequest = CompleteUserInfoRequest.create(partnerUserId, gender, certNoValidDate, phone,
                    address, profession, new Response.Listener<BaseResponseModel>() {
                        @Override
                        public void onResponse(BaseResponseModel data) {
                            // Success requires non-null data whose result code equals
                            // EXECUTE_SUCCESS as a string. A null response shows a fixed failure
                            // toast, and any other response shows its own message.
                            if(data != null && ResultCodeEnum.EXECUTE_SUCCESS.toString().equals(data.getResultCode())){
                                toast("更新成功");

                                // The cached model is refreshed from the views at response time,
                                // not from the method arguments; only partnerUserId comes from the
                                // argument. An existing record is updated, or a new one is
                                // created.
                                String userInfoId = (String) AppContext.getFromRuntimeCache("r_user_info");
                                QueryUserInfoResponseModel userInfo = CacheManager.getUserInfoCache().get(userInfoId);
                                if(userInfo == null){
                                    userInfo = new QueryUserInfoResponseModel();
                                }
                                userInfo.setPartnerUserId(partnerUserId);
                                userInfo.setAddress(mAddressCet.getText().toString());
                                userInfo.setProfession(mProfessionSdtv.getValue());
                                userInfo.setPhone(mPhoneCet.getText().toString());
                                try{
                                    // A checked box stores the long-term string resource, not the
                                    // date sent to the server. If the date fails to parse, the
                                    // error is logged and the old cached date is kept.
                                    userInfo.setCertNoValidDate(mCertValidDateLongCb.isChecked() ? getString(R.string
                                            .paymentcenter_longTimeValid) : mCertValidDateDet.formatDate(
                                            "yyyy-MM-dd"));
                                }catch(ParseException e){
                                    log.error(e);
                                }
                                userInfo.setGender(mFemaleSdtv.getValue());
                                // The id is recorded in the runtime cache so that the next time
                                // this screen opens, it finds this record.
                                AppContext.putRuntimeCache("r_user_info", CacheManager.getUserInfoCache()
                                        .getId(userInfo));
                                CacheManager.getUserInfoCache().put(userInfo);
                                finish();
                            }else{
                                toast(data == null ? "更新失败" : data.getResultMessage());
                            }
                        }
                    }, new DefaultErrorListener(this));
            mCompleteUserInfoRequest.setOnRequestStartListener(new DefaultOnRequestStartListener(this));
            mCompleteUserInfoRequest.setOnRequestStopListener(new DefaultOnRequestStopListener(this));
            executeRequest(mCompleteUserInfoRequest);
        } catch (RequestNetworkException e) {
            log.error(e);
        }
    }

    /**
     * This also fires on programmatic setChecked calls, so the date listeners depend on it to
     * clear the field when the box is unchecked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mCertValidDateDet.setText(R.string.paymentcenter_longTimeValid);
        } else {
            mCertValidDateDet.setText("");
        }
    }

    /**
     * The date is validated first and converted second. Either step can abort with a toast before
     * any request is sent.
     */
    @Override
    public void onClick(View v) {
        String certValidDate = mCertValidDateDet.getText().toString();
        // The expiry check is skipped for the long-term label and for an empty field; only a real
        // date is compared with the current time.
        if(!getString(R.string.paymentcenter_longTimeValid).equals(certValidDate) && !TextUtils.isEmpty(mCertValidDateDet.getText())){
            try {
                if(mCertValidDateDet.getDateValue().before(new Date())){
                    toast("身份证日期已过期");
                    return;
                }
            } catch (ParseException e) {
                log.error(e);
                toast("证件期限错误");
                return;
            }
        }

        // The long-term label is sent as the date "1972-12-12". A real date is reformatted to
        // yyyy-MM-dd. An empty field sends the empty string read above.
        if(getString(R.string.paymentcenter_longTimeValid).equals(mCertValidDateDet.getText().toString())){
            certValidDate = "1972-12-12";
        }else if(!TextUtils.isEmpty(mCertValidDateDet.getText())){
            try {
                certValidDate = mCertValidDateDet.formatDate("yyyy-MM-dd");
            } catch (ParseException e) {
                log.error(e);
                toast("身份证有效期错误");
                return;
            }
        }

        // The partner user id comes only from the runtime cache, not from the cached model.
        String partnerUserId = (String) AppContext.getFromRuntimeCache(
                "r_partner_user_id");
        completeUserInfo(partnerUserId, mFemaleSdtv.getValue(), certValidDate, mPhoneCet.getText().toString(),
                mAddressCet.getText().toString(), mProfessionSdtv.getValue());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paymentcenter_bindcard_changeuserinfo_activity);
        initViews();
        initEventsAfterInitViews();
    }
}
