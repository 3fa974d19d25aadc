/*
 * RxJava predicate that passes only while the manager is active and online, and then atomically
 * flips paused from false to true. A second test therefore fails until paused is cleared.
 */
package app.map.location;

import app.login.NetworkLoginManager;
import io.reactivex.functions.Predicate;

public final class TrackingModeCondition implements Predicate {

    public final PositionSyncManager target;

    @Override
    public final boolean test(Object id)
    {
        return target.active.get() && NetworkLoginManager.getInstance()
                .isOnline() && target.paused.compareAndSet(false, true);
    }

    public TrackingModeCondition(PositionSyncManager target) {
        this.target = target;
    }

}
