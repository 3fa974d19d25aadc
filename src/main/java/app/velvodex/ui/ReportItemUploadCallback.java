package app.velvodex.ui;

import network.BaseCallback;
import events.ReportItemsUploadedEvent;
import app.report.HuntingReportItemForm.ReportItemPhoto;

import com.application.hunting.network.error.EHAPIError;

import java.util.List;

/**
 * Handles one report item upload. Example: with 3 items, only the success at index 2 hides loading
 * and posts ReportItemsUploadedEvent.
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
        int lastIndex = reportItems.size() - 1;
        if (index == lastIndex) {
            ReportInfoPresenter presenter = this.presenter;
            presenter.hideLoading();
            presenter.registry.post(new ReportItemsUploadedEvent());
        }
    }

    @Override
    public final void onError(EHAPIError error) {
        ReportInfoPresenter presenter = this.presenter;
        // Errors are shown with showError. This callback does not hide loading here.
        presenter.showError(error, false);
    }
}
