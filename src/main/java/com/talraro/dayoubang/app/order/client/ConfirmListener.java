/*
 * Called when DeleteDialog's confirm button is tapped; DeleteDialog passes 0 as productId.
 */
package com.talraro.dayoubang.app.order.client;

public interface ConfirmListener {
	
	void onConfirm(int productId);
}
