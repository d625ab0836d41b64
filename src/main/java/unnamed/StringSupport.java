/*
 * Delegates to String.strip, which judges whitespace by Character.isWhitespace, the same test
 * StringChecks.isBlank uses.
 */
package unnamed;

public final class StringSupport {
  private StringSupport() {}

  // The text without leading and trailing whitespace.
  public static CharSequence trim(String text) {
    return text.strip();
  }
}
