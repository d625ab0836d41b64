/*
 * Fold state over a context's thread-local entries: values and entries are parallel arrays of
 * length n, and count tracks how many slots are filled.
 */
package unnamed;

public final class ThreadStateAccumulator {
    public final ExecutionContext context;
    public final Object[] values;
    public int count;
    public final ThreadLocalEntry[] entries;

    public ThreadStateAccumulator(ExecutionContext context, int n) {
        this.context = context;
        this.values = new Object[n];
        this.entries = new ThreadLocalEntry[n];
    }
}
