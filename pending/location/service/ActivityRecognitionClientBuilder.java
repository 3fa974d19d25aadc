package location.service;

import android.content.Context;
import android.os.Looper;

import app.playservices.ClientConnection;
import collection.ArrayMap;
import collection.SimpleArrayMap;
import com.google.android.gms.common.GoogleApiAvailability;
import common.ClientSettings;
import locationinternal.LocationClient;
import signin.SignIn;
import signin.SignInClientBuilder;
import signin.SignInOptions;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Builds the "activity_recognition" LocationClient with default ClientSettings of its own.
 */
public final class ActivityRecognitionClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object obj, com.google.android.gms.common.api.internal.ConnectionCallbacks callbacks, com.google.android.gms.common.api.internal.OnConnectionFailedListener callFailedListener) {
        // Only a null options object is accepted. Anything else ends in ClassCastException.
        if (obj == null) {
            // The client settings passed in are not used; default ones are built here.
            HashSet hashSet = new HashSet<>();
            new HashSet<>();
            ArrayMap scopes = new ArrayMap(0);
            SimpleArrayMap options = new ArrayMap(0);
            GoogleApiAvailability.getInstance();
            SignInClientBuilder signInClientBuilder = SignIn.CLIENT_BUILDER;
            new ArrayList<>();
            new ArrayList<>();
            context.getMainLooper();
            String packageName = context.getPackageName();
            String name = context.getClass().getName();
            SignInOptions defaultOptions = SignInOptions.DEFAULT;
            com.google.android.gms.common.api.Api signInApi = SignIn.API;
            // options was just created empty, so this always picks SignInOptions.DEFAULT.
            SignInOptions signInOptions = options.containsKey(signInApi) ? (SignInOptions) options.get(signInApi) : defaultOptions;
            // The settings name the app by its package and by the context's class name.
            ClientSettings clientSettings = new ClientSettings(hashSet, scopes, packageName, name, signInOptions);
            // callbacks and callFailedListener must be ClientConnection instances, or these casts
            // throw.
            ClientConnection connection = (ClientConnection) callbacks;
            ClientConnection failedConnection = (ClientConnection) callFailedListener;
            return new LocationClient(context, looper, connection, failedConnection, "activity_recognition", clientSettings);
        }

        throw new ClassCastException();
    }
}
