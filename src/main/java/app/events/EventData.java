/*
 * Concrete Event that stores the three values and compares them field by field with any Event, so
 * equality does not depend on the implementing class.
 */
package app.events;

final class EventData<T> extends Event<T> {

    EventData(Integer code, T payload, Priority priority) {
        this.code = code;
        // The code may be null, but a null payload or priority makes construction throw
        // NullPointerException, with payload checked first.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        } else {
            this.payload = payload;
            if (priority == null) {
                throw new NullPointerException("Null priority");
            } else {
                this.priority = priority;
            }
        }
    }

    private final Integer code;

    public Integer getCode() {
        return code;
    }

    private final T payload;

    public T getPayload() {
        return payload;
    }
    private final Priority priority;

    public Priority getPriority() {
        return priority;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (!(o instanceof Event)) {
                return false;
            } else {
                Event<?> that = (Event<?>) o;
                // A null code matches only a null code; payload and priority are never null here,
                // so their equals is called directly.
                return (this.code == null ?  that.getCode() == null : this.code.equals(that.getCode())) && this.payload.equals(that.getPayload()) && this.priority.equals(that.getPriority());
            }
        }
    }

    public int hashCode() {
        // Each field is folded in by xor and then multiply with 1000003, and a null code
        // contributes 0.
        int h = this.code == null ? 0 : this.code.hashCode();
        h ^= 1000003;
        h *= 1000003;
        h ^= this.payload.hashCode();
        h *= 1000003;
        h ^= this.priority.hashCode();
        return h;
    }

    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }

}
