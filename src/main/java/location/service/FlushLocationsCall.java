/*
 * Sends transaction 67 to the connected location service with a StatusCallback binder as its only
 * argument. accept sets no result itself. The callback's onResult completes the caller's task with
 * null for status codes zero or below and with an exception otherwise. INSTANCE is shared because
 * the call holds no state of its own.
 */
package location.service;

import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.internal.RemoteCall;
import binding.ServiceAccessor;
import locationinternal.LocationClient;
import locationinternal.ParcelUtils;
import locationinternal.ServiceBridge;
import locationinternal.ServiceProxy;

public final class FlushLocationsCall implements RemoteCall {
    public static final FlushLocationsCall INSTANCE = new FlushLocationsCall();

    @Override
    public final void accept(Object proxy, Object taskCompletionSource) {
        LocationClient client = (LocationClient) proxy;
        TaskCompletionSource source = (TaskCompletionSource) taskCompletionSource;
        StatusCallback statusCallback = new StatusCallback(source);
        ServiceBridge serviceBridge = client.serviceBridge;
        ServiceAccessor accessor = serviceBridge.serviceAccessor;
        accessor.checkConnected();
        ServiceProxy service = accessor.getService();
        Parcel parcel = service.obtainParcel();
        int values = ParcelUtils.initMarker;
        // The parcel carries nothing but this binder.
        parcel.writeStrongBinder(statusCallback);
        service.transact(parcel, 67);
    }
}
