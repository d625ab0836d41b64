/*
 * An Executor that forwards every dispatch, yield and execute call to one shared
 * limited-parallelism view of SchedulerDispatcher, and refuses to be closed.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class IoDispatcher extends ExecutorDispatcher implements Executor {
    public static final IoDispatcher instance = new IoDispatcher();
    /**
     * Parallelism comes from a system property, defaulting to the larger of 64 and the processor
     * count: 8 processors give 64, 128 give 128.
     */
    public static final TaskDispatcher ioDispatcher = SchedulerDispatcher.INSTANCE.limitedParallelism(SharedUtils.systemProp("kotlinx.coroutines.io.parallelism", 64 >= ProcessorInfo.availableProcessors ? 64 : ProcessorInfo.availableProcessors, 12));

    @Override
    public final void close() {
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public final void execute(Runnable runnable) {
        // Plain Executor tasks carry the empty context.
        dispatch(EmptyExecutionContext.INSTANCE, runnable);
    }

    @Override
    public final void dispatch(ExecutionContext context, Runnable runnable) {
        ioDispatcher.dispatch(context, runnable);
    }

    @Override
    public final void dispatchYield(ExecutionContext context, Runnable runnable) {
        ioDispatcher.dispatchYield(context, runnable);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
