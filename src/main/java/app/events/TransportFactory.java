package app.events;

/**
 * Factory for {@link EventConsumer}s.
 */
public interface TransportFactory {
    /**
     * Returns a consumer for events of the given type.
     *
     * @param transport Name of the transport.
     */
    <T> EventConsumer<T> getTransport(String transport, Class<T> type, Transformer<T, byte[]> transformer);
}
