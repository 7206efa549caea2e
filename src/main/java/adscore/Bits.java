/*
 * Static byte helpers; peekInt masks each byte with 0xFF so none sign-extends before it is
 * shifted.
 */
package adscore;

public final class Bits {
	/** Big-endian 32-bit value at offset. */
	public static int peekInt(byte[] data, int offset) {
		return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 | (data[offset + 2] & 0xFF) << 8 | (data[offset + 3] & 0xFF);
	}
}
