package dev.fluttercommunity.workmanager;

// Stand-in for the Flutter workmanager plugin's worker: its state, whose stopSignal signals the stop.
public final class WorkerState {
    public final StopSignal stopSignal = new StopSignal();
}
