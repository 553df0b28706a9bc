/*
 * Implements dw for ShowListBigPicture: a(int) passes the activity and the position to
 * ShowListBigPicture.access$000, while the other two callbacks do nothing.
 */
package com.talraro.dayoubang.tools;

import android.support.v4.view.dw;

class BigPicturePageListener implements dw
{

	final ShowListBigPicture activity;

    BigPicturePageListener(ShowListBigPicture showListBigPicture)
    {
        super();
		activity = showListBigPicture;
    }

	@Override
	public void a(int position)
    {
		ShowListBigPicture.access$000(activity, position);
    }

	@Override
	public void a(int position, float offset, int offsetPixels)
    {
    }

	@Override
	public void b(int state)
    {
    }
}
