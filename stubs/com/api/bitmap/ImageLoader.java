// Stand-in for the com.api.bitmap image-loading facade (not served by any registry), built on
// universal-image-loader: only the members the app calls.
package com.api.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** Loads a url into an ImageView in the background, with memory and disk caches. */
public class ImageLoader {

	/** Told the loaded bitmap, or null when loading failed or was cancelled. */
	public interface LoadBitmapListener {
		void loadBitmap(Bitmap bitmap);
	}

	private final com.nostra13.universalimageloader.core.ImageLoader loader;

	public ImageLoader(Context context) {
		loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		synchronized (ImageLoader.class) {
			if (!loader.isInited()) {
				loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
			}
		}
	}

	public void display(ImageView view, String url) {
		loader.displayImage(url, view);
	}

	public void displayImage(ImageView view, String url) {
		display(view, url);
	}

	public void loadImage(ImageView view, String url) {
		display(view, url);
	}

	public void display(ImageView view, String url, final LoadBitmapListener listener) {
		loader.displayImage(url, view, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				listener.loadBitmap(loadedImage);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				listener.loadBitmap(null);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				listener.loadBitmap(null);
			}
		});
	}

	/** This loader shows no loading indicator of its own, so there is nothing to hide. */
	public void hideLoading() {
	}
}
