package app.stax;

import javax.xml.stream.Location;
import javax.xml.stream.XMLStreamException;

/**
 * Stream exception whose message includes the location, when one is known.
 */
public class StreamException
        extends XMLStreamException
{
    /**
     * The raw message is kept separately so the overridden getMessage can append the location
     * without repeating it.
     */
    final String message;

    /**
     * Constructor that takes in just the message, without location information.
     */
    public StreamException(String message)
    {
        super(message);
        this.message = message;
    }


    public StreamException(String message, Location location)
    {
        super(message, location);
        this.message = message;
    }

    public StreamException(Throwable t)
    {
        // A Throwable without a message leaves message null.
        super(t.getMessage(), t);
        message = t.getMessage(); 

        // the superclass constructor may leave the cause unset
        if (getCause() == null) {
            initCause(t);
        }
    }

    /**
     * Returns null when no location is known, so getMessage falls back to the superclass message.
     */
    protected String describeLocation() {
        Location loc = getLocation();
        if (loc != null) {
            return loc.toString();
        }
        return null;
    }

    @Override
    public String getMessage()
    {
        String locDesc = describeLocation();
        if (locDesc == null) {
            return super.getMessage();
        }
        // Sizes the buffer only; for a 30-character location, capacity is the message length plus
        // 50, which covers the "\n at " separator.
        int extraLen = +20 + locDesc.length(); // quite inaccurate, but enough
        return new StringBuilder(message.length() + extraLen)
                .append(message)
                .append('\n').append(" at ").append(locDesc).toString();
    }

    @Override
    public String toString()
    {
        // include class name too
        return getClass().getName() + ": " + getMessage();
    }
}
