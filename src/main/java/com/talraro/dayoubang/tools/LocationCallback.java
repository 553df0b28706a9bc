package com.talraro.dayoubang.tools;

/**
 * Receives the result of one LocationHandler run.
 */
public interface LocationCallback {

	void onLocated(LocationHandler.LocationB location);

	void onLocateFailed(String reason);
}
