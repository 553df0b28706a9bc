/*
 * Forwards log calls to android.util.Log, filtered by an enabled flag and a minimum numeric level.
 * Each convenience method (verbose, debug, info, warn, error) maps to a fixed level and funnels
 * into the four-argument log. That method checks isEnabled and isLoggable, then picks the Log
 * method for the level. Level 8 goes to wtf when the platform reports an SDK above 8, and to Log.e
 * otherwise.
 */
package com.loopj.android.http;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;

public class LogHelper implements LogInterface {
    boolean enabled = true;
    /**
     * Levels below this are dropped; with 2, every level the switch handles passes the check.
     */
    int minLevel = 2;

    @TargetApi(8)
    private void logWtf(String tag, String message, Throwable throwable) {
        Log.wtf(tag, message, throwable);
    }

    public void log(int level, String tag, String message) {
        this.log(level, tag, message, null);
    }

    public void log(int level, String tag, String message, Throwable throwable) {
        // A level that passes both checks but has no case, such as 7, writes nothing.
        if(this.isEnabled() && this.isLoggable(level)) {
            switch(level) {
                case 2: {
                    Log.v(tag, message, throwable);
                    break;
                }
                case 3: {
                    Log.d(tag, message, throwable);
                    break;
                }
                case 4: {
                    Log.i(tag, message, throwable);
                    break;
                }
                case 5: {
                    Log.w(tag, message, throwable);
                    break;
                }
                case 6: {
                    Log.e(tag, message, throwable);
                    break;
                }
                case 8: {
                    // Build.VERSION.SDK is a string, so it is parsed before comparing; on SDK 8 or
                    // lower the message falls back to Log.e.
                    if(Integer.valueOf(Build.VERSION.SDK).intValue() > 8) {
                        this.logWtf(tag, message, throwable);
                    }
                    else {
                        Log.e(tag, message, throwable);
                    }
                }
            }
        }
    }

    @Override
    public void warn(String tag, String msg, Throwable tr) {
        this.log(5, tag, msg, tr);
    }

    @Override
    public void verbose(String tag, String msg) {
        this.log(2, tag, msg);
    }

    @Override
    public void error(String tag, String msg, Throwable tr) {
        this.log(6, tag, msg, tr);
    }

    @Override
    public void debug(String tag, String msg) {
        // This logs at level 3, so debug output shows up as debug.
        this.log(3, tag, msg);
    }

    @Override
    public void info(String tag, String msg) {
        this.log(4, tag, msg);
    }

    @Override
    public void warn(String tag, String msg) {
        this.log(5, tag, msg);
    }

    @Override
    public void error(String tag, String msg) {
        this.log(6, tag, msg);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isLoggable(int level) {
        return level >= this.minLevel;
    }
}
