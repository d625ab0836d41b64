/*
 * An abstract callback tied to one BackgroundWorker, fixed at construction; subclasses decide what
 * deliver does with the result.
 */
package unnamed;

import dev.fluttercommunity.workmanager.BackgroundWorker;

// Handed in: takes the result of a channel call made for worker.
public abstract class ResultCallback {
    public final BackgroundWorker worker;

    protected ResultCallback(BackgroundWorker worker) {
        this.worker = worker;
    }

    public abstract void deliver(Object result);
}
