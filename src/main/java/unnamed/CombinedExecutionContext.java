/*
 * An immutable node of a linked context: element is the newest entry and left holds the older
 * ones, so get sees element first and fold reaches it last.
 */
package unnamed;

// A context of `left` with `element` added on top.
public final class CombinedExecutionContext implements ExecutionContext {
    public final ContextEntry element;
    public final ExecutionContext left;

    public CombinedExecutionContext(ContextEntry element, ExecutionContext left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public Object fold(Object initial, BinaryFunction operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public ExecutionContext plus(ExecutionContext context) {
        return ContextSupport.plusContext(this, context);
    }

    @Override
    public ContextEntry get(ContextKey key) {
        ContextEntry found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public ExecutionContext minusKey(ContextKey key) {
        // Only this element is removed; left is returned unchanged.
        if (element.get(key) != null) {
            return left;
        }
        ExecutionContext newLeft = left.minusKey(key);
        // The key is absent below, so this node is reused instead of copied.
        if (newLeft == left) {
            return this;
        }
        // E.g. left=A and element=B, removing A's key: left becomes empty, so B alone is returned
        // instead of a node over an empty context.
        return newLeft == EmptyExecutionContext.INSTANCE ? element : new CombinedExecutionContext(element, newLeft);
    }
}
