package com.talraro.dayoubang.tools;

/**
 * Receives the area chosen or located on the location screen: province, city and the area code.
 */
public interface AreaDataCallback {

	void onAreaLocated(String firstClassArea, String twoStageArea, String code);
}
