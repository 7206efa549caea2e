/*
 * Declares no methods; implementing it only gives a class this type.
 */
package support;

public interface ServiceEventReceiver {
}
