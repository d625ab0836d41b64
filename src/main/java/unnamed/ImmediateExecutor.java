/*
 * Executes synchronously, so exceptions from the task propagate straight to the caller of execute.
 */
package unnamed;

import java.util.concurrent.Executor;

// Runs each task on the calling thread.
public enum ImmediateExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
