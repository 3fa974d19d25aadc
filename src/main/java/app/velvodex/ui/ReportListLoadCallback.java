/*
 * Applies the outcome of a HuntingReportListPresenter load. A result is always stored on the
 * presenter, but the fragment is updated only while the presenter is attached. An error cancels
 * the presenter's current list callback and shows the error.
 */
package app.velvodex.ui;

import app.velvodex.adapters.HuntingReportAdapter;
import network.BaseCallback;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.reports.HuntingReportListFragment;

import java.util.List;

public final class ReportListLoadCallback extends BaseCallback {

    public final HuntingReportListPresenter presenter;

    public ReportListLoadCallback(HuntingReportListPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object object) {
        List reports = (List) object;
        HuntingReportListPresenter presenter = this.presenter;
        // Stored before the attach check, so refreshList can show it later.
        presenter.reports = reports;
        if (presenter.isAttached()) {
            presenter.hideLoading();

            HuntingReportListFragment fragment = (HuntingReportListFragment) presenter.view;
            List reports1 = presenter.reports;
            if (fragment.adapter != null) {
                fragment.scrollListener.pageOffset = reports1.size();
                HuntingReportAdapter adapter = fragment.adapter;
                adapter.years = reports1;
                adapter.buildRows();
                fragment.adapter.notifyDataSetChanged();
            }
            // loadData runs even when the fragment has no adapter.
            fragment.loadData(reports1);
        }
    }

    @Override
    public final void onError(EHAPIError error) {
        HuntingReportListPresenter presenter = this.presenter;
        BaseCallback listCallback = presenter.listCallback;
        if (listCallback != null) {
            listCallback.cancel();
        }
        presenter.showError(error, false);
    }

}
