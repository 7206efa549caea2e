/*
 * Callback that is told, along with the event involved, when a registration fails.
 */
package app.crash;

public interface BreadcrumbHandler {
	void onRegisterFailed(BreadcrumbEvent event);
}
