/*
 * Queries the connected location service and completes the task with the reply. It sends the app's
 * package name as transaction 34 and reads a LocationAvailability from the reply parcel. That
 * parcel is recycled before the result is set. Unlike the one-way calls here, this one needs a
 * reply, so it uses transactWithReply.
 */
package location.service;

import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.internal.RemoteCall;
import binding.ServiceAccessor;
import com.google.android.gms.location.LocationAvailability;
import locationinternal.LocationClient;
import locationinternal.ParcelUtils;
import locationinternal.ServiceBridge;
import locationinternal.ServiceProxy;

public final class GetLocationAvailabilityOp implements RemoteCall {

    public static final GetLocationAvailabilityOp INSTANCE = new GetLocationAvailabilityOp();

    @Override
    public final void accept(Object proxy, Object continuation) {
        LocationClient client = (LocationClient) proxy;
        TaskCompletionSource source = (TaskCompletionSource) continuation;
        ServiceBridge serviceBridge = client.serviceBridge;
        ServiceAccessor accessor = serviceBridge.serviceAccessor;
        accessor.checkConnected();
        ServiceProxy service = accessor.getService();
        String packageName = serviceBridge.context.getPackageName();
        Parcel parcel = service.obtainParcel();
        parcel.writeString(packageName);
        // The reply parcel is owned here; it is read before recycle, since recycling releases its
        // data.
        Parcel parcel2 = service.transactWithReply(parcel, 34);
        LocationAvailability locationAvailability = (LocationAvailability) ParcelUtils.readParcelable(parcel2, LocationAvailability.CREATOR);
        parcel2.recycle();
        // setResult throws if the task is already complete, so each run of accept needs a fresh
        // task.
        source.setResult(locationAvailability);
    }
}
