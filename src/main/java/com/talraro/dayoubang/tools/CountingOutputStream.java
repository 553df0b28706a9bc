/*
 * Output filter that passes every byte to the wrapped stream and, after each write returns,
 * reports the running total of bytes written to a ProgressListener.
 */
package com.talraro.dayoubang.tools;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream extends FilterOutputStream {

	private final ProgressListener	listener;
	private long					count;

	public CountingOutputStream(final OutputStream out, final ProgressListener listener) {
		super(out);
		this.listener = listener;
		this.count = 0;
	}

	@Override
	public void write(final int b) throws IOException {
		out.write(b);
		this.count++;
		this.listener.onProgress(this.count);
	}

	@Override
	public void write(final byte[] b, final int off, final int len) throws IOException {
		out.write(b, off, len);
		// Counts len once per call; for writes of 4096 then 100 bytes the listener gets 4096, then
		// 4196.
		this.count += len;
		this.listener.onProgress(this.count);
	}
}
