/*
 * Holds a ThreadLocal and the value meant for it, and reports a key made from the ThreadLocal
 * alone.
 */
package unnamed;

public final class ThreadLocalEntry implements ContextEntry {
    // Entries of the same ThreadLocal share a key.
    record Key(ThreadLocal threadLocal) implements ContextKey {
    }

    public final ThreadLocal threadLocal;
    public final Object value;

    public ThreadLocalEntry(ThreadLocal threadLocal, Object value) {
        this.threadLocal = threadLocal;
        this.value = value;
    }

    @Override
    public ContextKey getKey() {
        // A fresh Key is built on each call; record equality on the ThreadLocal is what lets
        // lookups match.
        return new Key(threadLocal);
    }
}
