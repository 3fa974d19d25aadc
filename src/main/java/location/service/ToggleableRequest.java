/*
 * A remote call carrying a mutable flag that RequestUpdatesOp checks.
 */
package location.service;

import com.google.android.gms.common.api.internal.RemoteCall;

public abstract class ToggleableRequest implements RemoteCall {
    public boolean enabled;
}
