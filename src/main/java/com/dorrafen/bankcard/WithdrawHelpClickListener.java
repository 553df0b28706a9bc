/*
 * Click handler that WithdrawPage attaches to one of its views. It opens page 15 through
 * PageFactory and, unlike BindCardClickListener, leaves the current page open.
 */
package com.dorrafen.bankcard;

import android.view.View;

import com.dorrafen.page.PageFactory;

final class WithdrawHelpClickListener
	implements View.OnClickListener
{
	private WithdrawPage page;

	WithdrawHelpClickListener(WithdrawPage page)
	{
		this.page = page;
	}

	@Override
	public final void onClick(View view)
	{
		PageFactory.openPage(this.page.activity, 15);
	}
}
