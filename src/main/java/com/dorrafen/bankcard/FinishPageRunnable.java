/*
 * Delayed task that calls ActivityCloser.closeAll, then finishes the result page's activity unless
 * it is already finishing.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.ActivityCloser;

final class FinishPageRunnable implements Runnable {
	private PayResultPage owner;

	FinishPageRunnable(PayResultPage page) {
		owner = page;
	}

	@Override
	public final void run() {
		ActivityCloser.closeAll();
		if (!owner.activity.isFinishing())
			owner.activity.finish();
	}
}
