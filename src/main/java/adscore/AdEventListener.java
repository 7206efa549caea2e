/*
 * Joins the state and lifecycle listener interfaces into one type without adding methods.
 */
package adscore;

public interface AdEventListener extends AdStateListener, AdLifecycleListener {
}
