/*
 * Reads the padding rectangle from a serialized nine-patch chunk, such as the one
 * Bitmap.getNinePatchChunk returns, in native byte order.
 */
package com.dorrafen.micropay.payplugin.res;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

final class NinePatchChunk {

	/**
	 * A zero first byte returns null. The next three bytes size the x-div, y-div and colour
	 * arrays. Two skipped ints follow, then padding in left, right, top, bottom order, one more
	 * skipped int, and finally the arrays.
	 */
	public static NinePatchChunk parse(byte[] data) {
		ByteBuffer buffer = ByteBuffer.wrap(data)
				.order(ByteOrder.nativeOrder());
		if (buffer.get() == 0) {
			//パース失敗
			return null;
		}

		NinePatchChunk chunk = new NinePatchChunk();
		chunk.xDivs = new int[buffer.get()];
		chunk.yDivs = new int[buffer.get()];
		chunk.colors = new int[buffer.get()];

		checkChunkSize(chunk.xDivs.length);
		checkChunkSize(chunk.yDivs.length);

		buffer.getInt();
		buffer.getInt();
		chunk.padding.left = buffer.getInt();
		chunk.padding.right = buffer.getInt();
		chunk.padding.top = buffer.getInt();
		chunk.padding.bottom = buffer.getInt();
		buffer.getInt();

		readInts(chunk.xDivs, buffer);
		readInts(chunk.yDivs, buffer);
		readInts(chunk.colors, buffer);

		return chunk;
	}

	/**
	 * A div count must be nonzero and even: 4 passes, while 0 or 3 throws.
	 */
	private static void checkChunkSize(int divs) {
		if (divs == 0 || (divs & 0x01) != 0) {
			throw new RuntimeException("invalid nine-patch: " + divs);
		}
	}

	private static void readInts(int[] dest, ByteBuffer buffer) {
		for (int i = 0, len = dest.length; i < len; i++) {
			dest[i] = buffer.getInt();
		}
	}

	public final Rect padding = new Rect();

	private int[] xDivs;

	private int[] yDivs;

	private int[] colors;
}
