package location.service;

import app.playservices.RemoteCall;

public abstract class ToggleableRequest implements RemoteCall {
    /**
     * LocationUpdatesRemover clears this, and RequestUpdatesOp does nothing while it is false.
     */
    public boolean enabled;
}
