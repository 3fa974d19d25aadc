/*
 * Turns each move of the map's location indicator into an android Location with the point's
 * latitude and longitude and the current elapsed-realtime timestamp. It then forwards that
 * Location to the owner's locationListener.
 */
package app.map.location;

import android.location.Location;
import android.os.SystemClock;

import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener;

public final class LocationPuckListener implements OnIndicatorPositionChangedListener
{
    public final MapLocationState owner;

    @Override
    public final void onIndicatorPositionChanged(Point point)
    {
        // The provider name is empty, and accuracy and bearing stay unset, because the point
        // carries only coordinates.
        Location location = new Location("");
        location.setLatitude(point.latitude());
        location.setLongitude(point.longitude());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        owner.locationListener.onLocationChanged(location);
    }

    public LocationPuckListener(MapLocationState owner2)
    {
        this.owner = owner2;
    }
}
