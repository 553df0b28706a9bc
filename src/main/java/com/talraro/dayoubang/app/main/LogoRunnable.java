/*
 * Runnable whose only action is calling goToMain on the LogoA it holds.
 */
package com.talraro.dayoubang.app.main;

class LogoRunnable implements Runnable {
	final LogoA activity;

	LogoRunnable(LogoA logoA) {
		activity = logoA;
	}

	@Override
	public void run() {
		activity.goToMain();
	}
}
