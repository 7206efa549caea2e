/*
 * Holds one untyped, mutable reference to an adapter object and nothing else.
 */
package adscore;

public class AdapterWrapper {
	public Object adapter;
}
