/*
 * Listener interface with no methods; AdEventListener extends it along with AdStateListener.
 */
package adscore;

public interface AdLifecycleListener {
}
