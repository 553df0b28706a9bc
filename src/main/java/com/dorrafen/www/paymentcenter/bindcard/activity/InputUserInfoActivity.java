/*
 * Collects identity details for card binding, pre-filling name, certificate number, validity date
 * and mobile from the launcher's extras, and also address and gender when the number parses. The
 * validity date comes either from a date picker or from a long-term checkbox that writes a fixed
 * string into the same field, and the checkbox, picker and cancel callbacks interlock through
 * onCheckedChanged. On OK, the fields are packed into a BindCardUserInfo that is stored in the
 * user-info cache, its id is put in the runtime cache, and the object is returned with RESULT_OK.
 */
package com.dorrafen.www.paymentcenter.bindcard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.dorrafen.www.paymentcenter.AppContext;
import com.dorrafen.www.paymentcenter.R;
import com.dorrafen.www.paymentcenter.cache.CacheManager;
import com.dorrafen.www.paymentcenter.frameworks.app.BaseActivity;
import com.dorrafen.www.paymentcenter.model.BindCardUserInfo;
import com.yj.www.frameworks.idcard.IdCardInfo;
import com.yj.www.frameworks.idcard.IdCardParser;
import com.yj.www.frameworks.widget.CusEditText;
import com.yj.www.frameworks.widget.DatetimeCancelListener;
import com.yj.www.frameworks.widget.DatetimeDateSetListener;
import com.yj.www.frameworks.widget.DatetimeEditText;
import com.yj.www.frameworks.widget.ShowDialogTextView;

import java.text.ParseException;
import java.util.Date;

/**
 * 收集身份验证的信息界面
 */

public class InputUserInfoActivity extends BaseActivity implements View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

  CusEditText          mRealNameCet;
  ShowDialogTextView mFemaleSdtv;
  ShowDialogTextView mCountrySdtv;
  ShowDialogTextView mCertyTypeSdtv;
  CusEditText          mCertNoCet;
  DatetimeEditText       mCertValidDateDet;
  CheckBox               mCertValidDateLongCb;
  CusEditText          mAddressCet;
  CusEditText          mPhoneCet;
  ShowDialogTextView mProfessionSdtv;
  Button                   mOkBtn;

  public static final String    RES_BIND_CARD_USER_INFO = "bindCardUserInfo";

  public static final String    ARGS_REAL_NAME          = "realName";
  public static final String    ARGS_CERT_NO            = "certNo";
  public static final String    ARGS_MOBILE             = "mobile";
  public static final String    ARGS_CERT_VALID_DATE    = "certValidDate";

  private String                mRealName;
  private String                mCertNo;
  private String                mMobile;
  private String                mCertValidDate;

  public static void launchForResult(Activity activity, int requestCode, String realName,
      String certNo, String mobile, String certValidDate) {
    Intent intent = new Intent(activity, InputUserInfoActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    intent.putExtra(ARGS_REAL_NAME, realName);
    intent.putExtra(ARGS_CERT_NO, certNo);
    intent.putExtra(ARGS_CERT_VALID_DATE, certValidDate);
    intent.putExtra(ARGS_MOBILE, mobile);

    activity.startActivityForResult(intent, requestCode);
  }

  private void initViews() {
    mRealNameCet = findView(R.id.paymentcenter_bindcard_inputuserinfo_activity_realName_cet);
    mFemaleSdtv = findView(R.id.paymentcenter_bindcard_inputuserinfo_activity_female_sdtv);
    mCountrySdtv = findView(R.id.paymentcenter_bindcard_inputuserinfo_activity_country_sdtv);
    mCertyTypeSdtv = findView(R.id.paymentcenter_bindcard_inputuserinfo_activity_certType_sdtv);
    mCertNoCet = findView(R.id.paymentcenter_bindcard_inputuserinfo_activity_certNo_cet);
    mCertValidDateDet = findView(R.id.paymentcenter_bindcard_inputuserinfo_activity_certValidDate_det);
    mCertValidDateLongCb = findView(R.id.paymentcenter_bindcard_inputuserinfo_activity_certValidDateLong_cb);
    mAddressCet = findView(R.id.paymentcenter_bindcard_inputuserinfo_activity_address_cet);
    mPhoneCet = findView(R.id.paymentcenter_bindcard_inputuserinfo_activity_phone_cet);
    mProfessionSdtv = findView(R.id.paymentcenter_bindcard_inputuserinfo_activity_profession_sdtv);
    mOkBtn = findView(R.id.paymentcenter_ok_btn);
  }

  private void initEventsAfterInitViews() {
    mOkBtn.setOnClickListener(this);
    mCertValidDateLongCb.setOnCheckedChangeListener(this);

    mCertValidDateDet.setOnDateSetListener(new DatetimeDateSetListener() {
      @Override
      public void onDateSet(String dateText) {
        // Unchecking comes first on purpose: if the box was checked, onCheckedChanged clears the
        // field, and the date set on the next line then overwrites that blank; in the reverse
        // order the new date would be wiped.
        mCertValidDateLongCb.setChecked(false);
        mCertValidDateDet.setText(dateText);
      }
    });

    mCertValidDateDet.setOnCancelListener(R.string.paymentcenter_clear, new DatetimeCancelListener() {
      @Override
      public void onCancel() {
        // Unchecking may already clear the field through onCheckedChanged; the explicit clear
        // covers the case where the box was not checked and no callback fires.
        mCertValidDateLongCb.setChecked(false);
        mCertValidDateDet.setText("");
      }
    });

    mFemaleSdtv.initWithTitle(R.array.paymentcenter_femal_text, R.array.paymentcenter_femal_value,
        getString(R.string.paymentcenter_bindcard_inputuserinfo_activity_female_label));
    mCountrySdtv.initWithTitle(R.array.paymentcenter_country_text, R.array.paymentcenter_country_value,
        getString(R.string.paymentcenter_bindcard_inputuserinfo_activity_country_label));
    mCertyTypeSdtv.initWithTitle(R.array.paymentcenter_certType_text,
        R.array.paymentcenter_certType_value,
        getString(R.string.paymentcenter_bindcard_inputuserinfo_activity_certType_label));
    mProfessionSdtv.initWithTitle(R.array.paymentcenter_profession_text,
        R.array.paymentcenter_profession_value,
        getString(R.string.paymentcenter_bindcard_inputuserinfo_activity_profession_label));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.paymentcenter_bindcard_inputuserinfo_activity);

    Bundle bundle = getIntent().getExtras();
    // Each extra is read only when its key is present, so a missing key leaves the matching field
    // null and its view untouched by the pre-fill below.
    if (bundle != null && bundle.containsKey(ARGS_REAL_NAME)) {
      mRealName = bundle.getString(ARGS_REAL_NAME);
    }
    if (bundle != null && bundle.containsKey(ARGS_CERT_NO)) {
      mCertNo = bundle.getString(ARGS_CERT_NO);
    }
    if (bundle != null && bundle.containsKey(ARGS_CERT_VALID_DATE)) {
      mCertValidDate = bundle.getString(ARGS_CERT_VALID_DATE);
    }
    if (bundle != null && bundle.containsKey(ARGS_MOBILE)) {
      mMobile = bundle.getString(ARGS_MOBILE);
    }

    // Views are looked up and listeners attached before the pre-fill, so setting the checkbox
    // below already runs onCheckedChanged.
    initViews();
    initEventsAfterInitViews();

    if (!TextUtils.isEmpty(mRealName)) {
      mRealNameCet.setText(mRealName);
    }

    if (!TextUtils.isEmpty(mCertNo)) {
      mCertNoCet.setText(mCertNo);

      try {
        // Any parse error is caught and only logged, so a number the parser rejects stays in its
        // field while address and gender keep their defaults.
        IdCardInfo idCardInfo = IdCardParser.parse(mCertNo);
        if (idCardInfo != null) {
          mAddressCet.setText(idCardInfo.getAddress());
          String[] genderValues = getResources().getStringArray(R.array.paymentcenter_femal_value);
          //未匹配到性别时默认选中第一项
          int index = 0;
          // Example: a parsed gender equal to the second entry of the value array gives index 1;
          // the comparison is exact, so any other text falls back to index 0.
          for (int i = 0; i < genderValues.length; i++) {
            String genderValue = genderValues[i];
            if (genderValue != null && genderValue.equals(idCardInfo.getGender())) {
              index = i;
              break;
            }
          }
          mFemaleSdtv.setSelection(index);
        }
      } catch (Exception e) {
        log.error(e);
      }
    }

    if (!TextUtils.isEmpty(mCertValidDate)) {
        // A stored date equal to the long-term text checks the box, which through onCheckedChanged
        // already writes that text, and the explicit setText repeats it; any other value unchecks
        // the box and shows the raw date.
        if (getString(R.string.paymentcenter_longTimeValid).equals(mCertValidDate)) {
            mCertValidDateLongCb.setChecked(true);
            mCertValidDateDet.setText(getString(R.string.paymentcenter_longTimeValid));
        } else {
            mCertValidDateLongCb.setChecked(false);
            mCertValidDateDet.setText(mCertValidDate);
        }
    }
    if (!TextUtils.isEmpty(mMobile)) {
      mPhoneCet.setText(mMobile);
    }
  }

    @Override
    public void onClick(View v) {
        // Nothing happens unless both the real-name and certificate-number fields report valid; an
        // empty date field then ends with a prompt instead of a result.
        if (mRealNameCet.isValid() && mCertNoCet.isValid()) {
            if (!TextUtils.isEmpty(mCertValidDateDet.getText())) {
                String certValidDate = mCertValidDateDet.getText().toString();
                // Only a concrete date is checked for expiry, and the long-term text skips
                // parsing; a date before the current moment fails, and text that does not parse
                // fails with its own message.
                if (!getString(R.string.paymentcenter_longTimeValid).equals(certValidDate)) {
                    try {
                        if (mCertValidDateDet.getDateValue().before(new Date())) {
                            toast("身份证日期已过期");
                            return;
                        }
                    } catch (ParseException e) {
                        log.error(e);
                        toast("证件期限错误");
                        return;
                    }
                }

                // Address, phone and the selector values are taken as they stand, even when empty;
                // only name, certificate number and date were checked above.
                BindCardUserInfo bindCardUserInfo = new BindCardUserInfo();
                bindCardUserInfo.setRealName(mRealNameCet.getText().toString());
                bindCardUserInfo.setGender(mFemaleSdtv.getValue());
                bindCardUserInfo.setCountry(mCountrySdtv.getValue());
                bindCardUserInfo.setCertType(mCertyTypeSdtv.getValue());
                bindCardUserInfo.setCertNo(mCertNoCet.getText().toString());
                bindCardUserInfo.setCertValidDate(certValidDate);
                bindCardUserInfo.setAddress(mAddressCet.getText().toString());
                bindCardUserInfo.setPhone(mPhoneCet.getText().toString());
                bindCardUserInfo.setProfession(mProfessionSdtv.getValue());

                // The cache id for the object is put in the runtime cache under
                // "r_bind_card_user_info" before the object itself goes into the user-info cache,
                // and both happen before the result is returned.
                AppContext.putRuntimeCache("r_bind_card_user_info", CacheManager
                        .getBindCardUserInfoCache().getId(bindCardUserInfo));

                CacheManager.getBindCardUserInfoCache().put(bindCardUserInfo);
                Intent intent = new Intent();
                intent.putExtra(RES_BIND_CARD_USER_INFO, bindCardUserInfo);

                setResult(RESULT_OK, intent);
                finish();
            } else {
                toast("请选择证件期限");
            }
        }
    }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Checking writes the long-term text into the date field; unchecking clears it, including when
    // the uncheck comes from the picker or cancel callbacks.
    if (isChecked) {
      mCertValidDateDet.setText(R.string.paymentcenter_longTimeValid);
    } else {
      mCertValidDateDet.setText("");
    }
  }
}
