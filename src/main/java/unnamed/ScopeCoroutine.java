/*
 * Holds a coroutine's continuation and context, and records at most one cancellation cause.
 */
package unnamed;

public class ScopeCoroutine {
    public final CoroutineContinuation uCont;
    public final ExecutionContext coroutineContext;
    public Throwable cancelCause;

    public ScopeCoroutine(CoroutineContinuation uCont, ExecutionContext coroutineContext) {
        this.uCont = uCont;
        this.coroutineContext = coroutineContext;
    }

    public String nameString() {
        // Uses the runtime class, so subclasses report their own simple name.
        return getClass().getSimpleName();
    }

    // Only the first call cancels; later causes are dropped.
    public synchronized boolean cancelCoroutine(Throwable cause) {
        // A null cause leaves cancelCause null, so a later call can still cancel; synchronized
        // keeps the check and the set atomic.
        if (cancelCause != null) {
            return false;
        }
        cancelCause = cause;
        return true;
    }
}
