package location.service;

import android.content.Context;
import android.os.Looper;

import app.playservices.ClientConnection;
import com.google.android.gms.common.internal.ClientSettings;
import locationinternal.LocationClient;

/**
 * Builds the "activity_recognition" LocationClient with default ClientSettings of its own.
 */
public final class ActivityRecognitionClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object obj, com.google.android.gms.common.api.internal.ConnectionCallbacks callbacks, com.google.android.gms.common.api.internal.OnConnectionFailedListener callFailedListener) {
        // Only a null options object is accepted. Anything else ends in ClassCastException.
        if (obj == null) {
            // The client settings passed in are not used; default ones are built here. They name
            // the app by its package and by the context's class name, with no scopes and the
            // default sign-in options.
            ClientSettings clientSettings = ClientSettings.createDefault(context);
            // callbacks and callFailedListener must be ClientConnection instances, or these casts
            // throw.
            ClientConnection connection = (ClientConnection) callbacks;
            ClientConnection failedConnection = (ClientConnection) callFailedListener;
            return new LocationClient(context, looper, connection, failedConnection, "activity_recognition", clientSettings);
        }

        throw new ClassCastException();
    }
}
