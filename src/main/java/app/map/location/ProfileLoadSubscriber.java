/*
 * Wraps one target that handle treats as a DeferredValue and accept treats as a
 * PositionSyncManager. handle stores the DeferredValue held by the lazy value into the target's
 * delegate. accept reads the manager's scheduled, sent, uploading, active and paused flags and the
 * login manager's online state.
 */
package app.map.location;

import app.deferred.DeferredValue;
import app.lazy.LazyHandler;
import app.lazy.LazyValue;
import app.login.NetworkLoginManager;
import io.reactivex.functions.Consumer;

public final class ProfileLoadSubscriber implements Consumer, LazyHandler {

    @Override
    public void handle(LazyValue disposable)
    {
        ((DeferredValue)target).delegate.set((DeferredValue) disposable.get());
    }

    @Override
    public void accept(Object id)
    {
        PositionSyncManager it = (PositionSyncManager)target;

        boolean hasChanges = it.scheduled.get();
        boolean hasPositions = it.hasSentPositions.get();
        boolean uploadingPositions = it.uploading.get();
        boolean scheduled = it.active.get();
        boolean loggedIn = NetworkLoginManager.getInstance().isOnline();
        boolean paused = it.paused.get();
    }

    public final Object target;

    public ProfileLoadSubscriber(Object target) {
        this.target = target;
    }

}
