package androidx.recyclerview.widget;

import android.location.Location;

import java.util.Locale;

/**
 * Text for map values shown in dialogs and lists: distances, GPS positions and hour counts.
 */
public final class MapTextFormatter {

    private MapTextFormatter() {
    }

    /** A position as latitude and longitude in decimal degrees, e.g. "59.329323, 18.068581". */
    public static String formatPosition(double latitude, double longitude) {
        return String.format(Locale.US, "%.6f, %.6f", latitude, longitude);
    }

    /** The distance between two positions given in degrees, as text like {@link #formatDistance}. */
    public static String formatDistanceBetween(double latitude1, double longitude1, double latitude2, double longitude2) {
        float[] results = new float[1];
        Location.distanceBetween(latitude1, longitude1, latitude2, longitude2, results);
        return formatDistance(results[0]);
    }

    /** A distance in metres: whole metres below 1 km ("850 m"), else kilometres ("1.3 km"). */
    public static String formatDistance(float meters) {
        if (meters < 1000f) {
            return String.format(Locale.getDefault(), "%d m", Math.round(meters));
        }
        return String.format(Locale.getDefault(), "%.1f km", meters / 1000f);
    }

    /** An hour count with its unit abbreviation, e.g. "3 h". */
    public static String formatHours(int hours, String hoursAbbreviation) {
        return hours + " " + hoursAbbreviation;
    }
}
