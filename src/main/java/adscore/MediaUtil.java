/*
 * Holds one shared zero-length byte array for places that need an empty buffer.
 */
package adscore;

public final class MediaUtil {
	public static final byte[] EMPTY_BYTES = new byte[0];
}
