/*
 * Multipart body whose writeTo wraps the target stream in a CountingOutputStream, so the listener
 * hears the running byte total; each write starts again from zero.
 */
package com.talraro.dayoubang.tools;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.mime.MultipartEntity;

public class ProgressEntity extends MultipartEntity {

	private final ProgressListener	listener;

	public ProgressEntity(final ProgressListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void writeTo(final OutputStream outstream) throws IOException {
		super.writeTo(new CountingOutputStream(outstream, this.listener));
	}
}
