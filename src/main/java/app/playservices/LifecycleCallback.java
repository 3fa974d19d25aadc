package app.playservices;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.internal.LifecycleFragment;

/**
 * Lifecycle callback for helpers that also hear connection failures. started follows the host
 * between onResume and onStop.
 */
public abstract class LifecycleCallback extends com.google.android.gms.common.api.internal.LifecycleCallback {
    public volatile boolean started;
    public final GoogleApiAvailability apiAvailability;

    public LifecycleCallback(LifecycleFragment lifecycleFragment, GoogleApiAvailability apiAvailability) {
        super(lifecycleFragment);
        this.apiAvailability = apiAvailability;
    }

    public abstract void onConnectionFailed(ConnectionResult result, int apiAvailability);

    public abstract void onCancelRequest();
}
