package com.application.hunting.utils;

import android.text.TextUtils;

import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Output uses the device's default time zone, which is looked up on every call.
 */
public abstract class DateFormatUtils {
    public static final DateTimeZone cetZone;
    public static final DateTimeFormatter dateFormat;
    public static final DateTimeFormatter timeFormat;
    public static final DateTimeFormatter dateTimeFormat = DateTimeFormat.b("yyyy-MM-dd HH:mm:ss Z");

    static {
        DateTimeZone fromID = DateTimeZone.forID("CET");
        cetZone = fromID;
        dateFormat = DateTimeFormat.b("yyyy-MM-dd");
        timeFormat = DateTimeFormat.b("HH:mm:ss");
    }

    public static String formatDateFromMillis(Long l) {
        return formatDateTime(new DateTime(l));
    }

    public static String formatDateTime(DateTime dateTime) {
        return printDateTime(dateTime, dateTimeFormat.withZone(getSystemTimeZone()));
    }

    /**
     * Null gives an empty string rather than a formatted time.
     */
    public static String formatDateTimeFromMillis(Long l) {
        return l != null ? formatLocalizedDateTime(new DateTime(l)) : "";
    }

    public static String formatLocalizedDateTime(DateTime dateTime) {
        return printDateTime(dateTime, getLocalizedDateTimeFormat().withZone(getSystemTimeZone()));
    }

    /**
     * A null dateTime prints as an empty string.
     */
    public static String printDateTime(DateTime dateTime, DateTimeFormatter formatter) {
        return dateTime != null ? dateTime.toString(formatter) : "";
    }

    public static DateTimeZone getSystemTimeZone() {
        return DateTimeZone.forTimeZone(TimeZone.getDefault());
    }

    // Short date style of the default locale, widened to a four-digit year.
    public static DateTimeFormatter getLocalizedDateTimeFormat() {
        Locale locale = Locale.getDefault();
        ConcurrentHashMap cache = DateTimeFormat.a;
        int dateStyle = DateTimeFormat.selectStyle("S-".charAt(0));
        int timeStyle = DateTimeFormat.selectStyle("S-".charAt(1));
        // Style "S-" means a short date and no time; "-" for both parts is rejected.
        if (dateStyle == 4 && timeStyle == 4) {
            throw new IllegalArgumentException("Style '--' is invalid");
        }
        DateTimeFormatter forStyle = DateTimeFormat.createFormatterForStyleIndex(dateStyle, timeStyle);
        Locale defaultLocale = locale == null ? Locale.getDefault() : locale;
        String pattern = ((org.joda.time.format.a_2) forStyle.a).b(defaultLocale);
        // The contains check keeps a four-digit year from growing to eight y's. For example,
        // "M/d/yy" becomes "M/d/yyyy".
        if (!pattern.contains("yyyy")) {
            pattern = pattern.replace("yy", "yyyy");
        }
        return DateTimeFormat.b(pattern);
    }

    /**
     * Integer division truncates, so 1999 ms gives 1 s. A null date gives null.
     */
    public static Long toUnixSeconds(DateTime dateTime) {
        if (dateTime != null) {
            return Long.valueOf(dateTime.getMillis() / 1000);
        }
        return null;
    }

    /**
     * Parses with the same widened localized pattern, read as UTC. Null, empty or unparseable text
     * gives null.
     */
    public static DateTime parseUtcDateTime(String str) {
        DateTimeFormatter formatter = getLocalizedDateTimeFormat().withZone(DateTimeZone.UTC);
        if (!TextUtils.isEmpty(str)) {
            try {
                return DateTime.parse(str, formatter);
            } catch (Exception unused) {
            }
        }
        return null;
    }
}
