/*
 * Shows NowBuyA's invoice input area while the invoice checkbox is checked and hides it with GONE
 * when unchecked, so the hidden area takes no layout space.
 */
package com.talraro.dayoubang.app.main.client;

import android.widget.CompoundButton;

import com.abmine.util.Logger;

class InvoiceCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final NowBuyA activity;
	
	InvoiceCheckListener(final NowBuyA activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
	{
		Logger.debug("invoiceCkBox:" + isChecked);
		if (isChecked)
		{
			activity.invoiceEditLayout.setVisibility(android.view.View.VISIBLE);
		}
		else
		{
			activity.invoiceEditLayout.setVisibility(android.view.View.GONE);
		}
	}
}
