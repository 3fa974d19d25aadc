/*
 * Asks the client to remove a held listener and completes the task through a
 * BooleanStatusCallback, but only while enabled is true. The constructor starts it enabled, and a
 * LocationUpdatesRemover clears the flag. A RuntimeException from removeListener fails the task
 * instead of propagating.
 */
package location.service;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.FusedLocationProviderClient;
import locationinternal.LocationClient;
import locationinternal.StatusCallbackBase;

public final class RequestUpdatesOp extends ToggleableRequest {
    public final FusedLocationProviderClient client;
    public final ListenerHolder listener;

    public RequestUpdatesOp(FusedLocationProviderClient locationServiceProxy, ListenerHolder locationRequestUpdatesOp) {
        this.client = locationServiceProxy;
        this.listener = locationRequestUpdatesOp;
        this.enabled = true;
    }

    @Override
    public final void accept(Object proxy, Object callback) {
        LocationClient client = (LocationClient) proxy;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) callback;
        // When disabled, this call leaves the task uncompleted.
        if (this.enabled) {
            StatusCallbackBase transformedCallback = new BooleanStatusCallback(taskCompletionSource);
            try {
                client.removeListener(this.listener, transformedCallback);
            } catch (RuntimeException exception) {
                taskCompletionSource.trySetException(exception);
            }
        }
    }
}
