/*
 * Marker interface that declares no methods.
 */
package adscore;

public interface FutureListener {
}
