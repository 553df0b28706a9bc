/*
 * Callback given the path built for a crash log, from CrashReportThread.
 */
package com.talraro.dayoubang.tools;

public interface CrashLogListener {
	public void onCrashLogged(String CrashFileName);
}
