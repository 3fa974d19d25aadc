/*
 * Handles the reply to posting a report. On success it hides the presenter's loading state and
 * posts a ReportPostedEvent on the presenter's registry. On failure it hides loading and, only
 * while a view is attached, shows the error text in a snackbar on the fragment's activity.
 */
package app.cylavel;

import network.BaseCallback;
import app.events.ReportPostedEvent;
import snackbar.SnackbarHelper;
import app.text.CharSequenceUtils;
import com.application.hunting.feed.report.ReportFragment;
import com.application.hunting.feed.report.ReportPresenter;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.utils.SnackbarBuilder;

public final class ReportPostCallback extends BaseCallback<Void> {

    public final ReportPresenter presenter;

    public ReportPostCallback(ReportPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Void data) {
        presenter.hideLoading();
        ReportPostedEvent event = new ReportPostedEvent();
        presenter.registry.post(event);
    }

    @Override
    public final void onError(EHAPIError error) {
        presenter.hideLoading();
        if (presenter.isAttached()) {
            presenter.hideLoading();
            String cause = error.getCauseString();
            // The cast to ReportFragment below needs the attached view to be a ReportFragment as
            // well as a ReportView.
            ReportView view = (ReportView) presenter.view;
            // Prefer the cause text, fall back to the general error message
            String message = !CharSequenceUtils.isNotEmpty(cause) ? error.getErrorMessage() : cause;
            SnackbarBuilder snackbar = SnackbarHelper.make(((ReportFragment) view).requireActivity());
            snackbar.text = message;
            snackbar.show();
        }
    }
}
