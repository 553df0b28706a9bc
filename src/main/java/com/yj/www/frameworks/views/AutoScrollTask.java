/*
 * Moves a PaoMaDeng on by one page and schedules the next move. At the last page it goes back to
 * the first when the strip is cycled, and stops otherwise; a stopped strip no longer moves.
 */
package com.yj.www.frameworks.views;

class AutoScrollTask implements Runnable {

	private PaoMaDeng paoMaDeng;

	AutoScrollTask(PaoMaDeng paoMaDeng) {
		this.paoMaDeng = paoMaDeng;
	}

	@Override
	public void run() {
		int next = paoMaDeng.viewPager.getCurrentItem() + 1;
		if (next >= paoMaDeng.messages.size()) {
			if (!paoMaDeng.isCycled) {
				paoMaDeng.isAutoScrolling = false;
				return;
			}
			next = 0;
		}
		if (paoMaDeng.stopped) {
			paoMaDeng.isAutoScrolling = false;
			return;
		}
		paoMaDeng.viewPager.setCurrentItem(next);
		paoMaDeng.scheduleNextPage();
	}
}
