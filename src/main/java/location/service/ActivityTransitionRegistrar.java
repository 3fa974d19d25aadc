/*
 * Sends an activity transition request and its PendingIntent to the connected location service as
 * transaction 72. The caller's task is not completed here. It is wrapped in a CallbackWrapper and
 * then a StatusBinder, and that binder is written into the parcel so the service side can report
 * back. accept calls checkConnected before it fetches the service.
 */
package location.service;

import android.app.PendingIntent;
import android.os.Parcel;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.internal.RemoteCall;
import app.playservices.StatusBinder;
import com.google.android.gms.location.ActivityTransitionRequest;
import locationinternal.LocationClient;
import locationinternal.LocationManagerProxy;
import locationinternal.ParcelUtils;

public final class ActivityTransitionRegistrar implements RemoteCall {
    public final ActivityTransitionRequest activityTransitionRequest;
    public final PendingIntent pendingIntent;

    public ActivityTransitionRegistrar(ActivityTransitionRequest activityTransitionRequest, PendingIntent pendingIntent) {
        this.activityTransitionRequest = activityTransitionRequest;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object proxy, Object continuation) {
        LocationClient client = (LocationClient) proxy;
        TaskCompletionSource source = (TaskCompletionSource) continuation;
        CallbackWrapper callbackWrapper = new CallbackWrapper(source);
        // Runs before getService, so the service reference is fetched only once this check has
        // passed.
        client.serviceBridge.serviceAccessor.checkConnected();
        StatusBinder statusCallback = new StatusBinder(callbackWrapper);
        LocationManagerProxy service = (LocationManagerProxy) client.serviceBridge.serviceAccessor.getService();
        Parcel parcel = service.obtainParcel();
        // Write order is request, intent, then callback binder; a Parcel is read by position, so
        // reordering these writes would misalign the fields.
        ParcelUtils.writeParcelable(parcel, activityTransitionRequest);
        ParcelUtils.writeParcelable(parcel, pendingIntent);
        parcel.writeStrongBinder(statusCallback);
        // No reply parcel is read, so nothing on the result is known when accept returns.
        service.transact(parcel, 72);
    }
}
