/*
 * Adds a fixed argument count to ContinuationBase, and leaves to subclasses the building of a
 * fresh continuation for a given completion and value.
 */
package unnamed;

public abstract class SuspendLambdaBase extends ContinuationBase {
    public final int arity;

    public SuspendLambdaBase(int arity, ContinuationHandle completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract ContinuationHandle create(ContinuationHandle completion, Object value);
}
