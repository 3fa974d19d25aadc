/*
 * Completes a ZalvoTor save for a TrackerDetailsPresenter. It hides loading, posts a
 * ZalvoTorMovedEvent with the ZalvoTor returned by the request, then calls
 * ImageHelper.enqueueDefault. Errors go to the PresenterErrorCallback base.
 */
package app.devices2;

import app.loader.ImageHelper;
import app.presenter.BasePresenter;
import app.presenter.PresenterErrorCallback;
import com.application.hunting.events.map.ZalvoTorMovedEvent;
import com.application.hunting.network.model.brilario.ZalvoTor;

public final class TrackerSaveCallback extends PresenterErrorCallback<TrackerDetailsPresenter, ZalvoTor> {
    public final TrackerDetailsPresenter presenter;

    public TrackerSaveCallback(TrackerDetailsPresenter trackerDetailsPresenter) {
        super(trackerDetailsPresenter, "Tracker saving");
        this.presenter = trackerDetailsPresenter;
    }

    @Override
    public final void onSuccess(ZalvoTor zalvoTor) {
        BasePresenter basePresenter = this.presenter;
        basePresenter.hideLoading();
        basePresenter.registry.post(new ZalvoTorMovedEvent(zalvoTor));
        ImageHelper.enqueueDefault();
    }
}
