/*
 * Accepts a value with its continuation, in the opposite argument order to ValueCollector.emit.
 */
package unnamed;

public interface ValueSink {
    Object send(ContinuationHandle continuation, Object value);
}
