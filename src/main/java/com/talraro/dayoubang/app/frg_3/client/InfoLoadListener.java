/*
 * A callback for the account info request: onInfoLoaded receives the parsed record, and onError
 * receives an error text.
 */
package com.talraro.dayoubang.app.frg_3.client;

import com.talraro.dayoubang.been.client.MyInformationB;

public interface InfoLoadListener {

	public void onInfoLoaded(MyInformationB info);

	public void onError(String e);

}
