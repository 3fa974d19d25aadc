/*
 * Handles the result of deleting a hunting report item. An error is shown through the presenter.
 * Success hides loading and posts two events that carry the deleted item's id.
 */
package app.velvodex.ui;

import app.model.ids.UserIdHolder;
import reportevents.ReportItemWasDeletedEvent;
import network.BaseCallback;
import com.application.hunting.network.error.EHAPIError;

public final class ReportDeleteCallback extends BaseCallback {
    public final HuntingReportPresenter presenter;
    
    public ReportDeleteCallback(final HuntingReportPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }
    
    @Override
    public final void onError(EHAPIError error) {
        this.presenter.showError(error, false);
    }
    
    @Override
    public final void onSuccess(Object result) {
        HuntingReportPresenter presenter = this.presenter;
        presenter.hideLoading();
        // presenter.report must be set at this point, because its id goes into both events.
        Long id = presenter.report.getId();
        UserIdHolder holder = new UserIdHolder();
        holder.id = id;
        // The UserIdHolder event is posted before the deletion event.
        presenter.registry.post(holder);
        // The map drops the item's marker and closes the item form.
        presenter.registry.post(new ReportItemWasDeletedEvent(id));
    }
}
