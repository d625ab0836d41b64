/*
 * A failure wrapper recognised by instanceof in ContextSupport.throwOnFailure and
 * ResultBox.exceptionOrNull.
 */
package unnamed;

// A failed result: holds its exception.
public final class FailureBox {
    public final Throwable exception;

    public FailureBox(Throwable exception) {
        this.exception = exception;
    }
}
