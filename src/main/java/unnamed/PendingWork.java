/*
 * An immutable wrapper pairing work in progress with its ObservableFuture.
 */
package unnamed;

// Work under way; future completes with its outcome.
public final class PendingWork {
    public final ObservableFuture future;

    public PendingWork(ObservableFuture future) {
        this.future = future;
    }
}
