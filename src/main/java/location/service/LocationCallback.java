/*
 * Narrows the library callback: subclasses must handle location results, and availability changes
 * are ignored unless overridden.
 */
package location.service;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallback extends com.google.android.gms.location.LocationCallback {
    public void onLocationAvailability(LocationAvailability locationAvailability) {
    }

    public abstract void onLocationResult(LocationResult locationResult);
}
