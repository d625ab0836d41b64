/*
 * A CompletableFuture that lets callers add plain Runnable completion listeners.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

// A settable future whose listeners run on the given executor once it is done.
public class ObservableFuture extends CompletableFuture<Object> {
    public void addListener(Runnable listener, Executor executor) {
        // Runs on success and failure alike, and at once if the future is already done; the
        // outcome is not passed in, and the returned stage is discarded.
        whenCompleteAsync((value, error) -> listener.run(), executor);
    }
}
