/*
 * Static helpers behind the default context behaviour of single entries and nodes, plus unwrapping
 * of FailureBox results.
 */
package unnamed;

public final class ContextSupport {
    private ContextSupport() {
    }

    public static ExecutionContext plusContext(ExecutionContext self, ExecutionContext context) {
        // Adding the empty context returns self unchanged; otherwise each entry of context, oldest
        // first, is folded onto self through a FoldOperation.
        return context == EmptyExecutionContext.INSTANCE ? self : (ExecutionContext) context.fold(self, new FoldOperation(1));
    }

    public static ContextEntry getEntry(ContextEntry entry, ContextKey key) {
        return entry.getKey().equals(key) ? entry : null;
    }

    public static ExecutionContext minusEntryKey(ContextEntry entry, ContextKey key) {
        return entry.getKey().equals(key) ? EmptyExecutionContext.INSTANCE : entry;
    }

    public static void throwOnFailure(Object result) throws Throwable {
        // Any other result, null included, returns normally.
        if (result instanceof FailureBox) {
            throw ((FailureBox) result).exception;
        }
    }
}
