/*
 * Passes a binder and a string to ServiceProxy under the LocationServiceInterface type, adding
 * nothing else.
 */
package location.service;

import android.os.IBinder;

import locationinternal.ServiceProxy;

public final class LocationInterfaceProxy extends ServiceProxy implements LocationServiceInterface {
    public LocationInterfaceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
