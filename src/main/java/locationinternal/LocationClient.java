package locationinternal;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;

import app.playservices.ClientConnection;
import binding.ServiceAccessor;
import location.service.LocationFeatures;

/**
 * Play services client bound to the location manager service. Remote calls reach the service
 * through serviceBridge, whose accessor checks the connection first.
 */
public final class LocationClient extends GmsClient<ServiceProxy> {
    public final String clientName;
    public final ServiceBridge serviceBridge;

    public LocationClient(Context context, Looper looper, ClientConnection callbacks, ClientConnection failedListener, String clientName, ClientSettings settings) {
        // 23 is the location service id.
        super(context, looper, 23, settings, callbacks, failedListener);
        this.clientName = clientName;
        this.serviceBridge = new ServiceBridge(context, new Accessor());
    }

    @Override
    protected ServiceProxy createServiceInterface(IBinder binder) {
        return new LocationManagerProxy(binder);
    }

    @Override
    protected String getServiceDescriptor() {
        return LocationManagerProxy.DESCRIPTOR;
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    @Override
    protected Bundle getGetServiceRequestExtraArgs() {
        Bundle args = new Bundle();
        args.putString("client_name", clientName);
        return args;
    }

    @Override
    public Feature[] getApiFeatures() {
        return LocationFeatures.features;
    }

    /**
     * Stops the location updates of the callback the holder keeps, through the public fused
     * location client. The callback hears the outcome as a status; a holder whose callback was
     * already cleared gets no answer.
     */
    public void removeListener(ListenerHolder holder, StatusCallbackBase callback) {
        FusedLocationProviderClient fusedClient = LocationServices.getFusedLocationProviderClient(getContext());
        holder.notifyListener(new ListenerHolder.Notifier() {
            @Override
            public void notifyListener(Object listener) {
                fusedClient.removeLocationUpdates((LocationCallback) listener).addOnCompleteListener(task ->
                        callback.onResult(task.isSuccessful()
                                ? Status.RESULT_SUCCESS
                                : new Status(CommonStatusCodes.ERROR, String.valueOf(task.getException()))));
            }

            @Override
            public void onNotifyListenerFailed() {
            }
        });
    }

    /**
     * Gives the remote calls the connection check and the bound service.
     */
    private final class Accessor implements ServiceAccessor {
        @Override
        public void checkConnected() {
            LocationClient.this.checkConnected();
        }

        @Override
        public ServiceProxy getService() {
            try {
                return LocationClient.this.getService();
            } catch (DeadObjectException e) {
                throw e.rethrowAsRuntimeException();
            }
        }
    }
}
