/*
 * Reports an input's current read position and total length, both as long.
 */
package adscore;

public interface StreamInput {
	long getPosition();

	long getLength();
}
