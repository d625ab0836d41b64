/*
 * An empty marker type; ContinuationBase and CoroutineContinuation implement it.
 */
package unnamed;

public interface ContinuationHandle {
}
