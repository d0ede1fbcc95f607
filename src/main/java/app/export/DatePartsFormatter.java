package app.export;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats one fixed date as a date-only or time-only string.
 */
public final class DatePartsFormatter {

    private final DateFormat dateFormat;
    private final DateFormat timeFormat;
    private final DateFormat dateTimeFormat;
    private final Date date;
    private final TimeZone timeZone;

    /**
     * Formats a date with fixed date and time patterns
     * in the given time zone.
     *
     * @param date the date, unformatted.
     * @param timeZone the {@link TimeZone} the {@link Date} is in
     */
    public DatePartsFormatter(Date date, TimeZone timeZone) {
        // The Date is kept by reference, so later changes to that object show up in the output.
        this.date = date;
        this.timeZone = timeZone;
        // Example output is "2021-03-04" for the date and "17:05" for the time, on a 24-hour
        // clock. SimpleDateFormat is not thread-safe, so one instance should not be shared across
        // threads.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault());
        // HH is the 0-23 hour, so five past midnight prints "00:05", not "12:05".
        timeFormat = new SimpleDateFormat("HH:mm",
                Locale.getDefault());
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm",
                Locale.getDefault());
        // Without this, the formats would use the default zone rather than the one passed in.
        dateFormat.setTimeZone(timeZone);
        timeFormat.setTimeZone(timeZone);
        dateTimeFormat.setTimeZone(timeZone);
    }

    /**
     * Uses the device's default time zone.
     */
    public DatePartsFormatter(Date date) {
        // The zone is read once here; a later change to the device zone does not affect this
        // instance.
        this(date, TimeZone.getDefault());
    }

    public String formatDate() {
        // Digits follow the device's default locale, so they may not be ASCII digits.
        return dateFormat.format(date);
    }

    public String formatTime() {
        return timeFormat.format(date);
    }
}
