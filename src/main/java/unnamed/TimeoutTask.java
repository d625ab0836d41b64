/*
 * Scoped coroutine that, when run as a Runnable, cancels itself with a CoroutineTimeoutException
 * whose message includes timeMillis; nameString also appends the timeout to the inherited name.
 */
package unnamed;

public final class TimeoutTask extends ScopeCoroutine implements Runnable {
    public final long timeMillis;

    public TimeoutTask(long timeMillis, CoroutineContinuation coroutine) {
        super(coroutine, coroutine.context);
        this.timeMillis = timeMillis;
    }

    @Override
    public final String nameString() {
        return super.nameString() + "(timeMillis=" + timeMillis + ')';
    }

    @Override
    public final void run() {
        DelaySupport.delayFor(this.coroutineContext);
        String format = "Timed out waiting for " + timeMillis + "";
        cancelCoroutine(new CoroutineTimeoutException(format, this));
    }
}
