package dev.fluttercommunity.workmanager;

import java.util.concurrent.Executor;
import unnamed.ObservableFuture;

// Stand-in for the Flutter workmanager plugin's worker: done once the worker is stopped; a registers
// a listener run on the executor at the stop.
public final class StopSignal extends ObservableFuture {
    public void a(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }

    public void stop() {
        complete(null);
    }
}
