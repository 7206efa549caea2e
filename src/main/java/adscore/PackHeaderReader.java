package adscore;

public final class PackHeaderReader {
	/**
	 * Reads the 33-bit SCR base (90 kHz) of the MPEG-2 pack header that starts at the position,
	 * right after the pack start code, without moving the position. Returns
	 * -9223372036854775807L when the bytes are missing or are not an MPEG-2 header.
	 */
	public static long readScrValue(PacketBuffer packet) {
		if (packet.bytesLeft() < 6) {
			return -9223372036854775807L;
		}
		byte[] d = packet.data;
		int p = packet.getPosition();
		long b0 = d[p] & 0xFF, b1 = d[p + 1] & 0xFF, b2 = d[p + 2] & 0xFF, b3 = d[p + 3] & 0xFF, b4 = d[p + 4] & 0xFF;
		// '01' prefix, then the marker bits after each SCR part and after the extension.
		if ((b0 & 0xC0) != 0x40 || (b0 & 4) == 0 || (b2 & 4) == 0 || (b4 & 4) == 0 || (d[p + 5] & 1) == 0) {
			return -9223372036854775807L;
		}
		return (b0 >> 3 & 7) << 30 | (b0 & 3) << 28 | b1 << 20 | (b2 >> 3 & 0x1F) << 15 | (b2 & 3) << 13 | b3 << 5 | b4 >> 3 & 0x1F;
	}
}
