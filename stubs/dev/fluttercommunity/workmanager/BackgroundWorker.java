package dev.fluttercommunity.workmanager;

import unnamed.WorkerExecutor;

// Stand-in for the Flutter workmanager plugin's worker (BackgroundWorker), which can't be had here:
// k is its background executor, i.k takes the listeners of its stop, and e finishes it with a
// result, kept in result.
public class BackgroundWorker {
    public final WorkerExecutor k = new WorkerExecutor();
    public final WorkerState i = new WorkerState();
    public Object result;

    public void e(Object result) {
        this.result = result;
    }
}
