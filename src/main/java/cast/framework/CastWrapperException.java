/*
 * Checked exception that wraps another Exception as its cause and adds no state of its own.
 */
package cast.framework;

public final class CastWrapperException extends Exception {
    public CastWrapperException(Exception cause) {
        super(cause);
    }
}
