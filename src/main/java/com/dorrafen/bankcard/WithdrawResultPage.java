/*
 * Shows the outcome of a withdrawal, using the WITHDRAW_RESULT status and WITHDRAW_MONEY amount
 * that WithdrawPage caches. initView maps the status to a status text, a colour, a title and an
 * activity result code; the amount appears only on success or processing. It then closes the other
 * activities and schedules ResultFinishRunnable, which finishes this activity after five seconds
 * unless the close view or back already did.
 */
package com.dorrafen.bankcard;

import android.view.View;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.util.ActivityCloser;
import com.dorrafen.micropay.util.ResultCode;
import com.dorrafen.page.BasePage;

public class WithdrawResultPage extends BasePage
{
    private View closeView;
    private TextView titleText;
    private TextView amountText;
    private TextView statusText;

    public WithdrawResultPage(BaseActivity page)
    {
        super(page);
    }

    @Override
    protected final Object getContentView()
    {
        return ResLoader.getLayout(com.dorrafen.micropay.sdk.R.layout.sdk_payok_view_layout);
    }

    @Override
    protected final void initView()
    {
        super.initView();
        this.closeView = findViewById(R.dimen.abc_dropdownitem_text_padding_left);
        closeView.setOnClickListener(this);

        this.titleText = ((TextView) findViewById(R.dimen.abc_text_size_display_3_material));
        this.amountText = ((TextView) findViewById(R.dimen.abc_text_size_display_4_material));
        this.statusText = ((TextView) findViewById(R.dimen.abc_action_bar_subtitle_bottom_margin_material));
        // A missing entry is null and, like any status not matched below, falls through to the
        // unknown-error branch.
        String status = (String) this.app.getCache("WITHDRAW_RESULT");
        // Appending through StringBuilder turns a missing amount into the text "null"; an amount
        // of "100" is shown below as "100元".
        String amount = new StringBuilder("").append(this.app.getCache("WITHDRAW_MONEY")).toString();
        // WithdrawPage writes WITHDRAW_SUCCESS, WITHDRAW_PROCESSING or an empty string; the empty
        // string ends in the final branch.
        if ("WITHDRAW_FAIL".equals(status))
        {
            this.statusText.setText("提现申请失败");
            this.statusText.setTextColor(-1553847);
            this.titleText.setText("尊敬的用户您好！抱歉，提现申请失败");
            // Each branch passes a ResultCode to the caller through setResult, before the activity
            // finishes.
            this.activity.setResult(ResultCode.WITHDRAW_FAIL);
        } else if ("WITHDRAW_SUCCESS".equals(status))
        {
            this.statusText.setText("提现申请成功");
            this.statusText.setTextColor(ResLoader.getColor(com.dorrafen.micropay.sdk.R.color.sdk_main));
            this.titleText.setText("尊敬的用户您好！您已申请提现成功");
            this.amountText.setText(new StringBuilder(String.valueOf(amount)).append("元").toString());
            this.activity.setResult(ResultCode.WITHDRAW_SUCCESS);
        } else if ("WITHDRAW_PROCESSING".equals(status))
        {
            this.statusText.setText("提现申请处理中");
            this.statusText.setTextColor(-14963509);
            this.titleText.setText("尊敬的用户您好！您已申请提现成功");
            this.amountText.setText(new StringBuilder(String.valueOf(amount)).append("元").toString());
            this.activity.setResult(ResultCode.WITHDRAW_PROCESSING);
        } else if ("UN_CERTIFY".equals(status))
        {
            this.statusText.setText("实名认证");
            this.statusText.setTextColor(-1553847);
            this.titleText.setText("您还未上传身份证正反面照片进行强实名认证，暂不能提现，请尽快提交照片进行强实名认证！");
            this.activity.setResult(ResultCode.WITHDRAW_DENIED);
        } else if ("WRONG_PASSWORD".equals(status))
        {
            this.statusText.setText("密码错误");
            this.statusText.setTextColor(-1553847);
            this.titleText.setText("尊敬的用户您好！密码错误，请重新输入");
            this.activity.setResult(ResultCode.WITHDRAW_DENIED);
        } else if ("THREE_TIMES_ERROR".equals(status))
        {
            this.statusText.setText("3次密码错误");
            this.statusText.setTextColor(-1553847);
            this.titleText.setText("尊敬的用户您好！您15分钟内支付密码输错超过3次，24小时以后才可以进行操作！");
            this.activity.setResult(ResultCode.WITHDRAW_DENIED);
        } else if ("USER_STATUS_ERROR".equals(status))
        {
            this.statusText.setText("账户异常");
            this.statusText.setTextColor(-1553847);
            this.titleText.setText("您的账户目前为冻结状态，暂不能提现，请联系示例钱包运营进行账户解冻！");
            this.activity.setResult(ResultCode.ACCOUNT_ERROR);
        } else if ("USER_WRONG".equals(status))
        {
            this.statusText.setText("未激活");
            this.statusText.setTextColor(-1553847);
            this.titleText.setText("您的账户还未激活，暂不能操作，请尽快激活！");
            this.activity.setResult(ResultCode.ACCOUNT_ERROR);
        } else
        {
            // Also covers the empty status that WithdrawPage stores when it cannot read the
            // withdraw reply.
            this.statusText.setText("未知错误");
            this.statusText.setTextColor(-1553847);
            this.titleText.setText("尊敬的用户您好！抱歉，提现申请失败");
            this.activity.setResult(ResultCode.UNKNOWN_ERROR);
        }
        ActivityCloser.closeAll();
        // closeView is used only as a handler for the 5000 ms delay; if the activity is already
        // finishing by then, the runnable only calls dismissLoading.
        this.closeView.postDelayed(new ResultFinishRunnable(this), 5000);
    }

    @Override
    public final void goBack()
    {
        // Back finishes the activity at once, keeping the result code set in initView.
        this.activity.finish();
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.dimen.abc_dropdownitem_text_padding_left)
        {
            this.activity.finish();
        }
    }
}
