/*
 * A one-method task that runs against the given continuation handle and returns an object.
 */
package unnamed;

public interface SuspendingTask {
    Object execute(ContinuationHandle continuation);
}
