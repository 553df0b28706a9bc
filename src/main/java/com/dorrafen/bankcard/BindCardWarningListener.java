/*
 * Click listener that shows a toast saying only the verified account holder's own bank card can be
 * bound.
 */
package com.dorrafen.bankcard;

import android.view.View;

 final class BindCardWarningListener implements View.OnClickListener {
	private BindCardConfirmPage page;
	
	BindCardWarningListener(BindCardConfirmPage page) {
		this.page = page;
	}
	@Override
	public void onClick(View v) {
		page.showToast("为了保证账户资金安全，只能绑定认证用户本人的银行卡");
	}

}
