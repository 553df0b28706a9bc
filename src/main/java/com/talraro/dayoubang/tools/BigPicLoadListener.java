/*
 * Image-load callback for Show_bigPic: when a load completes it puts the bitmap into the
 * activity's imageView, but only if the loader also holds a cached file for that URI; failed loads
 * change nothing on screen.
 */
package com.talraro.dayoubang.tools;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.api.bitmap.ImageLoader;
import com.api.bitmap.bitmap.BitmapDisplayOptions;
import com.api.bitmap.bitmap.callback.BitmapLoadCallback;
import com.api.bitmap.bitmap.callback.BitmapLoadFrom;

import java.io.File;

class BigPicLoadListener extends BitmapLoadCallback
{

	final Show_bigPic activity;
	final ImageLoader loader;

	BigPicLoadListener(Show_bigPic bigPic, final ImageLoader loader)
    {
        super();
		activity = bigPic;
        this.loader = loader;
    }

    @Override
    public void onLoadCompleted(View view, String imageUri, Bitmap loadedImage,
			BitmapDisplayOptions options,
			BitmapLoadFrom loadFrom)
    {
		// A null cached file, or one that is not a regular file, leaves the view as it was even
		// though a bitmap arrived.
		File file = loader.getCachedFile(imageUri);
		if (file != null && file.isFile()) {
			activity.imageView.setImageBitmap(loadedImage);
		}
    }

	@Override
	public void onLoadFailed(View view, String imageUri, Drawable loadedDrawable)
	{
	}
}
