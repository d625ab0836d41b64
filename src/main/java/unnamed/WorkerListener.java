/*
 * Bridges a worker's pending work to a MessageRequest. Both triggers run this same instance, and
 * the single run that acts decides by whether the future is done at that moment.
 */
package unnamed;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import java.util.concurrent.atomic.AtomicBoolean;

// Registered both on the pending work's future and on the worker's stop; acts once, on whichever
// comes first: a done pending work hands its outcome to the request, else the stop cancels it
// (kind 0 is the only kind).
public final class WorkerListener implements Runnable {
    private final PendingWork pendingWork;
    private final AtomicBoolean acted;
    private final MessageRequest request;

    public WorkerListener(PendingWork pendingWork, BackgroundWorker worker, AtomicBoolean acted,
            MessageRequest request, int kind) {
        this.pendingWork = pendingWork;
        this.acted = acted;
        this.request = request;
    }

    @Override
    public void run() {
        // compareAndSet lets exactly one run through; the other trigger's later run returns here
        // with no effect.
        if (!acted.compareAndSet(false, true)) {
            return;
        }
        // Not done yet means the stop came first; cancel(false) does not ask for interruption.
        if (!pendingWork.future.isDone()) {
            request.cancel(false);
            return;
        }
        // A null error means success, so the request completes with the value; otherwise it fails
        // with that error.
        pendingWork.future.whenComplete((value, error) -> {
            if (error == null) {
                request.complete(value);
            } else {
                request.completeExceptionally(error);
            }
        });
    }
}
