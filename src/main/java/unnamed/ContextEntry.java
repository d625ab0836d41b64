/*
 * A single entry doubles as a one-element context: fold applies operation once, and get and
 * minusKey match only when getKey() equals the key asked for.
 */
package unnamed;

// A context holding only itself.
public interface ContextEntry extends ExecutionContext {
    ContextKey getKey();

    @Override
    default Object fold(Object initial, BinaryFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    default ExecutionContext plus(ExecutionContext context) {
        return ContextSupport.plusContext(this, context);
    }

    @Override
    default ContextEntry get(ContextKey key) {
        return ContextSupport.getEntry(this, key);
    }

    @Override
    default ExecutionContext minusKey(ContextKey key) {
        return ContextSupport.minusEntryKey(this, key);
    }
}
