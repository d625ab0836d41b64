package unnamed;

// Handed in: a task that can be cancelled.
public interface j50 {
    void cancel(boolean mayInterruptIfRunning);
}
