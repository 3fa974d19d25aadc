/*
 * Turns location updates into a single result. The first delivery completes the task with the last
 * location in its list and unregisters this callback from the client.
 */
package location.service;

import android.location.Location;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class SingleLocationCallback extends LocationCallback {
    public final FusedLocationProviderClient client;
    public final TaskCompletionSource callback;

    public SingleLocationCallback(FusedLocationProviderClient locationServiceProxy, TaskCompletionSource taskCompletionSource) {
        this.client = locationServiceProxy;
        this.callback = taskCompletionSource;
    }

    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        List<Location> locations = locationResult.getLocations();
        int size = locations.size();
        // An empty list gives null, and with three locations the one at index 2 is used;
        // trySetResult keeps a later delivery from throwing.
        callback.trySetResult(size == 0 ? null : locations.get(size - 1));
        client.removeLocationUpdates(this);
    }
}
