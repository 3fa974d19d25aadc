/*
 * Reacts to the confirm answer of a report delete dialog. It cancels the presenter's current data
 * callback and puts a new one keyed by the report id in its place. It then shows loading and
 * enqueues a request for that id, with a delete consumer attached to the error-handling wrapper,
 * and closes the dialog.
 */
package app.velvodex.ui;

import androidx.appcompat.app.AlertDialog;

import app.calendar.DateEventsLoadCallback;
import network.BaseCallback;
import app.ui.dialogs.DialogAnswerAdapter;

import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.DeleteReportConsumer;
import com.application.hunting.network.retrofit2.ReportCallable;
import com.application.hunting.network.retrofit2.RequestUtilsKt;

public final class ReportDeleteListener extends DialogAnswerAdapter {

    public final ReportInfoFragment presenter;

    public ReportDeleteListener(ReportInfoFragment presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onPositiveAnswer(AlertDialog dialog) {
        final ReportInfoPresenter2 detailsPresenter = presenter.presenter;
        final BaseCallback previous = detailsPresenter.dataCallback;
        if (previous != null) {
            previous.cancel();
        }
        // The id is read from the presenter's report when the answer arrives, so the request
        // targets the report shown at that moment.
        final Long id = detailsPresenter.report.getId();
        detailsPresenter.dataCallback = new DateEventsLoadCallback(detailsPresenter, id, 1);
        detailsPresenter.showLoading();
        final DateEventsLoadCallback callback = detailsPresenter.dataCallback;
        final ApiClient manager = (ApiClient) detailsPresenter.networkHelper;
        final ConsumerErrorHandlingCallback wrapped = new ConsumerErrorHandlingCallback(manager, callback, new DeleteReportConsumer(id), null);
        RequestUtilsKt.enqueueCall(new ReportCallable(manager, id), wrapped, callback);
        // The dialog closes right after the request is queued; the outcome arrives later through
        // the callback.
        dialog.dismiss();
    }
}
