/*
 * A timeout as a cancellation: as a CancellationException it is caught wherever cancellation is;
 * the task reference is transient, so serialization drops it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CoroutineTimeoutException extends CancellationException {
    public final transient TimeoutTask coroutine;

    public CoroutineTimeoutException(String message, TimeoutTask coroutine) {
        super(message);
        this.coroutine = coroutine;
    }
}
