/*
 * An immutable keyed set of entries that can be folded, combined with plus, looked up and reduced
 * by key.
 */
package unnamed;

public interface ExecutionContext {
    Object fold(Object initial, BinaryFunction operation);

    ExecutionContext plus(ExecutionContext context);

    ContextEntry get(ContextKey key);

    ExecutionContext minusKey(ContextKey key);
}
