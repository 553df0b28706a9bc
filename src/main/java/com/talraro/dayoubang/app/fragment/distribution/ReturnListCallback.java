package com.talraro.dayoubang.app.fragment.distribution;

import com.talraro.dayoubang.been.distribution.ReturnListB;

/**
 * Receives a loaded page of refund orders, or the failure text.
 */
public interface ReturnListCallback
{
	public void onSuccess(ReturnListB.Bk page);
	
	public void onFailure(String msg);
}
