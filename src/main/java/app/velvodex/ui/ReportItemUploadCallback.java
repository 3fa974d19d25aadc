package app.velvodex.ui;

import network.BaseCallback;
import events.ReportItemsUploadedEvent;
import app.report.HuntingReportItemForm.ReportItemPhoto;

import com.application.hunting.network.error.EHAPIError;

import java.util.List;

/**
 * Handles one report item upload. The last upload to finish hides loading and, when it succeeds,
 * posts ReportItemsUploadedEvent.
 */
public final class ReportItemUploadCallback extends BaseCallback {

    public final ReportInfoPresenter presenter;
    public final int index;
    public final List reportItems;

    public ReportItemUploadCallback(ReportInfoPresenter presenter, int index, List reportItems) {
        super(null);
        this.presenter = presenter;
        this.index = index;
        this.reportItems = reportItems;
    }

    @Override
    public final void onSuccess(Object o) {
        ReportItemPhoto reportItemPhoto = (ReportItemPhoto) o;
        if (--this.presenter.pendingUploads == 0) {
            ReportInfoPresenter presenter = this.presenter;
            presenter.hideLoading();
            presenter.registry.post(new ReportItemsUploadedEvent());
        }
    }

    @Override
    public final void onError(EHAPIError error) {
        ReportInfoPresenter presenter = this.presenter;
        // Errors are shown with showError. The last upload to finish hides loading.
        presenter.showError(error, false);
        if (--presenter.pendingUploads == 0) {
            presenter.hideLoading();
        }
    }
}
