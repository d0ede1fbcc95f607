/*
 * Formats dates into three fixed text patterns, all in the one time zone chosen at construction,
 * which defaults to the device's default zone. Day and month names follow the default locale, and
 * every method returns an empty string for a null date.
 */
package app.export;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class DateFormatter {
    private final TimeZone timeZone;

    public DateFormatter(TimeZone timeZone) {
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        this.timeZone = timeZone;
    }

    public DateFormatter() {
        this(null, 1, null);
    }

    /**
     * Kotlin-style default-argument constructor: when bit 0 of mask is set, the caller omitted
     * timeZone, so TimeZone.getDefault() replaces it. The no-argument constructor passes mask 1
     * with null, so the default zone is read once, at construction.
     */
    public /* synthetic */ DateFormatter(TimeZone timeZone, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? TimeZone.getDefault() : timeZone);
    }

    public final String format(Date date) {
        if (date == null) {
            return "";
        }
        // A new SimpleDateFormat is built on each call because the class holds mutable parsing
        // state; the other two methods do the same.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE - MMMM dd - yyyy HH:mm", Locale.getDefault());
        simpleDateFormat.setTimeZone(timeZone);
        return simpleDateFormat.format(date);
    }

    public final String formatFileTimestamp(Date date) {
        if (date == null) {
            return "";
        }
        // HH gives the 24-hour hour, and the a pattern still appends the AM/PM marker after it.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd__HH_mm_a", Locale.getDefault());
        simpleDateFormat.setTimeZone(timeZone);
        return simpleDateFormat.format(date);
    }

    public final String formatShortDate(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EE yyyy-MM-dd HH:mm", Locale.getDefault());
        simpleDateFormat.setTimeZone(timeZone);
        return simpleDateFormat.format(date);
    }
}
