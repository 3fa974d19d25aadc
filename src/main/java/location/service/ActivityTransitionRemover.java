/*
 * Asks the connected location service to drop what is tied to one PendingIntent, using the same
 * steps as ActivityTransitionRegistrar. A status binder wrapping the caller's task is written
 * after the intent. The call goes out as transaction 73 without reading a reply, which leaves the
 * task with that binder.
 */
package location.service;

import android.app.PendingIntent;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.internal.RemoteCall;
import app.playservices.StatusBinder;
import locationinternal.LocationClient;
import locationinternal.LocationManagerProxy;
import locationinternal.ParcelUtils;

public final class ActivityTransitionRemover implements RemoteCall {
    public final PendingIntent pendingIntent;

    public ActivityTransitionRemover(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object proxy, Object continuation) {
        LocationClient client = (LocationClient) proxy;
        TaskCompletionSource source = (TaskCompletionSource) continuation;
        CallbackWrapper callbackWrapper = new CallbackWrapper(source);
        client.serviceBridge.serviceAccessor.checkConnected();
        StatusBinder statusCallback = new StatusBinder(callbackWrapper);
        LocationManagerProxy service = (LocationManagerProxy) client.serviceBridge.serviceAccessor.getService();
        Parcel parcel = service.obtainParcel();
        // Intent first, then the binder; this order is the parcel layout the receiving side reads.
        ParcelUtils.writeParcelable(parcel, pendingIntent);
        parcel.writeStrongBinder(statusCallback);
        service.transact(parcel, 73);
    }
}
