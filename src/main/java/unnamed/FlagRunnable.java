/*
 * A Runnable that raises an AtomicBoolean to true; running it again leaves it true, and other
 * threads see the write.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

// Sets the flag when run (kind 1 is the only kind).
public final class FlagRunnable implements Runnable {
    private final AtomicBoolean flag;

    public FlagRunnable(AtomicBoolean flag, int kind) {
        this.flag = flag;
    }

    @Override
    public void run() {
        flag.set(true);
    }
}
