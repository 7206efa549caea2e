/*
 * Binds a tracker, a session id and a kind at construction; execute touches the tracker's map only
 * when kind is 0, does nothing for any other kind, and always returns null.
 */
package packdelivery;

/** Kind 0 drops the session from the tracker. */
public class SessionCleanup implements Operation {
	private final SessionStateTracker tracker;
	private final int sessionId;
	private final int kind;

	public SessionCleanup(SessionStateTracker tracker, int sessionId, int kind) {
		this.tracker = tracker;
		this.sessionId = sessionId;
		this.kind = kind;
	}

	@Override
	public Object execute() {
		if (kind == 0) {
			tracker.sessions.remove(sessionId);
		}
		return null;
	}
}
