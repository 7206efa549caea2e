/*
 * Holds one public, mutable EventSink that events are dispatched to.
 */
package adscore;

public class AdEventHub {
	public EventSink sink;
}
