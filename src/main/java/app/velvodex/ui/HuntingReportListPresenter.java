/*
 * Loads the paged list of hunting reports for HuntingReportListFragment and keeps the latest
 * result in reports. Every load goes through loadReports. It cancels the previous
 * ReportListLoadCallback before making a new one, so only the newest request updates the list.
 * Online, it requests the page through ApiClient; offline, it answers at once from HuntingDb.
 * reload, the report saved and items uploaded events, and an IdValue event all reload page 0.
 */
package app.velvodex.ui;


import androidx.recyclerview.widget.RecyclerView;
import contracts.ReportListView;
import app.database.HuntingDb;
import app.model.ids.IdValue;
import events.ReportItemsUploadedEvent;
import events.ReportSavedEvent;
import app.presenter.LifecyclePresenter;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.retrofit2.ApiCallback;
import com.application.hunting.network.retrofit2.NumericServiceCall;
import com.application.hunting.network.retrofit2.CountedCompletable;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.ResponseTokenFunction;
import com.application.hunting.network.retrofit2.ErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.team.reports.HuntingReportListFragment;

import java.util.List;

public final class HuntingReportListPresenter extends LifecyclePresenter
        implements ReportListView {
    /**
     * The last list delivered by ReportListLoadCallback, kept even while detached so that
     * refreshList can show it.
     */
    public List reports;
    public ReportListLoadCallback listCallback;

    public HuntingReportListPresenter() {

    }

    @Override
    public final void detach() {
        hideLoading();
        super.detach();
        view = null;
    }

    @Override
    public final void reload() {
        loadReports(0);
    }

    public final void loadReports(Integer page) {
        if (listCallback != null) {
            listCallback.cancel();
        }

        listCallback = new ReportListLoadCallback(this);

        showLoading();
        if (isNetworkAvailable()) {
            ApiClient dataManager = EasyhuntApp.syncManager;
            ReportListLoadCallback callback = listCallback;
            dataManager.getClass();
            ApiCallback request = new ErrorHandlingCallback(dataManager, callback,
                    new CountedCompletable(dataManager, page), new ResponseTokenFunction());
            request.errorListener = null;
            RequestUtilsKt.enqueueCall(new NumericServiceCall(dataManager, page, 1), request, callback);
        } else {
            // Offline, the callback runs synchronously with local data, so the loading shown above
            // is hidden in this same call if the view is attached.
            listCallback.onSuccess(HuntingDb.findHuntingYears());
        }
    }

    @Override
    public final void onRefresh() {

    }

    /**
     * Shows the cached reports at once and then, when online, starts a fresh load of page 0; does
     * nothing while detached.
     */
    @Override
    public final void refreshList(boolean notLoggedIn) {
        if (isAttached()) {
            HuntingReportListFragment fragment = (HuntingReportListFragment) view;
            List reports = this.reports;
            RecyclerView.Adapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.notifyItemChanged(0);
            }
            fragment.loadData(reports);
            if (isNetworkAvailable()) {
                loadReports(0);
            }
        }
    }

    @Override
    public void onEventMainThread(ReportItemsUploadedEvent event) {
        loadReports(0);
    }

    @Override
    public void onEventMainThread(ReportSavedEvent event) {
        loadReports(0);
    }

    @Override
    public void onEventMainThread(IdValue event) {
        loadReports(0);
    }

    @Override
    public final void onPause() {
        stopLifecycle();
    }

    @Override
    public final void onResume() {
        startLifecycle();
    }

    @Override
    public final void cancelRequest() {
        // Also cancels the pending list callback.
        super.cancelRequest();

        if (listCallback != null) {
            listCallback.cancel();
        }
    }

}
