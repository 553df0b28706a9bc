/*
 * Ends the whole process with status 0 when run, as posted by CrashNotifier.
 */
package com.talraro.dayoubang.tools;

class ExitRunnable implements Runnable
{
	final CrashNotifier crashListener;

    ExitRunnable(CrashNotifier crashNotifier)
    {
        super();
		crashListener = crashNotifier;
    }

    @Override
    public void run()
    {
        System.exit(0);
    }
}
