/*
 * Single-method supplier of AdComponent values, so a lambda can implement it.
 */
package adscore;

public interface ComponentProvider {
	AdComponent provide();
}
