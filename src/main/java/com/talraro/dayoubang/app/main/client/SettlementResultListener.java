/*
 * On success, starts NowBuyA with the settlement results copied into a new list as the "list"
 * extra and "MainItemA" as the "tag" extra; failures are ignored.
 */
package com.talraro.dayoubang.app.main.client;

import android.content.Intent;

import com.talraro.dayoubang.app.frg_2.client.SettlementCallback;
import com.talraro.dayoubang.been.client.ShopSettlementB;

import java.util.ArrayList;

class SettlementResultListener implements SettlementCallback
{

	final MainItemA owner;
	SettlementResultListener(MainItemA activity)
	{
		
		owner=activity;
	}

  @Override
  public void onFailure(String errorMessage)
  {

  }

  @Override
  public void onSuccess(ArrayList<ShopSettlementB> settlementScopes)
  {
    Intent intent = new Intent(owner, NowBuyA.class);
    intent.putExtra("list", new ArrayList<ShopSettlementB>(settlementScopes));
    intent.putExtra("tag", "MainItemA");
    owner.startActivity(intent);
  }

}
