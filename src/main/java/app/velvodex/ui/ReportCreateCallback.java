/*
 * Handles the team list request started when the presenter attaches. On success it replaces any
 * running details load with a new one for the same report, shows loading, and enqueues a request
 * scoped to the current team; that request's result fills the form. On error the presenter shows
 * the error.
 */
package app.velvodex.ui;

import network.BaseCallback;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.IntCallable;
import com.application.hunting.network.retrofit2.RequestUtilsKt;

import java.util.List;

public final class ReportCreateCallback extends BaseCallback<List<?>> {

    public final ReportInfoPresenter presenter;
    public final EHHuntingReport report;

    public ReportCreateCallback(ReportInfoPresenter presenter, EHHuntingReport report) {
        super(null);
        this.presenter = presenter;
        this.report = report;
    }

    @Override
    public final void onSuccess(List<?> data) {
        // Cancelling first keeps only one details load alive, so an older load cannot fill the
        // form after a newer one.
        if (presenter.detailsCallback != null) {
            presenter.detailsCallback.cancel();
        }
        presenter.detailsCallback = new ReportDetailsLoadCallback(presenter, report);
        presenter.showLoading();
        ApiClient manager = EasyhuntApp.syncManager;
        int teamId = AppPreferences.getTeamId();
        ReportDetailsLoadCallback callback = presenter.detailsCallback;
        ConsumerErrorHandlingCallback wrapped = new ConsumerErrorHandlingCallback(manager, callback, null, null);
        // The details callback is passed both inside the error-handling wrapper and on its own.
        // The team id is read from preferences at this moment, not when the report was opened.
        RequestUtilsKt.enqueueCall(new IntCallable(manager, teamId), wrapped, callback);
    }

    @Override
    public final void onError(EHAPIError error) {
        presenter.showError(error, false);
    }
}
