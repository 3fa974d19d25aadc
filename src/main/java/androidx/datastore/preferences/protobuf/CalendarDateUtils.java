package androidx.datastore.preferences.protobuf;

import java.util.Calendar;
import java.util.Date;

import hirondelle.date4j.DateTime;

/**
 * Date conversion for the calendar grid, which keys its day colours and drawables by date4j
 * DateTime.
 */
public final class CalendarDateUtils {

    private CalendarDateUtils() {
    }

    /** The day of the date in the default time zone, at midnight, as a date4j DateTime. */
    public static DateTime toDateTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return new DateTime(year, month, day, 0, 0, 0, 0);
    }
}
