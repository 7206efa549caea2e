/*
 * Interface with no methods, used only as a type.
 */
package adscore;

public interface RequestRunner {
}
