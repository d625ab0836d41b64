/*
 * A single-entry execution context that wraps a ContextValue under one shared static key. Folding
 * applies the operation once to this entry, while combining, lookup and key removal are delegated
 * to ContextSupport.
 */
package unnamed;

public final class ContextElement implements ContextEntry {
    public static final CompanionKey key = new CompanionKey(5);
    public final ContextValue value;

    public ContextElement(ContextValue value) {
        // Fails fast with NullPointerException when value is null.
        value.getClass();
        this.value = value;
    }

    @Override
    public final ContextKey getKey() {
        return key;
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return ContextSupport.plusContext(this, context);
    }

    @Override
    public final ContextEntry get(ContextKey contextKey) {
        return ContextSupport.getEntry(this, contextKey);
    }

    @Override
    public final ExecutionContext minusKey(ContextKey contextKey) {
        return ContextSupport.minusEntryKey(this, contextKey);
    }
}
