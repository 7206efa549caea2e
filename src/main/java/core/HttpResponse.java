/*
 * Immutable holder for a status code, the body text and an int kind.
 */
package core;

public class HttpResponse {
	public final int code;
	public final String body;
	public final int kind;

	public HttpResponse(int code, String body, int kind) {
		this.code = code;
		this.body = body;
		this.kind = kind;
	}
}
