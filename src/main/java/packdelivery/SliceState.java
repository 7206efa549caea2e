/*
 * Describes one slice of a pack in final fields: its id, the SHA-256 hash and size of its
 * uncompressed data, its chunk list, and integer codes for its compression and patch format.
 */
package packdelivery;

import java.util.List;

public class SliceState {
	public final String id;
	public final String uncompressedHashSha256;
	public final long uncompressedSize;
	public final List<ChunkState> chunks;
	public final int compressionFormat;
	public final int patchFormat;

	public SliceState(String id, String uncompressedHashSha256, long uncompressedSize, List<ChunkState> chunks, int compressionFormat, int patchFormat) {
		this.id = id;
		this.uncompressedHashSha256 = uncompressedHashSha256;
		this.uncompressedSize = uncompressedSize;
		this.chunks = chunks;
		this.compressionFormat = compressionFormat;
		this.patchFormat = patchFormat;
	}
}
