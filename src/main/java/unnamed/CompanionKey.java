/*
 * A context key holding an int kind; it inherits identity equals, so two instances never match
 * each other.
 */
package unnamed;

public final class CompanionKey implements ContextKey {
    public final int kind;

    public CompanionKey(int kind) {
        this.kind = kind;
    }
}
