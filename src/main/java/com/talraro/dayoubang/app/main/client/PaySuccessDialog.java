/*
 * Confirmation dialog shown after payment, set up in the same way as PayDialog. It has no title
 * bar, takes 80% of the display width and handles clicks on its back and OK views itself. OK
 * reports 0 to the PaySuccessListener without dismissing; back dismisses.
 */
package com.talraro.dayoubang.app.main.client;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talraro.dayoubang.R;

public class PaySuccessDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ImageView backButton;
    private TextView okButton;
    /**
     * Needs setListener before OK is tapped, since onClick uses it without a null check.
     */
    PaySuccessListener listener;

    public PaySuccessDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public void setListener(PaySuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.okBtn:
                listener.onPaySuccessSelected(0);
                break;
            case R.id.backb:
                this.dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dyb_0_pay_success_dialog);
        Display d = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        // The int cast truncates the scaled width, e.g. 719.2 pixels becomes 719.
        p.width = (int) (d.getWidth() * 0.8);
        this.getWindow().setAttributes(p);

        backButton = (ImageView) this.findViewById(R.id.backb);
        okButton = (TextView) this.findViewById(R.id.okBtn);

        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }
}
