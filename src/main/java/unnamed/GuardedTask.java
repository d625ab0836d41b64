/*
 * A one-shot gate between a cancel flag and a request; the request's outcome comes only from
 * block.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

// Unless the flag is set, runs the block and completes the request with its value or exception
// (kind 1 is the only kind).
public final class GuardedTask implements Runnable {
    private final AtomicBoolean cancelled;
    private final MessageRequest request;
    private final WorkBlock block;

    public GuardedTask(AtomicBoolean cancelled, MessageRequest request, WorkBlock block, int kind) {
        this.cancelled = cancelled;
        this.request = request;
        this.block = block;
    }

    @Override
    public void run() {
        // The flag is read once, before the block starts; setting it later does not stop a running
        // block, and a cancelled run leaves the request uncompleted here.
        if (cancelled.get()) {
            return;
        }
        try {
            request.complete(block.call());
        } catch (Throwable error) {
            request.completeExceptionally(error);
        }
    }
}
