/*
 * Sets LoginA.loginEnabled to true after a 3000 ms sleep on its own thread; an interrupted sleep
 * leaves it unchanged.
 */
package com.talraro.dayoubang.app.main;

class SplashDelayThread extends Thread {
	final LoginA activity;

	SplashDelayThread(LoginA loginA) {
		activity = loginA;
	}

	@Override
	public void run() {
		try {
			sleep(3000);
			activity.loginEnabled = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
