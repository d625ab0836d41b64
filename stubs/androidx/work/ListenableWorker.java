package androidx.work;

import java.util.concurrent.atomic.AtomicInteger;

// Stand-in for androidx.work, which is not available here: a worker, handed in. stopReason is
// -256 until the worker is stopped, and onStopped() is called once when it stops.
public abstract class ListenableWorker {
    public final AtomicInteger stopReason = new AtomicInteger(-256);

    /**
     * Abstract here, so every subclass must define it; androidx.work's ListenableWorker gives it
     * an empty default body.
     */
    public abstract void onStopped();
}
