/*
 * Consumer that resets PositionSyncManager flags from a Boolean. uploading becomes its negation
 * (true gives false), and scheduled and paused are cleared each time.
 */
package app.map.location;

import io.reactivex.functions.Consumer;

public final class LoadingStateAccepter implements Consumer {

    public final PositionSyncManager target;

    @Override
    public final void accept(Object id)
    {
        Boolean loading = (Boolean) id;
        loading.booleanValue();

        target.uploading.set(!loading);
        target.scheduled.set(false);
        target.paused.set(false);
    }

    public LoadingStateAccepter(PositionSyncManager target) {
        this.target = target;
    }

}
