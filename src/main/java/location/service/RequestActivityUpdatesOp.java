/*
 * Sends an activity update request to the connected location service as transaction 5. It checks
 * the connection, a non-null intent and a non-negative interval before writing anything. The
 * parcel holds the interval, then the int 1, then the PendingIntent. The task is completed with
 * null right after sending, without reading a reply.
 */
package location.service;

import android.app.PendingIntent;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.Preconditions;
import locationinternal.LocationClient;
import locationinternal.LocationManagerProxy;
import locationinternal.ParcelUtils;

public final class RequestActivityUpdatesOp implements RemoteCall {
    public final long detectionIntervalMillis;
    public final PendingIntent pendingIntent;

    public RequestActivityUpdatesOp(long j, PendingIntent pendingIntent) {
        this.detectionIntervalMillis = j;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object proxy, Object taskCompletionSource) {
        LocationClient client = (LocationClient) proxy;
        TaskCompletionSource source = (TaskCompletionSource) taskCompletionSource;
        client.serviceBridge.serviceAccessor.checkConnected();
        Preconditions.checkNotNull(pendingIntent);
        long j = detectionIntervalMillis;
        // Zero passes; a value of -1 throws IllegalArgumentException here, before any parcel is
        // obtained.
        Preconditions.checkArgument(j >= 0L, "detectionIntervalMillis must be >= 0");
        LocationManagerProxy service = (LocationManagerProxy) client.serviceBridge.serviceAccessor.getService();
        Parcel parcel = service.obtainParcel();
        parcel.writeLong(j);
        int i = ParcelUtils.initMarker;
        parcel.writeInt(1);
        ParcelUtils.writeParcelable(parcel, pendingIntent);
        service.transact(parcel, 5);
        // The task succeeds as soon as transact returns; nothing from the service is read back.
        source.setResult(null);
    }
}
