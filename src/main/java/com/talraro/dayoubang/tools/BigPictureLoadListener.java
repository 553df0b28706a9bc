/*
 * Image-load callback for ShowListBigPicture that draws a completed bitmap into the ZoomImageView
 * passed at construction; failed loads are ignored.
 */
package com.talraro.dayoubang.tools;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.abmine.control.ZoomImageView;
import com.api.bitmap.ImageLoader;
import com.api.bitmap.bitmap.BitmapDisplayOptions;
import com.api.bitmap.bitmap.callback.BitmapLoadCallback;
import com.api.bitmap.bitmap.callback.BitmapLoadFrom;

import java.io.File;

class BigPictureLoadListener extends BitmapLoadCallback
{

	final ShowListBigPicture activity;
	final ZoomImageView imageView;
	final ImageLoader loader;

  BigPictureLoadListener(ShowListBigPicture showListBigPicture,
			ImageLoader loader, ZoomImageView imageView)
	{
		super();
		this.activity = showListBigPicture;
		this.loader = loader;
		this.imageView = imageView;
	}

  @Override
  public void onLoadCompleted(View view, String imageUri, Bitmap loadedImage,
			BitmapDisplayOptions options,
			BitmapLoadFrom loadFrom)
  {
    // The bitmap is shown only when the loader also has a regular cached file for the URI; a
    // bitmap arriving while getCachedFile returns null is dropped.
    File file = this.loader.getCachedFile(imageUri);
    if (file != null && file.isFile())
    	this.imageView.setImageBitmap(loadedImage);
  }

	@Override
	public void onLoadFailed(View view, String imageUri, Drawable loadedDrawable)
	{
	}
}
