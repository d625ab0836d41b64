/*
 * Delegates execute to one ExecutorService created per instance, whose thread factory names its
 * single thread worker; because that thread is a daemon, it does not keep the JVM from exiting.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// A worker's background executor: runs its tasks one after another on a daemon thread.
public final class WorkerExecutor implements Executor {
    private final ExecutorService thread = Executors.newSingleThreadExecutor(task -> {
        Thread t = new Thread(task, "worker");
        t.setDaemon(true);
        return t;
    });

    @Override
    public void execute(Runnable task) {
        thread.execute(task);
    }
}
