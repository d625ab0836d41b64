/*
 * Receives one emitted value together with a continuation and returns an object.
 */
package unnamed;

public interface ValueCollector {
    Object emit(Object value, ContinuationHandle continuation);
}
