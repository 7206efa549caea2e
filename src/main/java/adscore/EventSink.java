/*
 * Callback taking one i0_2 event per dispatch call; AdEventHub holds one.
 */
package adscore;

import com.google.android.gms.internal.ads.i0_2;

public interface EventSink {
	void dispatch(i0_2 event);
}
