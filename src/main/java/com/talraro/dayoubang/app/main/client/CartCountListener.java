/*
 * Receives the cart contents and publishes their count. The size goes into the shared
 * DybApplication.cartCount and drives the owner activity's badge view, which shows the number when
 * positive and is hidden otherwise. A failure or a null list changes nothing.
 */
package com.talraro.dayoubang.app.main.client;

import android.view.View;

import com.talraro.dayoubang.app.frg_2.client.CartCallback;
import com.talraro.dayoubang.been.client.ShoppingB;
import com.talraro.dayoubang.constant.DybApplication;

import java.util.ArrayList;

class CartCountListener implements CartCallback
{
  final MainItemA owner;
 CartCountListener(MainItemA activity)
 {
	 owner=activity;
 }

  @Override
  public void onFailure(String errorMessage)
  {
  }

  @Override
  public void onSuccess(ArrayList<ShoppingB.Bk> shoppingItems)
  {
    // A null list leaves both the stored count and the badge untouched.
    if (shoppingItems != null)
    {
      DybApplication.cartCount = shoppingItems.size();
      // A count of zero hides a badge that is already showing.
      if ((this.owner.newsNumView != null) && (DybApplication.cartCount > 0))
      {
        this.owner.newsNumView.setVisibility(View.VISIBLE);
        this.owner.newsNumView.setText(DybApplication.cartCount + "");
      }
      else if (this.owner.newsNumView != null)
      {
        this.owner.newsNumView.setVisibility(View.GONE);
      }
    }
  }

}
