/*
 * Passes a binder and a string to ServiceProxy under the LocationServiceApi type, adding nothing
 * else.
 */
package location.service;

import android.os.IBinder;

import locationinternal.ServiceProxy;

public final class LocationServiceProxy extends ServiceProxy implements LocationServiceApi {
    public LocationServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
