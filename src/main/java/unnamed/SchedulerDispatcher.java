/*
 * A singleton dispatcher backed by one cached pool of daemon threads, which grows on demand and
 * does not keep the JVM alive. dispatch hands each task straight to the pool. limitedParallelism
 * returns views that share the same pool but cap how many of its threads run their tasks at once.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class SchedulerDispatcher extends TaskDispatcher {
    public static final SchedulerDispatcher INSTANCE = new SchedulerDispatcher();

    /**
     * Daemon threads let the process exit even while workers are idle or busy.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "SchedulerDispatcher-worker");
        thread.setDaemon(true);
        return thread;
    });

    private SchedulerDispatcher() {
    }

    @Override
    public void dispatch(ExecutionContext context, Runnable task) {
        pool.execute(task);
    }

    /**
     * n should be at least 1; with n at or below 0 no worker ever starts, so queued tasks never
     * run.
     */
    public TaskDispatcher limitedParallelism(int n) {
        return new Limited(n);
    }

    // Queues its tasks and drains them with at most `limit` workers on the pool.
    private final class Limited extends TaskDispatcher {
        private final int limit;
        private final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();
        private final AtomicInteger workers = new AtomicInteger();

        Limited(int limit) {
            this.limit = limit;
        }

        @Override
        public void dispatch(ExecutionContext context, Runnable task) {
            // The task is queued first, then a worker slot is claimed; a task that gets no slot is
            // run by a worker already draining. E.g. with limit 2 and three quick dispatches, two
            // drains start and the third task waits in the queue.
            queue.add(task);
            if (tryAddWorker()) {
                pool.execute(this::drain);
            }
        }

        private boolean tryAddWorker() {
            // Rereads the count after a lost compareAndSet and gives up only once the limit is
            // reached.
            for (int n = workers.get(); n < limit; n = workers.get()) {
                if (workers.compareAndSet(n, n + 1)) {
                    return true;
                }
            }
            return false;
        }

        private void drain() {
            while (true) {
                Runnable task = queue.poll();
                if (task == null) {
                    // The slot is released before the recheck, so a concurrent dispatch can claim
                    // it.
                    workers.decrementAndGet();
                    // A task queued while this worker was leaving may have found no free worker.
                    if (queue.isEmpty() || !tryAddWorker()) {
                        return;
                    }
                    continue;
                }
                try {
                    task.run();
                } catch (Throwable e) {
                    // A failing task is reported to the thread's handler, or its thread group when
                    // none is set, and the worker keeps draining.
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
    }
}
