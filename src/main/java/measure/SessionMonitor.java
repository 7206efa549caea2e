/*
 * Pairs a Handler with an untyped host and lets callers assert, through checkThread, that they run
 * on the handler's Looper thread.
 */
package measure;

import android.os.Handler;
import android.os.Looper;

public class SessionMonitor {
	public final Handler handler;
	public final Object host;

	public SessionMonitor(Handler handler, Object host) {
		this.handler = handler;
		this.host = host;
	}

	/** Throws unless called on the handler's thread. */
	public void checkThread() {
		// A thread without a Looper gets null here, which never equals the handler's Looper, so it
		// throws.
		if (Looper.myLooper() != handler.getLooper()) {
			throw new IllegalStateException("Not on the monitor thread");
		}
	}
}
