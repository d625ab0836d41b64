/*
 * A singleton context key; because equals is by identity, only INSTANCE itself matches in lookups.
 */
package unnamed;

public final class ContinuationInterceptorKey implements ContextKey {
    public static final ContinuationInterceptorKey INSTANCE = new ContinuationInterceptorKey();

    private ContinuationInterceptorKey() {
    }
}
