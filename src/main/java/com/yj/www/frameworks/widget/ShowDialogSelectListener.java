/*
 * Selects the clicked item of a ShowDialogTextView's dialog, tells the view's listener when the
 * selection changed, and closes the dialog.
 */
package com.yj.www.frameworks.widget;

import android.content.DialogInterface;

class ShowDialogSelectListener implements DialogInterface.OnClickListener {

	private ShowDialogTextView view;

	ShowDialogSelectListener(ShowDialogTextView view) {
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int oldIndex = view.selectedIndex;
		view.setSelection(which);
		if (oldIndex != which && view.itemChangedListener != null) {
			view.itemChangedListener.onItemChanged(which, view.displayText, view.valueText);
		}
		dialog.dismiss();
	}
}
