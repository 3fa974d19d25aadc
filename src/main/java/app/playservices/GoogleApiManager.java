package app.playservices;

import android.os.Handler;

import androidx.collection.ArraySet;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

/**
 * Keeps the API keys of the registered connectionless helper and posts connection failures to
 * its handler (message 5; message 3 cancels pending requests).
 */
public final class GoogleApiManager {
    public static final Object LOCK = new Object();

    public final Handler handler;
    public final Set helperApiKeys = new ArraySet();
    public ConnectionlessLifecycleHelper connectionlessHelper;

    public GoogleApiManager(Handler handler) {
        this.handler = handler;
    }

    /**
     * Makes the helper the registered one, replacing the keys of any earlier helper, and adds its
     * keys.
     */
    public final void a(ConnectionlessLifecycleHelper helper) {
        synchronized (LOCK) {
            if (connectionlessHelper != helper) {
                connectionlessHelper = helper;
                helperApiKeys.clear();
            }
            helperApiKeys.addAll(helper.apiKeySet);
        }
    }

    public final void onConnectionFailure(ConnectionResult result, int apiAvailability) {
        handler.sendMessage(handler.obtainMessage(5, apiAvailability, 0, result));
    }
}
