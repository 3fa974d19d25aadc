/*
 * Completes a ZalvoTor update for a TrackerDetailsPresenter by hiding loading and posting a
 * ZalvoTorUpdatedEvent. Unlike TrackerDeleteCallback, it uses the ZalvoTor from the response, not
 * one held since construction.
 */
package app.devices2;

import app.loader.ImageHelper;
import app.presenter.BasePresenter;
import app.presenter.PresenterErrorCallback;
import com.application.hunting.events.map.ZalvoTorUpdatedEvent;
import com.application.hunting.network.model.brilario.ZalvoTor;

public final class TrackerUpdateCallback extends PresenterErrorCallback<TrackerDetailsPresenter, ZalvoTor> {
    public final TrackerDetailsPresenter presenter;

    public TrackerUpdateCallback(TrackerDetailsPresenter trackerDetailsPresenter) {
        super(trackerDetailsPresenter, "Tracker updating");
        this.presenter = trackerDetailsPresenter;
    }

    @Override
    public final void onSuccess(ZalvoTor zalvoTor) {
        BasePresenter basePresenter = this.presenter;
        basePresenter.hideLoading();
        basePresenter.registry.post(new ZalvoTorUpdatedEvent(zalvoTor));
        ImageHelper.enqueueDefault();
    }
}
