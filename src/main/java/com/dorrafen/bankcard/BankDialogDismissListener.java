/*
 * Runs when the bank-choice dialog closes: it reloads the page's cardInfo from the
 * "current_bindBank" cache entry and redraws the card summary from it.
 */
package com.dorrafen.bankcard;

import android.content.DialogInterface;

import com.dorrafen.micropay.sdk.bean.CardBindInfo;

//弹出框消失时刷新界面
 final class BankDialogDismissListener implements
		DialogInterface.OnDismissListener {
	private BindCardConfirmPage page;
	
	BankDialogDismissListener(BindCardConfirmPage page) {
		this.page = page;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		page.cardInfo = (CardBindInfo)page.app.getCache("current_bindBank");
	   
		page.showCardInfo();
	}

}
