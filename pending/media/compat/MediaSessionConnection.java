package media.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.media.ConnectionCallbackProxy;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserImplApi21;
import android.support.v4.media.ServiceBinderWrapper;
import android.support.v4.media.StubApi21;

public final class MediaSessionConnection {

    public final Intent intent;
    public final BroadcastReceiver.PendingResult pendingResult;
    public final Context context;

    public MediaBrowserImplApi21 browser;

    public final ConnectionCallbackProxy serviceBinder;

    public MediaBrowserCompat connectionCallback;

    /**
     * The service binder wraps a stub created for this connection, so it exists before any browser
     * is connected.
     */
    public MediaSessionConnection(BroadcastReceiver.PendingResult pendingResult, Context context, Intent intent) {
        StubApi21 stub = new StubApi21(this);
        serviceBinder = new ConnectionCallbackProxy(stub);
        this.context = context;
        this.intent = intent;
        this.pendingResult = pendingResult;
    }

    /**
     * Teardown runs in order: unregister the callbacks messenger if both binder and messenger
     * exist, then disconnect the framework browser, then finish the pending broadcast. A
     * RemoteException is ignored so the last two steps still run.
     */
    public final void disconnect() {
        MediaBrowserImplApi21 browser = connectionCallback.mImpl;
        ServiceBinderWrapper binderWrapper = browser.mServiceBinderWrapper;
        if (binderWrapper != null) {
            Messenger callbacksMessenger = browser.mCallbacksMessenger;
            if (callbacksMessenger != null) {
                // Unregisters the callbacks messenger from the service
                try {
                    binderWrapper.sendRequest(7, null, callbacksMessenger);
                } catch (RemoteException ignored) {
                }
            }
        }
        browser.mBrowserFwk.disconnect();
        pendingResult.finish();
    }

}
