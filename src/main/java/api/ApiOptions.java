/*
 * Marker interface that adds no members of its own to the interface it extends.
 */
package api;

public interface ApiOptions extends com.google.android.gms.common.api.a_2.f_2 {
}
