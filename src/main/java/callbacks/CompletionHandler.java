/*
 * Two-way callback: onSuccess receives an untyped result and onFailure receives the Throwable.
 */
package callbacks;

public interface CompletionHandler {
	void onSuccess(Object result);

	void onFailure(Throwable error);
}
