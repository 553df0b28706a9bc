package com.dorrafen.bankcard;

import android.os.CountDownTimer;

final class SendCodeTimer extends CountDownTimer
{
    private PayVerifyView owner;

    public SendCodeTimer(PayVerifyView owner, long millisInFuture, long countDownInterval)
    {
        super(60000L, 1000L);
        this.owner = owner;
    }

    @Override
    public final void onFinish()
    {
        owner.getCodeButton.setEnabled(true);
        owner.getCodeButton.setText("\u3000\u83B7\u53D6\u9A8C\u8BC1\u7801\u3000");
        owner.getCodeButton.setBackgroundColor(-12474834);
    }

    @Override
    public final void onTick(long millisUntilFinished)
    {
        owner.getCodeButton.setEnabled(false);
        owner.getCodeButton.setText((new StringBuilder("\u83B7\u53D6\u9A8C\u8BC1\u7801(")).append(millisUntilFinished / 1000L).append(")").toString());
        owner.getCodeButton.setBackgroundColor(-4276546);
    }
}
