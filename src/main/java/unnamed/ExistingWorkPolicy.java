/*
 * Four policy constants, each carrying an int value from 0 to 3 in declaration order.
 */
package unnamed;

public enum ExistingWorkPolicy {
    APPEND(0),

    KEEP(1),

    REPLACE(2),

    UPDATE(3);

    public final int value;
    public static final CompanionKey valueLookup = new CompanionKey(23);

    ExistingWorkPolicy(int i) {
        this.value = i;
    }
}
