/*
 * Null-safe equality and hashing: two nulls are equal, and a null hashes to 0.
 */
package unnamed;

public final class ObjectChecks {
    private ObjectChecks() {}

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static int hashOf(Object value) {
        return value == null ? 0 : value.hashCode();
    }
}
