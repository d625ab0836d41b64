/*
 * Builds one string by appending every argument to a single StringBuilder, in the order given.
 */
package unnamed;

public final class StringConcat {
    private StringConcat() {}

    // Concatenates the string forms of the parts, "null" for a null part.
    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) builder.append(part);
        return builder.toString();
    }
}
