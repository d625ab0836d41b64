/*
 * The empty context: it is the identity for plus and has no entries to fold, get or remove.
 */
package unnamed;

public final class EmptyExecutionContext implements ExecutionContext {
    /**
     * Other code tests for emptiness by identity against INSTANCE, so the private constructor
     * keeps it the only instance.
     */
    public static final EmptyExecutionContext INSTANCE = new EmptyExecutionContext();

    private EmptyExecutionContext() {
    }

    @Override
    public Object fold(Object initial, BinaryFunction operation) {
        return initial;
    }

    @Override
    public ExecutionContext plus(ExecutionContext context) {
        return context;
    }

    @Override
    public ContextEntry get(ContextKey key) {
        return null;
    }

    @Override
    public ExecutionContext minusKey(ContextKey key) {
        return this;
    }
}
