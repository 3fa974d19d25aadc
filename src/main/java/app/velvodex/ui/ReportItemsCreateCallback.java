/*
 * Continues saving a new report once the server has created it, using the returned id to upload
 * each of the report's shooting observations. The uploads start together and share the presenter's
 * pendingUploads counter. Each ReportItemUploadCallback counts it down, so the last upload to
 * finish hides loading.
 */
package app.velvodex.ui;

import android.net.Uri;

import network.BaseCallback;
import events.ReportItemsUploadedEvent;
import app.report.VelvoDexForm.ReportIdHolder;

import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.ApiClient;

import java.util.List;

public final class ReportItemsCreateCallback extends BaseCallback {

    public final ReportInfoPresenter presenter;
    public final EHHuntingReport report;

    public ReportItemsCreateCallback(ReportInfoPresenter presenter, EHHuntingReport report) {
        super(null);
        this.presenter = presenter;
        this.report = report;
    }

    @Override
    public final void onSuccess(Object idHolder) {
        ReportIdHolder holder = (ReportIdHolder) idHolder;
        ReportInfoPresenter presenter = this.presenter;
        presenter.hideLoading();

        final EHHuntingReport report = this.report;
        final List<EHHuntingReportItem> items = report.getShootingObservations();
        // With no items, ReportItemsUploadedEvent is posted right away, so listeners get the same
        // event they would after a full upload.
        if (items.size() == 0) {
            presenter.registry.post(new ReportItemsUploadedEvent());
        } else {
            Long newId = holder.getId();
            presenter.showLoading();

            // All uploads start here without waiting for each other. The last one to finish ends
            // loading.
            presenter.pendingUploads = items.size();
            for (int i = 0; i < items.size(); i++) {
                final EHHuntingReportItem item = items.get(i);
                ReportItemUploadCallback callback = new ReportItemUploadCallback(presenter, i, items);
                String imageUriString = item.getImageUriString();
                // Items without an image URI are uploaded with a null URI.
                Uri uri = imageUriString != null ? Uri.parse(imageUriString) : null;
                ((ApiClient) presenter.networkHelper).saveHuntingReportItem(newId, item, uri, Boolean.TRUE, callback);
            }
        }
    }

    /**
     * If the report creation fails, no items are uploaded.
     */
    @Override
    public final void onError(EHAPIError error) {
        ReportInfoPresenter presenter = this.presenter;
        ReportInfoPresenter.showSaveError(presenter, error);
    }
}
