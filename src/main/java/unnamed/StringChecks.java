/*
 * Scans the text one character at a time and stops with false at the first character that is not
 * whitespace.
 */
package unnamed;

public final class StringChecks {
    private StringChecks() {}

    // True when the text holds only white space (or nothing).
    public static boolean isBlank(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) return false;
        }
        return true;
    }
}
