/*
 * Base screen for binding a bank card. It shows the chosen card, optional extra card fields, the
 * holder's real-name details, a certificate validity date with a long-term option, and a protocol
 * agreement checkbox. onCreate inflates the layout, resolves every widget and wires listeners. The
 * date field and the long-term checkbox are kept in sync, and the agreement checkbox gates the
 * next button. Subclasses supply the card, next and edit-user-info actions and push data in
 * through setCardInfo and showBindCardUserInfo.
 */
package com.dorrafen.www.paymentcenter.bindcard.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.www.data.model.BindCard;
import com.dorrafen.www.data.model.SupportedBank;
import com.dorrafen.www.paymentcenter.R;
import com.dorrafen.www.paymentcenter.WebviewActivity;
import com.dorrafen.www.paymentcenter.frameworks.app.BaseActivity;
import com.dorrafen.www.paymentcenter.model.BindCardUserInfo;
import com.dorrafen.www.paymentcenter.util.BindCardUtil;
import com.yj.www.frameworks.app.AlertDialogBuilder;
import com.yj.www.frameworks.widget.CusEditText;
import com.yj.www.frameworks.widget.DatetimeCancelListener;
import com.yj.www.frameworks.widget.DatetimeDateSetListener;
import com.yj.www.frameworks.widget.DatetimeEditText;

/**
 * BaseValidUserInfoActivity
 * 提供基础的额功能:
 * 1.修改实名信息弹窗提示
 * 2.解析用户身份信息
 */
public abstract class BaseValidUserInfoActivity extends BaseActivity implements View.OnClickListener {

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
    CusEditText mCardNoCet;
    CusEditText mMobileCet;
    LinearLayout mCertValidDateContainerLl;
    DatetimeEditText mCertValidDateDet;
    CheckBox mCertValidDateLongCb;
    CheckBox mAgreementCb;
    LinearLayout mProtocolContainerLl;
    TextView mProtocolTv;
    Button mNextBtn;

    private Dialog mNoticeDialog;
    private boolean isCardMoreInfo;
    private BindCardUserInfo mBindCardUserInfo;

    private void initEventsAfterInitViews() {
        mNoticeIv.setOnClickListener(this);
        mNextBtn.setOnClickListener(this);
        mCardContainerLl.setOnClickListener(this);
        mProtocolTv.setOnClickListener(this);
        // Checking the box writes the long-term label into the date field, and unchecking it
        // clears the field. Any code that calls setChecked on this box therefore also rewrites the
        // date text.
        mCertValidDateLongCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            //永久有效的checkbox
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCertValidDateDet.setText(R.string.paymentcenter_longTimeValid);
                } else {
                    mCertValidDateDet.setText("");
                }
            }
        });

        // The picker's cancel button, labelled as a clear action, resets both the checkbox and the
        // date. Unchecking first fires the listener above, which already empties the field.
        mCertValidDateDet.setOnCancelListener(R.string.paymentcenter_clear, new DatetimeCancelListener() {
            //时间选择的监听
            @Override
            public void onCancel() {
                mCertValidDateLongCb.setChecked(false);
                mCertValidDateDet.setText("");
            }
        });

        mCertValidDateDet.setOnDateSetListener(new DatetimeDateSetListener() {
            @Override
            public void onDateSet(String newDate) {
                // The checkbox is unchecked before the new date is written. Unchecking fires the
                // listener that empties the field, so reversing these two lines would wipe the
                // chosen date.
                mCertValidDateLongCb.setChecked(false);
                mCertValidDateDet.setText(newDate);
            }
        });

        // The next button's enabled state follows the agreement box, but only once the box
        // changes. Its initial state comes from the layout.
        mAgreementCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mNextBtn.setEnabled(isChecked);
            }
        });
    }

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
        mCardNoCet = (CusEditText) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_cardNo_cet);
        mMobileCet = (CusEditText) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_mobile_cet);
        mCertValidDateContainerLl = (LinearLayout) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_certValidDateContainer_ll);
        mCertValidDateDet = (DatetimeEditText) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_certValidDate_det);
        mCertValidDateLongCb = (CheckBox) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_certValidDateLong_cb);
        mAgreementCb = (CheckBox) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_agreement_cb);
        mProtocolContainerLl = (LinearLayout) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_protocolContainer_ll);
        mProtocolTv = (TextView) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_protocol_tv);
        mNextBtn = (Button) findView(R.id.paymentcenter_bindcard_validuserinfo_activity_next_btn);
    }

    public abstract void onCardClick();

    //弹出提示的对话框
    public void showNoticeDialog() {
        // Built on first use and cached. Later calls only show the existing instance if it is not
        // already visible.
        if (mNoticeDialog == null) {
            AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
            builder.setTitle(R.string.paymentcenter_notice);
            builder.setMessage(R.string.paymentcenter_fixuserinfo_notice);
            builder.setNegativeButton(R.string.paymentcenter_afterSay, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(R.string.paymentcenter_fixInfo, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The fix-info button hands control to the subclass via onInputUserInfoClick
                    // before closing the dialog. The negative button only dismisses it.
                    onInputUserInfoClick();
                    dialog.dismiss();
                }
            });
            mNoticeDialog = builder.create();

        }

        if (!mNoticeDialog.isShowing()) {
            mNoticeDialog.show();
        }

    }

    public abstract void onInputUserInfoClick();

    public abstract void onNextClick();

    /**
     * 绑定的卡选择页使用
     */
    public void setCardInfo(BindCard bindCard) {
        // A null card is ignored, leaving the previously shown card text and extra-field
        // visibility unchanged.
        if (bindCard == null) {
            return;
        }

        setCardInfo(bindCard.getBankCode(), bindCard.getBankName(), bindCard.getCardType(),
                bindCard.getCardNo());
    }

    /**
     * 新绑卡页面使用
     */
    public void setCardInfo(SupportedBank supportedBank, String cardNo) {
        // Requires both a bank and a non-empty card number. Otherwise nothing is updated, because
        // the display text needs the card number's tail.
        if (supportedBank == null || TextUtils.isEmpty(cardNo)) {
            return;
        }

        setCardInfo(supportedBank.getBankCode(), supportedBank.getBankName(),
                supportedBank.getCardType(), cardNo);
    }

    //根据信息设置银行卡信息
    private void setCardInfo(String bankCode, String bankName, String cardType, String cardNo) {
        // Text is bank name, three spaces, the type name from BindCardUtil, then the card's last
        // digits in parentheses as returned by BindCardUtil.getCardNoLast.
        mCardTv.setText(String.format("%s   %s(尾号  %s)", bankName, BindCardUtil.getCardTypeName(cardType), BindCardUtil.getCardNoLast(cardNo)));
        // BindCardUtil decides from the bank code and card type whether the CVV2 and valid-date
        // inputs are needed. The container is shown or removed from the layout to match.
        if (BindCardUtil.isBindCardNeedMoreInfo(bankCode, cardType)) {
            mCardMoreInfoLl.setVisibility(View.VISIBLE);
        } else {
            mCardMoreInfoLl.setVisibility(View.GONE);
        }
    }

    //用户信息的解析展示
    public void showBindCardUserInfo(BindCardUserInfo bindCardUserInfo) {
        // A null info object leaves every field as it was.
        if (bindCardUserInfo == null) {
            return;
        }

        mRealNameCet.setText(bindCardUserInfo.getRealName());
        mCardNoCet.setText(bindCardUserInfo.getCertNo());
        // Long-term validity is recognised by exact equality with the localized long-term label.
        // Any other value, including null, takes the else branch and is put into the date field as
        // is.
        if (getString(R.string.paymentcenter_longTimeValid).equals(bindCardUserInfo.getCertValidDate())) {
            mCertValidDateLongCb.setChecked(true);
            mCertValidDateDet.setText(R.string.paymentcenter_longTimeValid);
        } else {
            // Unchecking may first clear the field through the checkbox listener. The following
            // setText then writes the stored date.
            mCertValidDateLongCb.setChecked(false);
            mCertValidDateDet.setText(bindCardUserInfo.getCertValidDate());
        }

        // Falls back to the phone value only when mobile is null. An empty mobile string is still
        // shown as is.
        mMobileCet.setText(bindCardUserInfo.getMobile() == null ? bindCardUserInfo.getPhone()
                : bindCardUserInfo.getMobile());
    }

    @Override
    public void onClick(View v) {
        // Routes taps by view id. The notice icon opens the fix-info dialog, the next button and
        // card row defer to the subclass, and the protocol text opens a web page.
        if (v.getId() == mNoticeIv.getId()) {
            showNoticeDialog();
        } else if (v.getId() == mNextBtn.getId()) {
            onNextClick();
        } else if (v.getId() == mCardContainerLl.getId()) {
            onCardClick();
        } else if (v.getId() == mProtocolTv.getId()) {
            // Opens the protocol page bundled in the app's assets rather than fetching it from a
            // server.
            WebviewActivity.launch(getContext(), "协议内容", "file:///android_asset/zftpro.htm");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView has to precede initViews, since findView looks inside this layout.
        // Listeners are wired last because they use the resolved fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paymentcenter_bindcard_validuserinfo_activity);
        initViews();
        initEventsAfterInitViews();
    }
}
