package location.service;

import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import locationinternal.LocationClient;

/**
 * Holds everything needed to request updates. When run, it requests them from the fused location
 * client and completes the task with the outcome; on failure the removal chain runs.
 */
public final class RequestLocationUpdatesOp implements RemoteCall {
    public final FusedLocationProviderClient client;
    public final RequestUpdatesOp request;
    public final LocationCallback locationCallback;
    public final RemovalListener next;
    public final LocationRequest config;
    public final ListenerHolder resultHolder;

    public RequestLocationUpdatesOp(FusedLocationProviderClient locationServiceProxy, RequestUpdatesOp requestUpdatesOp, LocationCallback locationCallback, RemovalListener next, LocationRequest config, ListenerHolder listenerHolder) {
        this.client = locationServiceProxy;
        this.request = requestUpdatesOp;
        this.locationCallback = locationCallback;
        this.next = next;
        this.config = config;
        this.resultHolder = listenerHolder;
    }

    @Override
    public final void accept(Object proxy, Object continuation) {
        // accept declares no checked exceptions, so any throwable, checked or not, goes through
        // rethrow unchanged rather than wrapped.
        try {
            LocationClient client = (LocationClient) proxy;
            TaskCompletionSource source = (TaskCompletionSource) continuation;
            RequestUpdatesOp request = this.request;
            ListenerHolder resultHolder = this.resultHolder;
            RemovalListener next = this.next;
            this.client.requestLocationUpdates(this.config, this.locationCallback, Looper.getMainLooper())
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            source.trySetResult(Boolean.TRUE);
                        } else {
                            if (next != null) {
                                next.onRemoval();
                            }
                            source.trySetException(task.getException());
                        }
                    });
        } catch (Throwable thrown) {
            // rethrow always throws. Writing throw here lets the method end without a return.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
