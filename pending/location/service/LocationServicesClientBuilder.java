package location.service;

import android.content.Context;
import android.os.Looper;

import app.playservices.ClientConnection;
import common.ClientSettings;
import locationinternal.LocationClient;

/**
 * Unlike the activity recognition builder, this passes the caller's settings through unchanged.
 */
public final class LocationServicesClientBuilder extends com.google.android.gms.common.api.a_2 {
    @Override
    public final com.google.android.gms.common.api.c_2 a(Context context, Looper looper, ClientSettings settings, Object obj, com.google.android.gms.common.api.i_2 callbacks, com.google.android.gms.common.api.j_2 callFailedListener) {
        // Only null options are accepted. Anything else throws ClassCastException.
        if (obj == null) {
            return new LocationClient(context, looper, (ClientConnection) callbacks, (ClientConnection) callFailedListener, "locationServices", settings);
        }

        throw new ClassCastException();
    }
}
