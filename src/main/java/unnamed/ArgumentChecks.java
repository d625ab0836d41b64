/*
 * Argument rejection: reject always throws IllegalArgumentException and never returns normally.
 */
package unnamed;

public final class ArgumentChecks {
    private ArgumentChecks() {}

    // Rejects an argument: throws with the readable message that the handlers reply with.
    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }
}
