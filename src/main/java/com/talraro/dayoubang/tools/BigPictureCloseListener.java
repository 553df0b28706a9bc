/*
 * Click handler that closes the ShowListBigPicture activity it was built with, whichever view is
 * clicked.
 */
package com.talraro.dayoubang.tools;

import android.view.View;

class BigPictureCloseListener implements android.view.View.OnClickListener
{

	final ShowListBigPicture activity;

	BigPictureCloseListener(ShowListBigPicture showListBigPicture)
    {
        super();
		activity = showListBigPicture;
    }

	@Override
	public void onClick(View v)
    {
		activity.finish();
    }
}
