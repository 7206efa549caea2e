package adscore;

public interface PeekableInput extends StreamInput {
	/** Copies length bytes from the current position into target without moving the position. */
	boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
