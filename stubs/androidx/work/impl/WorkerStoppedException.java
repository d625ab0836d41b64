package androidx.work.impl;

import java.util.concurrent.CancellationException;

// Stand-in for androidx.work, which is not available here: a worker was stopped for reason.
public final class WorkerStoppedException extends CancellationException {
    public final int reason;

    public WorkerStoppedException(int reason) {
        this.reason = reason;
    }
}
