/*
 * Completes a ZalvoTor deletion for a TrackerDetailsPresenter. It hides loading and posts a
 * ZalvoTorEvent for the ZalvoTor given at construction; DevicesPresenter answers that event by
 * resetting the trackers map of the matching device.
 */
package app.devices2;

import app.loader.ImageHelper;
import app.presenter.BasePresenter;
import app.presenter.PresenterErrorCallback;
import com.application.hunting.events.map.ZalvoTorEvent;
import com.application.hunting.network.model.brilario.ZalvoTor;

public final class TrackerDeleteCallback extends PresenterErrorCallback<TrackerDetailsPresenter, Void> {
    public final TrackerDetailsPresenter presenter;
    public final ZalvoTor tracker;

    public TrackerDeleteCallback(TrackerDetailsPresenter trackerDetailsPresenter, ZalvoTor zalvoTor) {
        super(trackerDetailsPresenter, "Tracker deletion");
        this.presenter = trackerDetailsPresenter;
        this.tracker = zalvoTor;
    }

    @Override
    public final void onSuccess(Void result) {
        BasePresenter basePresenter = this.presenter;
        basePresenter.hideLoading();
        // The ZalvoTor comes from the constructor because the request returns Void.
        basePresenter.registry.post(new ZalvoTorEvent(this.tracker));
        ImageHelper.enqueueDefault();
    }
}
