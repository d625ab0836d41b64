package dev.fluttercommunity.workmanager;

import unnamed.WorkerExecutor;

// Stand-in for the Flutter workmanager plugin's worker (BackgroundWorker), which can't be had here:
// it runs its tasks on backgroundExecutor, workerState.stopSignal takes the listeners of its stop,
// and finish ends it with a result, kept in result.
public class BackgroundWorker {
    public final WorkerExecutor backgroundExecutor = new WorkerExecutor();
    public final WorkerState workerState = new WorkerState();
    public Object result;

    public void finish(Object result) {
        this.result = result;
    }
}
