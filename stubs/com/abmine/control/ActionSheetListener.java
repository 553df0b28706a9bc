// Stand-in for the com.abmine in-house UI kit (not served by any registry): only the members the app calls.
package com.abmine.control;

public interface ActionSheetListener {

	/** index counts the other buttons from 0, top down. */
	void onOtherButtonClick(ActionSheet actionSheet, int index);

	/** isCancel is true unless an other button closed the sheet. */
	void onDismiss(ActionSheet actionSheet, boolean isCancel);
}
