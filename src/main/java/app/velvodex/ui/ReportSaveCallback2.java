/*
 * Receives MainTeamInfo for ReportInfoPresenter. Both outcomes hide loading and then call
 * applyBookingInfo, passing the info on success and null on error.
 */
package app.velvodex.ui;

import network.BaseCallback;
import app.report.MainTeamInfo;

import com.application.hunting.network.error.EHAPIError;

public final class ReportSaveCallback2 extends BaseCallback {

    public final ReportInfoPresenter presenter;

    public ReportSaveCallback2(ReportInfoPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object mainTeamInfo) {
        MainTeamInfo info = (MainTeamInfo) mainTeamInfo;
        ReportInfoPresenter presenter = this.presenter;
        presenter.hideLoading();
        ReportInfoPresenter.applyBookingInfo(presenter, info);
    }

    @Override
    public final void onError(EHAPIError error) {
        ReportInfoPresenter presenter = this.presenter;
        presenter.hideLoading();
        ReportInfoPresenter.applyBookingInfo(presenter, null);
    }
}
