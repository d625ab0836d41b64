/*
 * An ObservableFuture subtype, so listeners and completion work as there; cancellationFuture is
 * fixed at construction.
 */
package unnamed;

// A request whose completion is its reply; once cancellationFuture (may be null) is done the
// request is no longer wanted.
public final class MessageRequest extends ObservableFuture {
    public final ObservableFuture cancellationFuture;

    public MessageRequest(ObservableFuture cancellationFuture) {
        this.cancellationFuture = cancellationFuture;
    }
}
