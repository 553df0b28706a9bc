/*
 * Receives three count broadcasts, stores each count in a DybApplication static and shows it on
 * one of HomeActivity's badgeViews. For non-distribution users, badge 2 shows the cart list's
 * size. For distribution users, badge 0 shows dis_num and badge 2 shows pick_up_num. A count above
 * zero makes the badge visible with its number, and zero or less hides it while it keeps its
 * layout space.
 */
package com.talraro.dayoubang.app.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talraro.dayoubang.constant.DybApplication;

import java.util.ArrayList;

/**
 * Updates the tab badges from broadcast counts; which badge is used depends on whether
 * DybApplication.pushTarget is "distribution".
 */
class CartBadgeReceiver extends BroadcastReceiver {
	final HomeActivity activity;

	CartBadgeReceiver(HomeActivity a) {
		activity = a;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("购物车数据")) {
			ArrayList cItems = (ArrayList) intent.getSerializableExtra("Shopping_json");
			// Concatenating with "" turns a null pushTarget into "null", so an unset target is
			// handled as non-distribution here and below.
			if (!"distribution".equals("" + DybApplication.pushTarget)) {
				if (cItems != null && activity.badgeViews[2] != null) {
					// cartCount is updated only when the list and badge both exist, unlike the
					// other two counts.
					DybApplication.cartCount = cItems.size();
					if (!"distribution".equals("" + DybApplication.pushTarget)) {
						if (DybApplication.cartCount > 0) {
							activity.badgeViews[2].setVisibility(View.VISIBLE);
							activity.badgeViews[2].setText(DybApplication.cartCount + "");
						}
						else {
							activity.badgeViews[2].setVisibility(View.INVISIBLE);
						}
					}
				}
			}
		}
		else if (action.equals("待配送数据")) {
			// A missing dis_num extra reads as 0. The count is stored even when the badge is
			// skipped for non-distribution users or a null badge.
			DybApplication.orderCount = intent.getIntExtra("dis_num", 0);
			if ("distribution".equals("" + DybApplication.pushTarget) && activity.badgeViews[0] != null) {
				if (DybApplication.orderCount > 0) {
					activity.badgeViews[0].setVisibility(View.VISIBLE);
					activity.badgeViews[0].setText(DybApplication.orderCount + "");
				}
				else {
					activity.badgeViews[0].setVisibility(View.INVISIBLE);
				}
			}
		}
		else if (action.equals("待取货数据")) {
			DybApplication.messageCount = intent.getIntExtra("pick_up_num", 0);
			if ("distribution".equals("" + DybApplication.pushTarget) && activity.badgeViews[2] != null) {
				if (DybApplication.messageCount > 0) {
					activity.badgeViews[2].setVisibility(View.VISIBLE);
					activity.badgeViews[2].setText(DybApplication.messageCount + "");
				}
				else {
					activity.badgeViews[2].setVisibility(View.INVISIBLE);
				}
			}
		}
	}
}
