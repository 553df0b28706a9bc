// Stand-in for the com.abmine in-house utility kit (not served by any registry): only the members the app calls.
package com.abmine.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

	/** Saves bitmap as a JPEG file name in dir (made when missing) and returns the file. */
	public static File saveBitmap(Bitmap bitmap, String dir, String name) throws IOException {
		File folder = new File(dir);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		File file = new File(folder, name);
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
		} finally {
			out.close();
		}
		return file;
	}
}
