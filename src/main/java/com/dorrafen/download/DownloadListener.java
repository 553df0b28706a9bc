package com.dorrafen.download;

/**
 * Receives the data of a finished download on the main thread; data is null on failure.
 */
public interface DownloadListener {
	void onDataLoaded(DownloadTask task, Object data);
}
