/*
 * A continuation that just carries the execution context it was built with.
 */
package unnamed;

public class CoroutineContinuation implements ContinuationHandle {
    public final ExecutionContext context;

    public CoroutineContinuation(ExecutionContext context) {
        this.context = context;
    }
}
