/*
 * Wraps an IOException, or a plain message, as a StreamException.
 */
package app.stax;

import java.io.IOException;

public class StreamIOException extends StreamException {
    public StreamIOException(IOException e) {
        super(e);
    }

    public StreamIOException(String message) {
        super(message);
    }
}
