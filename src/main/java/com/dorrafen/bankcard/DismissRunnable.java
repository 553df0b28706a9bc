/*
 * Task that the row click listener posts with a delay; it only calls ActivityCloser.close.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.ActivityCloser;

final class DismissRunnable implements Runnable {
	DismissRunnable(BindBankItemClickListener listener) {
	}

	@Override
	public final void run() {
		ActivityCloser.close();
	}
}
