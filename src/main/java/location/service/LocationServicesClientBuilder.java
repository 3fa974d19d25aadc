/*
 * Builds a LocationClient tagged locationServices from the settings it is given, casting both
 * listeners to ClientConnection. Any non-null options object makes it throw ClassCastException
 * instead, so only calls without options are supported.
 */
package location.service;

import android.content.Context;
import android.os.Looper;

import app.playservices.ClientConnection;
import com.google.android.gms.common.internal.ClientSettings;
import locationinternal.LocationClient;

public final class LocationServicesClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object obj, com.google.android.gms.common.api.internal.ConnectionCallbacks callbacks, com.google.android.gms.common.api.internal.OnConnectionFailedListener callFailedListener) {
        if (obj == null) {
            // A listener that is not a ClientConnection throws ClassCastException on its cast.
            return new LocationClient(context, looper, (ClientConnection) callbacks, (ClientConnection) callFailedListener, "locationServices", settings);
        }

        throw new ClassCastException();
    }
}
