/*
 * Holds one mutable transferred flag, which is set at construction and can be changed afterwards.
 */
package packdelivery;

public class ChunkState {
	public boolean transferred;

	public ChunkState(boolean transferred) {
		this.transferred = transferred;
	}
}
