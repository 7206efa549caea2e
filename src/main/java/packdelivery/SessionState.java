/*
 * Ties a session id and an app version code to the PackState it concerns; all three fields are
 * final.
 */
package packdelivery;

public class SessionState {
	public final int sessionId;
	public final int appVersionCode;
	public final PackState pack;

	public SessionState(int sessionId, int appVersionCode, PackState pack) {
		this.sessionId = sessionId;
		this.appVersionCode = appVersionCode;
		this.pack = pack;
	}
}
