/*
 * Receives results as an int code paired with an untyped value.
 */
package adscore;

public interface ResultSink {
	void deliver(int code, Object value);
}
