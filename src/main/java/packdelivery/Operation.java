/*
 * One unit of work; SessionStateTracker.runLocked calls execute and returns its result.
 */
package packdelivery;

public interface Operation {
	Object execute();
}
