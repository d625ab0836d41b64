/*
 * Reads integer system properties with a lower bound, and compares values while tolerating nulls.
 */
package unnamed;

public final class SharedUtils {
    private SharedUtils() {
    }

    public static int systemProp(String name, int defaultValue, int min) {
        String text = System.getProperty(name);
        // The default is returned without being checked against min.
        if (text == null) {
            return defaultValue;
        }
        // Surrounding spaces are trimmed; non-numeric text throws NumberFormatException.
        int value = Integer.parseInt(text.trim());
        // E.g. min 1 and a property of 0 throws IllegalStateException.
        if (value < min) {
            throw new IllegalStateException("System property '" + name + "' should be at least " + min + ", but is '" + value + "'");
        }
        return value;
    }

    // Nulls sort first.
    public static int compareValues(Comparable a, Comparable b) {
        // The identity check also covers two nulls.
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        // Raw compareTo: values of unrelated types throw ClassCastException.
        return a.compareTo(b);
    }
}
