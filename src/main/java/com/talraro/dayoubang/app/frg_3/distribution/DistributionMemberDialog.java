/*
 * Dialog for adding a delivery member or editing an existing one, chosen by the constructor used:
 * the two-argument form adds, and the form that takes a member edits. OK checks that the contact
 * and phone are non-empty and that the phone passes NetUtil.isMobileNumber, then posts either a
 * create or an edit request. Create replies go to DistributionMemberAddHandler, which calls the
 * save callback on success; edit replies go to DisableDialogHandler.
 */
package com.talraro.dayoubang.app.frg_3.distribution;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.abmine.util.NetUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.distribution.DistributionMemberB;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;

public class DistributionMemberDialog extends Dialog implements View.OnClickListener {

    /**
     * Both handlers are built during field initialisation, before the constructor body sets
     * context. The add handler reads context and saveListener only when a reply arrives, by which
     * time both have been set.
     */
    public JsonHttpResponseHandler addHandler = new DistributionMemberAddHandler(this);
    public JsonHttpResponseHandler updateHandler = new DisableDialogHandler(this);
    Context context;
    /**
     * Set through setSaveListener; DistributionMemberAddHandler calls it with 0 after a successful
     * add.
     */
    ConfirmCallback saveListener;
    /**
     * Set only by the edit constructor; supplies the id and version for the edit request and the
     * text that prefills the inputs.
     */
    private DistributionMemberB.LsitBk member;
    private int mode = 0;// 0：添加配送员 1：编辑配送员
    private ImageView backIcon;
    private TextView titleView;
    private EditText contactInput;
    private EditText phoneInput;

    public DistributionMemberDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        mode = 0;

    }

    /**
     * member must be non-null here, since pressing OK in edit mode reads its id and version
     * without a check.
     */
    public DistributionMemberDialog(Context context, int theme,
                                    DistributionMemberB.LsitBk member) {
        super(context, theme);
        this.context = context;
        this.member = member;
        mode = 1;
    }

    /**
     * 添加配送员
     *
     * @param contact
     * @param mobile
     */
    private void addMember(String contact, String mobile) {
        if (context != null) {
            if (!NetUtil.isNetworkAvailable(context)) {
                DybApplication.showToast(context, "网络连接失败");
            } else {
                // Opens the loading dialog that DistributionMemberAddHandler dismisses on success
                // or failure.
                DybApplication.showLoading(context, null, "正在加载数据...");
                final RequestParams argsParams = ApiRequests.getInstance().createAddDistributionParams(contact, mobile);
                DybApplication.getInstance2().getHttpClient().post(context, ApiRequests.getInstance().getDeliveryCreateUrl(), argsParams, addHandler);
            }
        }
    }

    /**
     * Unlike addMember, this opens no loading dialog; id and version come from the member being
     * edited.
     */
    private void updateMember(String id, String version, String contact,
                              String mobile) {
        if (!NetUtil.isNetworkAvailable(context)) {
            DybApplication.showToast(context, "网络连接失败");
        } else {
            final RequestParams argsParams = ApiRequests.getInstance().createAddDistributionEditParams(id, version, contact, mobile);
            DybApplication.getInstance2().getHttpClient().post(context, ApiRequests.getInstance().getDeliveryEditUrl(), argsParams, updateHandler);
        }
    }

    public void setSaveListener(ConfirmCallback saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backb:
                dismiss();
                break;

            case R.id.cancelBtn:
                dismiss();
                break;

            case R.id.okBtn:
                String dContact = contactInput.getText().toString();
                String dMobile = phoneInput.getText().toString();
                // The checks run in order and stop at the first failure, so an empty contact is
                // reported even when the phone is empty too.
                if (TextUtils.isEmpty(dContact)) {
                    DybApplication.showToast(context, "请输入配送员");
                } else if (TextUtils.isEmpty(dMobile)) {
                    DybApplication.showToast(context, "请输入手机号");
                } else {
                    if (!NetUtil.isMobileNumber(dMobile)) {
                        DybApplication.showToast(context, "输入的手机号格式不正确！");
                    } else {
                        // mode picks the request: 0 adds, and any other value edits using the
                        // stored member.
                        if (mode == 0)
                            addMember(dContact, dMobile);
                        else
                            updateMember(member.getId(), member.getVersion(),
                                    dContact, dMobile);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, because Android rejects feature
        // requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dyb_8_dis_edt_or_new_dialog);

        Display display = this.getWindow().getWindowManager()
                .getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Width is 80% of the display width, truncated to an int, e.g. a 1080 px display gives 864
        // px.
        lp.width = (int) (display.getWidth() * 0.8); // 设置宽度
        this.getWindow().setAttributes(lp);

        titleView = ((TextView) findViewById(R.id.tv_title));
        backIcon = ((ImageView) findViewById(R.id.backb));
        contactInput = ((EditText) findViewById(R.id.disContact));
        phoneInput = ((EditText) findViewById(R.id.disTelephone));

        backIcon.setOnClickListener(this);

        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.okBtn).setOnClickListener(this);

        if (mode == 0) {
            titleView.setText("新增配送员");
        } else {
            titleView.setText("修改配送员");
            // Prefill happens only in edit mode and skips any null field, which leaves that input
            // empty.
            if (member != null && member.getName() != null) {
                contactInput.setText(member.getName() + "");
                // Moves the cursor to the end of the prefilled name.
                contactInput.setSelection(contactInput.getText().length());
            }
            if (member != null && member.getMobile() != null) {
                phoneInput.setText(member.getMobile() + "");
            }
        }
    }
}
