package app.events;

/**
 * Turns a value of one type into another, such as an event payload into the bytes a transport
 * sends.
 */
public interface Transformer<T, U> {
    /**
     * The interface sets no rule for null input; each implementation decides.
     */
    U apply(T input);
}
