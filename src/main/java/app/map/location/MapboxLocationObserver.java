/*
 * Receives batches of Mapbox locations for a LocationRequester and forwards at most one android
 * Location per batch, the batch's last. A fix passes when enough monotonic time has passed since
 * the last forwarded one (lastTimestamp, in nanoseconds). When a sink is set, the fix must also
 * come from a fused or GPS source within 25 m. lastLocation holds the last forwarded fix and is
 * the base for the next time gap.
 */
package app.map.location;

import android.os.SystemClock;

import com.mapbox.common.location.Location;
import com.mapbox.common.location.LocationObserver;

import app.tracking.StyleLoadedListener;

import java.util.List;

public final class MapboxLocationObserver implements LocationObserver {

    public final LocationRequester listener;

    public long lastTimestamp;

    public Location lastLocation;

    @Override
    public final void onLocationUpdateReceived(List locations)
    {
        Location location;
        float horizontalAccuracy;
        float bearing;

        if (!locations.isEmpty()) {
            // Only the newest entry of the batch is considered, and an empty batch does nothing.
            location = (Location) locations.get(locations.size() - 1);
            // The time gap is not checked when either fix or either timestamp is missing, so the
            // first fix passes it. Example: with lastTimestamp at 1,000,000,000, a fix 0.6 s after
            // the last one is dropped and one 1.2 s after is kept.
            if (listener.locationListener != null && (location == null || lastLocation == null || location
                    .getMonotonicTimestamp() == null || lastLocation.getMonotonicTimestamp() == null || lastLocation == null || ((location
                    .getMonotonicTimestamp() - lastLocation.getMonotonicTimestamp()) >= lastTimestamp)))
            {
                StyleLoadedListener locationSink = this.listener.locationSink;

                // With a sink set, only fused or GPS fixes accurate to 25 m pass
                if (locationSink != null) {
                    String source = location.getSource();

                    float accuracy = location.getHorizontalAccuracy() != null ? location.getHorizontalAccuracy().floatValue() : 0.0F;
                    float accuracyOK = 25.0F;

                    // Missing accuracy becomes 0 and fails the greater-than-zero test. Example: a
                    // GPS fix at 12 m passes, while a network fix or a GPS fix at 30 m returns
                    // early and leaves lastLocation unchanged.
                    if (source == null || !source.equals("fused") && !source.equals("gps") || !(accuracy > 0.0F) || !(accuracy <= accuracyOK))
                    {
                        return;
                    }
                }

                // lastLocation moves only for fixes that pass, so the gap is measured from the
                // last forwarded fix.
                this.lastLocation = location;

                if (location.getHorizontalAccuracy() != null) {
                    horizontalAccuracy = location.getHorizontalAccuracy().floatValue();
                } else {
                    horizontalAccuracy = 0.0F;
                }

                if (location.getBearing() != null) {
                    bearing = location.getBearing().floatValue();
                } else {
                    bearing = 0.0F;
                }

                // Missing accuracy and bearing become 0, and a missing monotonic timestamp is
                // replaced by the current elapsed realtime.
                android.location.Location androidLocation = new android.location.Location(location.getSource());
                androidLocation.setAccuracy(horizontalAccuracy);
                androidLocation.setBearing(bearing);
                androidLocation.setLatitude(location.getLatitude());
                androidLocation.setLongitude(location.getLongitude());

                if (location.getMonotonicTimestamp() != null) {
                    androidLocation.setElapsedRealtimeNanos(location.getMonotonicTimestamp().longValue());
                } else {
                    androidLocation.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                }
                listener.locationListener.onLocationChanged(androidLocation);
            }
        }
    }

    public MapboxLocationObserver(LocationRequester listener2)
    {
        this.listener = listener2;
        // A gap of 0 lets every fix through the time check until a caller raises it.
        this.lastTimestamp = 0L;
        this.lastLocation = null;
    }

}
