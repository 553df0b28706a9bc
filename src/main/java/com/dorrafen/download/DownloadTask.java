package com.dorrafen.download;

/**
 * A download started by run(), which returns at once.
 */
public abstract class DownloadTask implements Runnable {

	public abstract String getUrl();
}
