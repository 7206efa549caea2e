/*
 * Hands back a result as a plain Object through value().
 */
package result;

public interface PendingResult {
	Object value();
}
