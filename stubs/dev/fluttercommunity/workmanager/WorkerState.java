package dev.fluttercommunity.workmanager;

// Stand-in for the Flutter workmanager plugin's worker: its state, whose k signals the stop.
public final class WorkerState {
    public final StopSignal k = new StopSignal();
}
