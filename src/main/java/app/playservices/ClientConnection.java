package app.playservices;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/**
 * Hears both the connection state and connection failures of a Play services client.
 */
public interface ClientConnection extends ConnectionCallbacks, OnConnectionFailedListener {
}
