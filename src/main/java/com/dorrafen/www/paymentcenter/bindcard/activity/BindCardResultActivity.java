/*
 * Shows the outcome of a card-binding attempt and hands control back to the caller. Callers start
 * it through one of the two static launchers, which pack the result flag and card details into
 * intent extras under the ARGS_ keys. onCreate reads those extras back and shows either the
 * success container or the failure container. On a successful first bind, the two success messages
 * become tappable: one opens ChangeUserInfoActivity and the other shows a dialog built from the
 * user name. Every exit that goes through finish reports RESULT_OK.
 */
package com.dorrafen.www.paymentcenter.bindcard.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.www.paymentcenter.R;
import com.dorrafen.www.paymentcenter.frameworks.app.BaseActivity;
import com.dorrafen.www.paymentcenter.util.BindCardUtil;
import com.yj.www.frameworks.app.AlertDialogBuilder;

public class BindCardResultActivity extends BaseActivity implements View.OnClickListener {
    TextView mSuccessMessageTv;
    TextView mSuccessMessage1Tv;
    LinearLayout mSuccessContainerLl;
    TextView mFailureMessageTv;
    LinearLayout mFailureContainerLl;
    Button mOkBtn;

    /**
     * Defaults to false, so an intent without ARGS_RESULT_STATE is shown as a failure.
     */
    private boolean mState;
    private String mCardNo;
    private String mCardType;
    private String mBankName;
    private String mResultMessage;
    /**
     * Defaults to false; only when it is true does the success path add the click handlers and use
     * the first-bind message.
     */
    private boolean mIsFirstBind;
    /**
     * Only the success launcher supplies this, so it stays null on the failure path.
     */
    String mUserName;

    /**
     * These keys are shared by the launchers and onCreate; a key renamed on one side leaves the
     * other reading nothing, and the field keeps its default.
     */
    public static final String ARGS_RESULT_STATE = "resultState";

    public static final String ARGS_RESULT_MESSAGE = "resultMessage";

    public static final String ARGS_CARD_NO = "cardNo";

    public static final String ARGS_USER_NAME = "userName";

    public static final String ARGS_CARD_TYPE = "cardType";

    public static final String ARGS_BANK_NAME = "bankName";

    public static final String ARGS_IS_FIRST_BIND = "isFirstBind";

    /**
     * Must run after initViews, because mOkBtn is null until then.
     */
    private void initEventsAfterInitViews() {
        mOkBtn.setOnClickListener(this);
    }

    private void initViews() {
        mSuccessContainerLl = findView(R.id.paymentcenter_bindcard_bindcardresult_activity_successContainer_ll);
        mSuccessMessageTv = findView(R.id.paymentcenter_bindcard_bindcardresult_activity_successMessage_tv);
        mSuccessMessage1Tv = findView(R.id.paymentcenter_bindcard_bindcardresult_activity_successMessage1_tv);
        mFailureContainerLl = findView(R.id.paymentcenter_bindcard_bindcardresult_activity_failureContainer_ll);
        mFailureMessageTv = findView(R.id.paymentcenter_bindcard_bindcardresult_activity_failureMessage_tv);
        mOkBtn = findView(R.id.paymentcenter_ok_btn);
    }

    /**
     * Starts the screen in failure mode. No user name is passed, and resultMessage may be null or
     * empty, in which case onCreate shows a fixed fallback text.
     */
    public static void launchFailureForResult(Activity fromActivity, String cardType,
            String bankName, String cardNo,
            boolean isFirstBind,
            String resultMessage,
            int requestCode) {
        Intent intent = new Intent(fromActivity, BindCardResultActivity.class);
        // With CLEAR_TOP, an instance already in the task is brought forward and the activities
        // above it are cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(ARGS_RESULT_STATE, false);
        intent.putExtra(ARGS_RESULT_MESSAGE, resultMessage);
        intent.putExtra(ARGS_CARD_TYPE, cardType);
        intent.putExtra(ARGS_BANK_NAME, bankName);
        intent.putExtra(ARGS_CARD_NO, cardNo);
        intent.putExtra(ARGS_IS_FIRST_BIND, isFirstBind);
        fromActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the screen in success mode. No result message is sent, since the success branch never
     * reads one.
     */
    public static void launchSuccessForResult(Activity fromActivity, String userName, String cardType,
            String bankName, String cardNo,
            boolean isFirstBind,
            int requestCode) {
        Intent intent = new Intent(fromActivity, BindCardResultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(ARGS_RESULT_STATE, true);
        intent.putExtra(ARGS_CARD_TYPE, cardType);
        intent.putExtra(ARGS_USER_NAME, userName);
        intent.putExtra(ARGS_BANK_NAME, bankName);
        intent.putExtra(ARGS_CARD_NO, cardNo);
        intent.putExtra(ARGS_IS_FIRST_BIND, isFirstBind);
        fromActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * Setting the result here, rather than in onClick, means the back key and any other finish
     * call also return RESULT_OK. The success or failure state is not passed back in the result.
     */
    @Override
    public void finish() {
        setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paymentcenter_bindcard_bindcardresult_activity);
        initViews();
        initEventsAfterInitViews();
        // Each key is checked on its own, so a missing extra leaves its field at the default
        // (false or null) instead of throwing.
        Bundle extras = getIntent().getExtras();
        if(extras != null && extras.containsKey(ARGS_RESULT_STATE)){
            mState = extras.getBoolean(ARGS_RESULT_STATE);
        }
        if(extras != null && extras.containsKey(ARGS_RESULT_MESSAGE)){
            mResultMessage = extras.getString(ARGS_RESULT_MESSAGE);
        }
        if(extras != null && extras.containsKey(ARGS_CARD_NO)){
            mCardNo = extras.getString(ARGS_CARD_NO);
        }
        if(extras != null && extras.containsKey(ARGS_USER_NAME)){
            mUserName = extras.getString(ARGS_USER_NAME);
        }
        if(extras != null && extras.containsKey(ARGS_CARD_TYPE)){
            mCardType = extras.getString(ARGS_CARD_TYPE);
        }
        if(extras != null && extras.containsKey(ARGS_BANK_NAME)){
            mBankName = extras.getString(ARGS_BANK_NAME);
        }
        if(extras != null && extras.containsKey(ARGS_IS_FIRST_BIND)){
            mIsFirstBind = extras.getBoolean(ARGS_IS_FIRST_BIND);
        }

        if(mState){
            mSuccessContainerLl.setVisibility(View.VISIBLE);
            mFailureContainerLl.setVisibility(View.GONE);

            if(mIsFirstBind){
                // The argument is the bank name, then the card-number tail from BindCardUtil in
                // parentheses, then the card type name. It fills the format string, and the result
                // is parsed as HTML, so the resource may carry markup.
                mSuccessMessageTv.setText(Html.fromHtml(String.format(getString(R.string.paymentcenter_bindcard_bindcardresult_activity_successMessage),
                        mBankName+"("+BindCardUtil.getCardNoLast(mCardNo)+")"+BindCardUtil.getCardTypeName(mCardType))));
                mSuccessMessageTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChangeUserInfoActivity.launch(getContext());
                    }
                });

                mSuccessMessage1Tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
                        builder.setTitle(R.string.paymentcenter_bindcard_bindcardresult_activity_message_title);
                        // The user name fills the dialog text. It is null if the caller did not
                        // pass one, and String.format renders a null as text.
                        builder.setMessage(Html.fromHtml(String.format(getString(R.string.paymentcenter_bindcard_bindcardresult_activity_message), mUserName)));
                        builder.setPositiveButton(R.string.paymentcenter_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });
            }else{
                // Not a first bind: a different resource with the same argument, and no tap
                // handlers on either message.
                mSuccessMessageTv.setText(Html.fromHtml(String.format(getString(R.string.paymentcenter_bindcard_bindcardresult_activity_successMessage1),
                        mBankName+"("+BindCardUtil.getCardNoLast(mCardNo)+")"+BindCardUtil.getCardTypeName(mCardType))));
            }
        }else{
            // Null and empty messages both fall back to the fixed text, so the failure view is
            // never blank.
            if(TextUtils.isEmpty(mResultMessage)){
                mResultMessage = "未知错误";
            }
            mFailureMessageTv.setText(mResultMessage);

            mSuccessContainerLl.setVisibility(View.GONE);
            mFailureContainerLl.setVisibility(View.VISIBLE);
        }
    }
}
