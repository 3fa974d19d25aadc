/*
 * Sends the outcome of a hunting report update request to the presenter that started it.
 */
package app.velvodex.ui;

import reportevents.ReportItemUpdatedEvent;
import network.BaseCallback;
import com.application.hunting.network.error.EHAPIError;

public final class ReportUpdateCallback extends BaseCallback {
    /**
     * Its registry receives the update event.
     */
    public final HuntingReportPresenter presenter;
    
    public ReportUpdateCallback(final HuntingReportPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }
    
    @Override
    public final void onError(EHAPIError error) {
        this.presenter.showError(error, false);
    }
    
    /**
     * Errors go to showError and post nothing. Success hides loading, then posts
     * ReportItemUpdatedEvent.
     */
    @Override
    public final void onSuccess(Object result) {
        HuntingReportPresenter presenter = this.presenter;
        presenter.hideLoading();
        presenter.registry.post(new ReportItemUpdatedEvent());
    }
}
