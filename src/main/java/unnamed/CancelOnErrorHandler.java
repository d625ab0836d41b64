/*
 * Reacts to an operation that finished with an error: a WorkerStoppedException also records its
 * stop reason on the worker and calls onStopped(), and every error then cancels the held future.
 */
package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.impl.WorkerStoppedException;

import java.util.concurrent.Future;

public final class CancelOnErrorHandler implements CompletionHandler {
    public final ListenableWorker worker;
    public final Future task;

    public CancelOnErrorHandler(ListenableWorker worker, Future task) {
        this.worker = worker;
        this.task = task;
    }

    @Override
    public final Object recover(Object value) {
        Throwable error = (Throwable) value;
        if (error instanceof WorkerStoppedException) {
            int code = ((WorkerStoppedException) error).reason;
            // Only the first error code replaces -256, so later errors neither overwrite it nor
            // call onStopped() again.
            if (worker.stopReason.compareAndSet(-256, code)) {
                worker.onStopped();
            }
        }
        // Passing false cancels the future without interrupting a thread that is already running
        // it.
        this.task.cancel(false);
        return UnitValue.INSTANCE;
    }
}
