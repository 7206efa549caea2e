/*
 * Single-method action with no arguments and no result, so a lambda fits.
 */
package adscore;

public interface Performable {
	void perform();
}
