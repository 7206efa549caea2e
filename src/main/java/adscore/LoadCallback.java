/*
 * Marker interface that declares no methods to implement.
 */
package adscore;

public interface LoadCallback {
}
