// Stand-in for the com.abmine in-house utility kit (not served by any registry): only the members the app calls.
package com.abmine.util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtil {

	public static byte[] readBytes(String path) throws IOException {
		FileInputStream in = new FileInputStream(path);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
		} finally {
			in.close();
		}
		return out.toByteArray();
	}
}
