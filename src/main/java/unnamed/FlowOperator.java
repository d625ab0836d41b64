/*
 * A single-method contract that feeds values to a ValueCollector, given a continuation handle.
 */
package unnamed;

public interface FlowOperator {
    Object collect(ValueCollector collector, ContinuationHandle continuation);
}
