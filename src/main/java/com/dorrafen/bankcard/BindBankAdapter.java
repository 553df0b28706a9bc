/*
 * Builds the rows of the bound-card list from BindBankListPage.boundBanks. Each row shows the bank
 * name, a debit or credit mark and the last four digits, with its radio checked when the entry is
 * the one cached as "current_bindBank". Each row carries its card record as its tag and has a
 * BindBankItemClickListener that reads it.
 */
package com.dorrafen.bankcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;

final class BindBankAdapter extends BaseAdapter {
	BindBankListPage page;

	BindBankAdapter(BindBankListPage page) {
		this.page = page;
	}

	@Override
	public final int getCount() {
		// A null list from the cache yields an empty list instead of an error.
		return page.boundBanks == null ? 0 : page.boundBanks.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, not the card record; rows get the record through their tag.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// The layout is either a resource id to inflate or a ready view
		Object itemView = ResLoader.getLayout(com.dorrafen.micropay.sdk.R.layout.sdk_bind_bank_item_layout2);
		// A fresh row is built on each call; convertView is not reused.
		if ((itemView instanceof Integer)) {
			itemView = (View) LayoutInflater.from(page.activity).inflate(((Integer) itemView).intValue(),
					null);
		}
		
		CardBindInfo info = (CardBindInfo) page.boundBanks.get(position);
		RadioButton radioButton = (RadioButton) ((View) itemView).findViewById(R.dimen.abc_button_inset_vertical_material);
		// The radio is display-only, so taps reach the row's click listener.
		radioButton.setClickable(false);
		// This is a reference comparison: the cached choice matches only when it is the same
		// object from boundBanks, as it is when it was set from a row's tag.
		if (info == page.app.getCache("current_bindBank")) {
			radioButton.setChecked(true);
		} 
		ImageView imageView = (ImageView) ((View) itemView).findViewById(R.dimen.abc_action_button_min_width_overflow_material);
		// cardType takes precedence; bankCardType is checked only when cardType is null, and any
		// value other than the debit one gets the credit mark.
		if (info.cardType != null) {
			if ("DEBIT_CARD".equals(info.cardType))
				imageView.setImageDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_debit_mark));
			else
				imageView.setImageDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_credit_mark));
		} else if ("DEBIT".equals(info.bankCardType)) {
			imageView.setImageDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_debit_mark));
		} else {
			imageView.setImageDrawable(ResLoader.getDrawable(com.dorrafen.micropay.sdk.R.drawable.sdk_credit_mark));
		}
			
		TextView bankNameText = (TextView) ((View) itemView).findViewById(R.dimen.abc_action_button_min_width_material);
		TextView cardNoText = (TextView) ((View) itemView).findViewById(R.dimen.abc_button_inset_horizontal_material);
		bankNameText.setText(info.bankName);
		// The account number is used before the card number; the chosen one needs at least four
		// characters, e.g. "6222021234567890" shows "**7890".
		if (info.bankAccountNo != null) {
			cardNoText.setText("**" + info.bankAccountNo.substring(info.bankAccountNo.length() - 4));
		} else {
			cardNoText.setText("**" + info.bankCardNo.substring(info.bankCardNo.length() - 4));
		}
			
		((View) itemView).setClickable(true);
		((View) itemView).setFocusable(true);
		((View) itemView).setOnClickListener(new BindBankItemClickListener(this));
		((View) itemView).setTag(info);
		return (View) itemView;
	}
}
