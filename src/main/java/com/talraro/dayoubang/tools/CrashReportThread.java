/*
 * Calls the crash listener on a new thread given a Looper; loop() then keeps it running for
 * delayed posts.
 */
package com.talraro.dayoubang.tools;

import android.os.Looper;

class CrashReportThread extends Thread{
	final CrashHandler crashHandler;

    CrashReportThread(CrashHandler crashHandle)
    {
        super();
		crashHandler = crashHandle;
    }
	@Override
	public void run() {
		Looper.prepare();
		crashHandler.listener.onCrashLogged(crashHandler.logDir+"/"+crashHandler.fileName);
		Looper.loop();
	}
};
