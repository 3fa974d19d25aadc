package app.velvodex.ui;

import reportevents.ReportItemCreatedEvent;
import app.model2.ErrorEvent;
import app.model2.ModelHolder;
import network.BaseCallback;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.ShootObservedNotification;

/**
 * Outcome of sending a shoot notification. Failure posts a bare ErrorEvent. Success posts the
 * notification in a ModelHolder and then a ReportItemCreatedEvent, in that order.
 */
public final class ReportSaveCallback extends BaseCallback {
    public final HuntingReportPresenter presenter;
    public final ShootObservedNotification notification;
    
    public ReportSaveCallback(final HuntingReportPresenter presenter, final ShootObservedNotification notification) {
        super(null);
        this.presenter = presenter;
        this.notification = notification;
    }
    
    @Override
    public final void onError(EHAPIError error) {
        this.presenter.registry.post(new ErrorEvent());
    }
    
    @Override
    public final void onSuccess(Object result) {
        HuntingReportPresenter presenter = this.presenter;
        presenter.registry.post(new ModelHolder(this.notification));
        presenter.registry.post(new ReportItemCreatedEvent());
    }
}
