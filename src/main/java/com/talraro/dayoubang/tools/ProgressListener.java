/*
 * Receives a running byte total, as CountingOutputStream reports after each write.
 */
package com.talraro.dayoubang.tools;

public interface ProgressListener {

	void onProgress(long progress);
}
