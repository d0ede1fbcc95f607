package ca.zennera.smartassistant.models;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes the report's date and time as ISO-8601 text in UTC, such as "2021-03-04T05:06:07Z", and
 * reads it back. Gson's JsonAdapter handles a null date before it reaches this class.
 */
public final class DateTimeTypeConverter extends TypeAdapter<Date> {

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        // Seconds are the finest unit written, so milliseconds are lost on a round trip.
        out.value(utcFormat().format(value));
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        String text = in.nextString();
        try {
            // The format is lenient by default, so an out-of-range field such as month 13 rolls
            // into the next year instead of failing.
            return utcFormat().parse(text);
        } catch (ParseException e) {
            // The text that failed is put in the exception message.
            throw new JsonSyntaxException(text, e);
        }
    }

    // A new format each time, since SimpleDateFormat is not thread-safe.
    private static SimpleDateFormat utcFormat() {
        // Locale.US keeps the digits ASCII whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
