/*
 * Marker type passed to BreadcrumbHandler.onRegisterFailed.
 */
package app.crash;

public interface BreadcrumbEvent {
}
