package com.talraro.dayoubang.tools;

/**
 * Receives the outcome of an UploadTask: first the success, then the server's reply text.
 */
public interface UploadListener {

	void onUploadSuccess();

	void onFilesLoaded(String result);
}
