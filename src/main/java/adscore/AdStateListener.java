/*
 * Listener interface with no methods; AdEventListener extends it along with AdLifecycleListener.
 */
package adscore;

public interface AdStateListener {
}
