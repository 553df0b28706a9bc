/*
 * Crash listener that stores an isCrash flag and the log path in the save preferences, shows a
 * toast, and exits the process 1500 ms later via ExitRunnable.
 */
package com.talraro.dayoubang.tools;

import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.Toast;

class CrashNotifier implements CrashLogListener
{
	final CrashHandler crashHandler;

    CrashNotifier(CrashHandler crashH)
    {
        super();
		crashHandler = crashH;
    }

    @Override
    public void onCrashLogged(String logFilePathAndName) {
    	SharedPreferences sp = CrashHandler.context.getSharedPreferences("save", 0);
    	sp.edit().putBoolean("isCrash", true).commit();
    	sp.edit().putString("logFilePathAndName", logFilePathAndName).commit();
    	Toast.makeText(CrashHandler.context.getApplicationContext(), "很抱歉，程序因出现异常已停止工作。", Toast.LENGTH_SHORT).show();
    	// Handler() needs the calling thread's Looper, which CrashReportThread prepares.
    	new Handler().postDelayed(new ExitRunnable(this), 1500);
    }
}
