/*
 * Picks the dispatcher for a context: the entry under ContinuationInterceptorKey, or else the
 * shared SchedulerDispatcher.
 */
package unnamed;

public final class DelaySupport {
    private DelaySupport() {
    }

    public static TaskDispatcher delayFor(ExecutionContext context) {
        // An entry under that key that is not a TaskDispatcher makes this cast throw.
        TaskDispatcher dispatcher = (TaskDispatcher) context.get(ContinuationInterceptorKey.INSTANCE);
        return dispatcher != null ? dispatcher : SchedulerDispatcher.INSTANCE;
    }
}
