/*
 * Formats Joda DateTime values as text and reads them back from text. Formatting uses either fixed
 * patterns or the default locale's short date pattern, always in the device's current default time
 * zone. Parsing reads the localized pattern as UTC. A null input formats as an empty string, and
 * yields null when parsed or converted to seconds, except in formatDateFromMillis. The shared
 * formatters are built once, when the class loads.
 */
package com.application.hunting.utils;

import android.text.TextUtils;

import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public abstract class DateFormatUtils {
    public static final DateTimeZone cetZone;
    public static final DateTimeFormatter dateFormat;
    public static final DateTimeFormatter timeFormat;
    /**
     * The trailing Z prints the zone offset, such as +0100, so the printed text keeps the instant
     * exact whatever zone it was printed in.
     */
    public static final DateTimeFormatter dateTimeFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss Z");

    static {
        DateTimeZone fromID = DateTimeZone.forID("CET");
        cetZone = fromID;
        dateFormat = DateTimeFormat.forPattern("yyyy-MM-dd");
        timeFormat = DateTimeFormat.forPattern("HH:mm:ss");
    }

    public static String formatDateFromMillis(Long l) {
        // A null l goes to new DateTime(Object), which Joda treats as the current instant, so this
        // prints now rather than the empty string that formatDateTimeFromMillis returns.
        return formatDateTime(new DateTime(l));
    }

    public static String formatDateTime(DateTime dateTime) {
        // withZone returns a new formatter and leaves the shared one unchanged, and the zone is
        // looked up on every call, so a change to the device zone takes effect at once.
        return printDateTime(dateTime, dateTimeFormat.withZone(getSystemTimeZone()));
    }

    public static String formatDateTimeFromMillis(Long l) {
        return l != null ? formatLocalizedDateTime(new DateTime(l)) : "";
    }

    public static String formatLocalizedDateTime(DateTime dateTime) {
        return printDateTime(dateTime, getLocalizedDateTimeFormat().withZone(getSystemTimeZone()));
    }

    public static String printDateTime(DateTime dateTime, DateTimeFormatter formatter) {
        return dateTime != null ? dateTime.toString(formatter) : "";
    }

    public static DateTimeZone getSystemTimeZone() {
        return DateTimeZone.forTimeZone(TimeZone.getDefault());
    }

    // Short date style of the default locale, widened to a four-digit year.
    public static DateTimeFormatter getLocalizedDateTimeFormat() {
        Locale locale = Locale.getDefault();
        // Style "S-" means a short date and no time.
        String pattern = DateTimeFormat.patternForStyle("S-", locale);
        // Widens a two-digit year: for example M/d/yy becomes M/d/yyyy. A pattern that already has
        // yyyy is skipped, because the replace would turn it into eight y's.
        if (!pattern.contains("yyyy")) {
            pattern = pattern.replace("yy", "yyyy");
        }
        return DateTimeFormat.forPattern(pattern);
    }

    public static Long toUnixSeconds(DateTime dateTime) {
        if (dateTime != null) {
            // Integer division truncates toward zero, so 1999 ms gives 1 and -1999 ms gives -1.
            return Long.valueOf(dateTime.getMillis() / 1000);
        }
        return null;
    }

    public static DateTime parseUtcDateTime(String str) {
        // The pattern holds only a date, so input must match what formatLocalizedDateTime prints,
        // and the result is midnight UTC of that day.
        DateTimeFormatter formatter = getLocalizedDateTimeFormat().withZone(DateTimeZone.UTC);
        if (!TextUtils.isEmpty(str)) {
            try {
                // Any parse failure is caught and falls through to null, the same result as empty
                // input.
                return DateTime.parse(str, formatter);
            } catch (Exception unused) {
            }
        }
        return null;
    }
}
