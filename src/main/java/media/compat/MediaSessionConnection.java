package media.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.MediaBrowserCompat;

public final class MediaSessionConnection extends MediaBrowserCompat.ConnectionCallback {

    public final Intent intent;
    public final BroadcastReceiver.PendingResult pendingResult;
    public final Context context;

    public MediaBrowserCompat connectionCallback;

    /**
     * The framework callback is created by the ConnectionCallback constructor, so it exists before
     * any browser is connected.
     */
    public MediaSessionConnection(BroadcastReceiver.PendingResult pendingResult, Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
        this.pendingResult = pendingResult;
    }

    /**
     * Teardown runs in order: disconnect the browser (which unregisters its callbacks messenger
     * from the service), then finish the pending broadcast.
     */
    public final void disconnect() {
        connectionCallback.disconnect();
        pendingResult.finish();
    }

}
