/*
 * Builds one report request per picked row: the presenter's object id and the picked reason become
 * a CylaVelRequest, and the report type chooses the callable that carries it. The call is queued
 * through the presenter's API client, with a ReportPostCallback bound to the presenter.
 */
package listeners;

import java.util.List;
import java.util.concurrent.Callable;

import app.cylavel.ReportPostCallback;
import app.map.events.SelectionListener;

import com.application.hunting.feed.report.ReportFragment;
import com.application.hunting.feed.report.ReportPresenter;
import com.application.hunting.network.model.CylaVelRequest;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.SaveHuntCallable;
import com.application.hunting.network.retrofit2.SaveReportCallable;

/**
 * Sends the report when a reason is picked: the reason text and the reported object's id go to
 * the post or the user report endpoint, by the screen's report type.
 */
public final class ReportSelectionListener implements SelectionListener {

    public final ReportFragment fragment;
    /**
     * The reason texts in row order; each entry must be a String, or the cast in onItemSelected
     * throws.
     */
    public final List items;

    public ReportSelectionListener(ReportFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemSelected(int position) {
        ReportPresenter presenter = fragment.presenter;
        CylaVelRequest request = new CylaVelRequest(presenter.objectId, (String) items.get(position));
        ApiClient api = (ApiClient) presenter.networkHelper;
        // Only ReportType.POST goes to SaveReportCallable; any other type falls through to
        // SaveHuntCallable.
        Callable call = presenter.reportType == ReportFragment.ReportType.POST
                ? new SaveReportCallable(api, request)
                : new SaveHuntCallable(api, request);
        ReportPostCallback callback = new ReportPostCallback(presenter);
        // The same callback instance goes both into the request task and into enqueueCall.
        RequestUtilsKt.enqueueCall(call, api.createRequestTask(callback, true), callback);
    }
}
