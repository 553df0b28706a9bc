package com.talraro.dayoubang.app.frg_0.client;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talraro.dayoubang.app.main.client.MainItemA;

/**
 * Opens the product page of the tapped result.
 */
class ResultItemClickListener implements AdapterView.OnItemClickListener {

	final SearchA owner;

	ResultItemClickListener(SearchA owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(owner, MainItemA.class);
		intent.putExtra("docList_item", owner.results.get(position));
		owner.startActivity(intent);
	}
}
