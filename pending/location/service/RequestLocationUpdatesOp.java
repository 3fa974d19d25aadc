package location.service;

import com.google.android.gms.tasks.TaskCompletionSource;
import app.playservices.ListenerHolder;
import app.playservices.RemoteCall;
import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.location.FusedLocationProviderClient;
import locationinternal.LocationClient;

/**
 * Holds everything needed to request updates. When run, it forwards all of it, along with the
 * connected client and task, to zza.
 */
public final class RequestLocationUpdatesOp implements RemoteCall {
    public final FusedLocationProviderClient client;
    public final RequestUpdatesOp request;
    public final LocationCallback locationCallback;
    public final RemovalListener next;
    public final zzbc config;
    public final ListenerHolder resultHolder;

    public RequestLocationUpdatesOp(FusedLocationProviderClient locationServiceProxy, RequestUpdatesOp requestUpdatesOp, LocationCallback locationCallback, RemovalListener next, zzbc config, ListenerHolder listenerHolder) {
        this.client = locationServiceProxy;
        this.request = requestUpdatesOp;
        this.locationCallback = locationCallback;
        this.next = next;
        this.config = config;
        this.resultHolder = listenerHolder;
    }

    @Override
    public final void accept(Object proxy, Object continuation) {
        // accept declares no checked exceptions, so any throwable from zza, checked or not, goes
        // through rethrow unchanged rather than wrapped.
        try {
            LocationClient client = (LocationClient) proxy;
            TaskCompletionSource source = (TaskCompletionSource) continuation;
            RequestUpdatesOp request = this.request;
            ListenerHolder resultHolder = this.resultHolder;
            this.client.zza(
                    request,
                    this.locationCallback,
                    this.next,
                    this.config,
                    resultHolder,
                    client,
                    source);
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
