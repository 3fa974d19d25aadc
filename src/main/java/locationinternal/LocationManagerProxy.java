package locationinternal;

import android.os.IBinder;

import location.service.LocationServiceInterface;

/**
 * Proxy for the Play services location manager, the service a LocationClient talks to.
 */
public final class LocationManagerProxy extends ServiceProxy implements LocationServiceInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";

    public LocationManagerProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
