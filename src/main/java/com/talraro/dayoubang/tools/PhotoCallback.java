/*
 * Receives the cropped photo both as a Bitmap and as its saved file's bytes.
 */
package com.talraro.dayoubang.tools;

import android.graphics.Bitmap;

public interface PhotoCallback {
	void onPhotoReady(Bitmap bitmap, byte[] photoBytes);

}
