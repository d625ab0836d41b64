/*
 * Every dispatcher reports the same ContinuationInterceptorKey, so any two dispatchers compete for
 * one key in a context; dispatchYield falls back to plain dispatch unless a subclass overrides it.
 */
package unnamed;

public abstract class TaskDispatcher implements ContextEntry {
    @Override
    public ContextKey getKey() {
        return ContinuationInterceptorKey.INSTANCE;
    }

    public abstract void dispatch(ExecutionContext context, Runnable task);

    public void dispatchYield(ExecutionContext context, Runnable task) {
        dispatch(context, task);
    }
}
