// Stand-in for com.api.bitmap.BitmapLoader (not served by any registry): the same loading as
// ImageLoader under the other name the app uses.
package com.api.bitmap;

import android.content.Context;
import android.widget.ImageView;

public class BitmapLoader {

	private final ImageLoader loader;

	public BitmapLoader(Context context) {
		loader = new ImageLoader(context);
	}

	public void display(ImageView view, String url) {
		loader.display(view, url);
	}
}
