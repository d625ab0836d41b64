/*
 * An IOException subtype, so callers that catch IOException also catch it; the original failure
 * travels as the cause.
 */
package unnamed;

import java.io.IOException;

// The destination was published, but its directory could not be synced.
public final class DirectorySyncException extends IOException {
    public DirectorySyncException(String message, Throwable cause) {
        super(message, cause);
    }
}
