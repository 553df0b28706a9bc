package com.talraro.dayoubang.app.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talraro.dayoubang.constant.C;

import java.util.ArrayList;

/**
 * Updates the tab badges from broadcast counts; which badge is used depends on whether
 * C.pushTarget is "distribution".
 */
class CartBadgeReceiver extends BroadcastReceiver {
	final HomeActivity activity;

	CartBadgeReceiver(HomeActivity a) {
		activity = a;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// getAction() is assumed non-null; a broadcast without an action throws here.
		if (action.equals("购物车数据")) {
			ArrayList cItems = (ArrayList) intent.getSerializableExtra("Shopping_json");
			if (!"distribution".equals("" + C.pushTarget)) {
				// Non-distribution users: badge 2 shows the cart size, hidden at zero.
				if (cItems != null && activity.badgeViews[2] != null) {
					C.cartCount = cItems.size();
					if (!"distribution".equals("" + C.pushTarget)) {
						if (C.cartCount > 0) {
							activity.badgeViews[2].setVisibility(View.VISIBLE);
							activity.badgeViews[2].setText(C.cartCount + "");
						}
						else {
							activity.badgeViews[2].setVisibility(View.INVISIBLE);
						}
					}
				}
			}
		}
		else if (action.equals("待配送数据")) {
			// The count is stored even when no badge is updated.
			C.orderCount = intent.getIntExtra("dis_num", 0);
			if ("distribution".equals("" + C.pushTarget) && activity.badgeViews[0] != null) {
				if (C.orderCount > 0) {
					activity.badgeViews[0].setVisibility(View.VISIBLE);
					activity.badgeViews[0].setText(C.orderCount + "");
				}
				else {
					activity.badgeViews[0].setVisibility(View.INVISIBLE);
				}
			}
		}
		else if (action.equals("待取货数据")) {
			// Distribution users reuse badge 2 for the pick-up count, so the two branches share
			// that view.
			C.messageCount = intent.getIntExtra("pick_up_num", 0);
			if ("distribution".equals("" + C.pushTarget) && activity.badgeViews[2] != null) {
				if (C.messageCount > 0) {
					activity.badgeViews[2].setVisibility(View.VISIBLE);
					activity.badgeViews[2].setText(C.messageCount + "");
				}
				else {
					activity.badgeViews[2].setVisibility(View.INVISIBLE);
				}
			}
		}
	}
}
