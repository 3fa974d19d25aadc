/*
 * Ties a lifecycle fragment to GoogleApiManager. The constructor registers this callback on the
 * fragment under a fixed tag, and lifecycle events then drive the manager. Start and resume pass
 * this helper to manager.a only while apiKeySet has entries. Stop clears started and detaches the
 * helper from the manager. Connection failures go to the manager's failure handler, and cancelled
 * requests go to its handler as a message.
 */
package app.playservices;

import androidx.collection.ArraySet;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.internal.LifecycleFragment;

public final class ConnectionlessLifecycleHelper extends LifecycleCallback {

    public final ArraySet apiKeySet = new ArraySet(0);

    public final GoogleApiManager manager;

    public ConnectionlessLifecycleHelper(LifecycleFragment lifecycleFragment, GoogleApiManager manager, GoogleApiAvailability googleApiAvailability) {
        super(lifecycleFragment, googleApiAvailability);
        this.manager = manager;
        lifecycleFragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    @Override
    public final void onStart() {
        if (!apiKeySet.isEmpty()) {
            manager.a(this);
        }
    }

    @Override
    public final void onResume() {
        // Only resume sets the inherited started flag to true, and onStop sets it back to false;
        // onStart leaves it unchanged.
        started = true;
        if (!apiKeySet.isEmpty()) {
            manager.a(this);
        }
    }

    @Override
    public final void onStop() {
        started = false;
        GoogleApiManager manager = this.manager;
        manager.getClass();
        synchronized (GoogleApiManager.LOCK) {
            // This check runs under GoogleApiManager.LOCK, so a helper the manager has already
            // replaced cannot clear the newer helper's keys.
            if (manager.connectionlessHelper == this) {
                manager.connectionlessHelper = null;
                manager.helperApiKeys.clear();
            }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result, int apiAvailability) {
        manager.onConnectionFailure(result, apiAvailability);
    }

    @Override
    public final void onCancelRequest() {
        Handler handler = manager.handler;
        handler.sendMessage(handler.obtainMessage(3));
    }
}
