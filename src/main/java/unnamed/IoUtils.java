/*
 * Stream copying helpers.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils {
    private IoUtils() {}

    // Copies every byte of input to output; returns how many were copied.
    public static long copyTo(InputStream input, OutputStream output, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        long copied = 0;
        int read;
        // Loops until read returns -1; neither stream is closed here, and bufferSize must be at
        // least 1, since a zero-length read keeps returning 0.
        while ((read = input.read(buffer)) >= 0) {
            output.write(buffer, 0, read);
            // A long total keeps counting past the int limit of 2 GiB.
            copied += read;
        }
        return copied;
    }
}
