package app.events;

/**
 * Consumer of events of the given type.
 *
 * @param <T> Type of the events passed to the consumer.
 */
public interface EventConsumer<T> {
    /**
     * Receives one event whose payload and priority are non-null.
     */
    void accept(Event<T> event);
}
