/*
 * Acts as one link in a removal chain. It disables the shared ToggleableRequest, removes the
 * location callback from the client, and then calls the next listener if there is one.
 */
package location.service;

import com.google.android.gms.location.FusedLocationProviderClient;

public final class LocationUpdatesRemover implements RemovalListener {
    public final FusedLocationProviderClient client;
    public final ToggleableRequest request;
    public final LocationCallback locationCallback;
    public final RemovalListener next;

    public LocationUpdatesRemover(FusedLocationProviderClient locationServiceProxy, ToggleableRequest toggleableRequest, LocationCallback locationCallback, RemovalListener next) {
        this.client = locationServiceProxy;
        this.request = toggleableRequest;
        this.locationCallback = locationCallback;
        this.next = next;
    }

    @Override
    public final void onRemoval() {
        // Cleared first; RequestUpdatesOp.accept checks this flag and does nothing once it is
        // false.
        request.enabled = false;
        client.removeLocationUpdates(locationCallback);
        RemovalListener next = this.next;
        // A null next ends the chain here.
        if (next != null) {
            next.onRemoval();
        }
    }
}
