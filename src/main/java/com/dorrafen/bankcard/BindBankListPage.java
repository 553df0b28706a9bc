/*
 * Page showing the user's bound cards from the cached "bindBank" list through BindBankAdapter,
 * with a close button handled by BindBankCloseListener.
 */
package com.dorrafen.bankcard;

import android.widget.Button;
import android.widget.ListView;

import com.talraro.dayoubang.R;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.util.ActivityCloser;
import com.dorrafen.page.BasePage;

import java.util.List;

public class BindBankListPage extends BasePage {
	private Button closeButton;
	private ListView bankList;
	/**
	 * BindBankAdapter reads this field directly; it may be null, which the adapter shows as an
	 * empty list.
	 */
	List<CardBindInfo> boundBanks;

	public BindBankListPage(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected final Object getContentView() {
		return ResLoader.getLayout(com.dorrafen.micropay.sdk.R.layout.sdk_banklist_view_layout);
	}

	@Override
	protected final void initView() {
		super.initView();
		this.bankList = ((ListView) findViewById(R.dimen.abc_action_bar_subtitle_top_margin_material));
		this.bankList.setDividerHeight(2);
		this.boundBanks = (List<CardBindInfo>) this.app.getCache("bindBank");
		bankList.setAdapter(new BindBankAdapter(this));
		this.closeButton = ((Button) findViewById(R.dimen.abc_action_button_min_height_material));
		this.closeButton.setOnClickListener(new BindBankCloseListener(this));
	}

	@Override
	public final void goBack() {
		ActivityCloser.close();
		super.goBack();
	}
}
