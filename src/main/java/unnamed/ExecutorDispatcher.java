/*
 * A TaskDispatcher that subclasses must also be able to close.
 */
package unnamed;

public abstract class ExecutorDispatcher extends TaskDispatcher {
    public abstract void close();
}
