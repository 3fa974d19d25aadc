/*
 * Finishes saving an existing report. Success hides loading and posts ReportSavedEvent, which
 * makes HuntingReportListPresenter reload page 0; failure goes to
 * ReportInfoPresenter.showSaveError.
 */
package app.velvodex.ui;

import network.BaseCallback;
import events.ReportSavedEvent;
import app.report.VelvoDexForm.ReportIdHolder;

import com.application.hunting.network.error.EHAPIError;

public final class ReportUpdateCallback2 extends BaseCallback {

    public final ReportInfoPresenter presenter;

    public ReportUpdateCallback2(ReportInfoPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object o) {
        ReportIdHolder idHolder = (ReportIdHolder) o;
        ReportInfoPresenter presenter = ReportUpdateCallback2.this.presenter;
        presenter.hideLoading();
        presenter.registry.post(new ReportSavedEvent());
    }

    @Override
    public final void onError(EHAPIError error) {
        ReportInfoPresenter presenter = ReportUpdateCallback2.this.presenter;
        ReportInfoPresenter.showSaveError(presenter, error);
    }

}
