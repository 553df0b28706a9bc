package com.talraro.dayoubang.app.fragment.distribution;

import com.talraro.dayoubang.been.client.OrderB;

/**
 * Receives a loaded page of delivery orders, or the failure text.
 */
public interface OrderListCallback2
{
	public void onSuccess(OrderB.BkListB page);
	
	public void onFailure(String msg);
}
