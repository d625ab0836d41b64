/*
 * A two-argument callback; ExecutionContext.fold calls it with the running accumulator and each
 * entry.
 */
package unnamed;

public interface BinaryFunction {
    Object invoke(Object a, Object b);
}
