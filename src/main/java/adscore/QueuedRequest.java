/*
 * Class with no fields or methods, used only as a type.
 */
package adscore;

public class QueuedRequest {
}
