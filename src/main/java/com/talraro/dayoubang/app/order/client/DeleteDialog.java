/*
 * Confirmation dialog with a confirm button and a back button. Confirm reports to the
 * ConfirmListener given through setListener, and back dismisses the dialog.
 */
package com.talraro.dayoubang.app.order.client;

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

public class DeleteDialog extends Dialog implements View.OnClickListener {

	private Context context;

	private ImageView backButton;
	private TextView okButton;
	ConfirmListener listener;
	
	public DeleteDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;	
	}

	public void setListener(ConfirmListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Confirm calls the listener with 0 and leaves the dialog open, so closing it is up to the
		// listener. setListener must have been called before this tap.
		case R.id.okBtn:

			listener.onConfirm(0);			
			
			break;

		case R.id.backb:

			dismiss();

			break;
			
		
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dyb_2_detele_dialog);

		Display d = getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = getWindow().getAttributes();
		// The dialog takes 80 percent of the display width, for example 864 px on a 1080 px wide
		// screen.
		p.width = (int) (d.getWidth() * 0.8);
		getWindow().setAttributes(p);

		backButton = (ImageView) findViewById(R.id.backb);
		okButton = (TextView) findViewById(R.id.okBtn);

		backButton.setOnClickListener(this);
		okButton.setOnClickListener(this);

	}
}
