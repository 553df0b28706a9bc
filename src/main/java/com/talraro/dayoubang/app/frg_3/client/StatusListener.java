/*
 * A status callback with an int: StatusOnHandler passes 1 and StatusOffHandler passes 0 after code
 * 10000.
 */
package com.talraro.dayoubang.app.frg_3.client;

public interface StatusListener {

	public void onStatusChanged(int status);

}
