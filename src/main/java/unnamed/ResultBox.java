/*
 * A holder for one result value, which may be a FailureBox.
 */
package unnamed;

// A result: a value, or a FailureBox for a failure.
public final class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOrNull(Object value) {
        // Returns the held exception for a FailureBox and null for any other value, null included.
        return value instanceof FailureBox ? ((FailureBox) value).exception : null;
    }
}
