/*
 * An unchecked exception carrying a channel error's code and details next to its message; both
 * fields are fixed at construction.
 */
package unnamed;

// An error answered by the other side of a channel, or the failure to reach it.
public final class ChannelError extends RuntimeException {
    public final String code;
    public final String details;

    public ChannelError(String code, String message, String details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
