/*
 * Marker interface with no members; ComponentProvider returns it and ComposedAdComponent
 * implements it.
 */
package adscore;

public interface AdComponent {
}
