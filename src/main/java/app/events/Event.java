/*
 * Immutable event holding a code, a payload and a priority; both factories build an EventData,
 * setting DEFAULT or VERY_LOW priority.
 */
package app.events;

import com.google.auto.value.AutoValue;

@AutoValue
abstract public class Event<T> {
    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();

    public static <T> Event<T> ofDefault(int code, T payload) {
        return new EventData<>(code, payload, Priority.DEFAULT);
    }

    public static <T> Event<T> ofVeryLow(int code, T payload) {
        return new EventData<>(code, payload, Priority.VERY_LOW);
    }
}
