/*
 * Dialog that asks the user to choose a payment type. onCreate drops the title bar, inflates its
 * layout and sizes the window to 80% of the display width. It also makes the dialog the click
 * handler of its back, time-pay and online-pay views. Taps on the pay views report 1 or 0 to the
 * PayTypeListener, and back dismisses the dialog.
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

public class PayDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private ImageView backButton;
    private TextView timePayView;
    private TextView onlinePayView;
    /**
     * Must be set through setListener before a pay option is tapped, since onClick calls it
     * without a null check.
     */
    PayTypeListener listener;

    public PayDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public PayDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setListener(PayTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.timePay:
                // Choosing a type does not dismiss the dialog; only the back view does that here.
                listener.onPayTypeSelected(1);
                break;
            case R.id.OnlinePay:
                listener.onPayTypeSelected(0);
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
        setContentView(R.layout.dyb_0_pay_dialog);
        Display d = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        // Example: on a 1080-pixel-wide display the dialog becomes 864 pixels wide; only the width
        // is changed.
        p.width = (int) (d.getWidth() * 0.8);
        this.getWindow().setAttributes(p);

        backButton = (ImageView) this.findViewById(R.id.backb);
        timePayView = (TextView) this.findViewById(R.id.timePay);
        onlinePayView = (TextView) this.findViewById(R.id.OnlinePay);

        backButton.setOnClickListener(this);
        timePayView.setOnClickListener(this);
        onlinePayView.setOnClickListener(this);
    }
}
