package dev.fluttercommunity.workmanager;

import unnamed.ObservableFuture;

// Stand-in for the Flutter workmanager plugin's worker: done once the worker is stopped, which runs
// the listeners added to it.
public final class StopSignal extends ObservableFuture {
    public void stop() {
        complete(null);
    }
}
