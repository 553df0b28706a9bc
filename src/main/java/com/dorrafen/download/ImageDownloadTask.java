package com.dorrafen.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches an image's bytes on a background thread and hands them (or null) to the listener on the
 * main thread, with the ImageView they are meant for.
 */
public class ImageDownloadTask extends DownloadTask {

	public final ImageView imageView;
	private final DownloadListener listener;
	private final String url;

	public ImageDownloadTask(DownloadListener listener, Context context, String url, ImageView imageView) {
		this.listener = listener;
		this.url = url;
		this.imageView = imageView;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public void run() {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				byte[] data = null;
				try {
					InputStream in = new URL(url).openStream();
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					for (int n; (n = in.read(buf)) > 0;) {
						bytes.write(buf, 0, n);
					}
					in.close();
					data = bytes.toByteArray();
				} catch (Exception e) {
					e.printStackTrace();
				}
				final byte[] result = data;
				main.post(new Runnable() {
					@Override
					public void run() {
						listener.onDataLoaded(ImageDownloadTask.this, result);
					}
				});
			}
		}.start();
	}
}
