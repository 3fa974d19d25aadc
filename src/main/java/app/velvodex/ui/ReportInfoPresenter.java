/*
 * Drives the screen where a report is created or edited. Attaching builds the report, either a new
 * one stamped with the current time when there is no id or the stored one, and starts two
 * requests. The first loads the team list, whose success starts the details load that fills the
 * form; the second is a load-all request. Each request has its own callback field, and starting a
 * request cancels the previous callback in that field. Detach and clearView cancel the info,
 * update, details and create callbacks. Report changed, report saved and user id events reload the
 * report from the database into the item list.
 */
package app.velvodex.ui;

import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import app.model.ids.ReportChangedEvent;
import events.ReportSavedEvent;
import app.model.ids.UserIdHolder;
import app.presenter.LifecyclePresenter;
import app.report.MainTeamInfo;
import app.strings.TranslationManager;
import app.ui.util.AppUtils;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.LoadAllCallable2;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.team.reports.ReportInfoTabMenuHelper$ReportInfoTabBarEnum;

import app.database.HuntingDb;
import app.velvodex.adapters.ReportInfoAdapter;
import app.velvodex.form.ReportFormContract;

import org.joda.time.DateTime;

public final class ReportInfoPresenter extends LifecyclePresenter
        implements ReportFormContract {

    /**
     * Null means a new report; onAttach reads it to choose between a blank report and the stored
     * one.
     */
    public Long reportId;
    public EHHuntingReport report;
    /**
     * True only when the booking info has a non-zero id and a non-empty name; it decides whether
     * the team union switch is shown.
     */
    public Boolean shareToTu;
    public Long bookingId;
    public String bookingName;
    public ReportInfoTabMenuHelper$ReportInfoTabBarEnum selectedTab;

    public ReportUpdateCallback2 loadCallback;
    public ReportSaveCallback2 reportLoadCallback;
    public ReportItemsCreateCallback infoLoadCallback;
    public ReportDetailsLoadCallback detailsCallback;
    public ReportCreateCallback createCallback;
    /** Report item uploads still running after a new report is created. */
    public int pendingUploads;

    /**
     * Re-reads the report by id from the database and gives it to the item list, redrawing the
     * current tab. It does nothing while detached or before the item list adapter exists.
     */
    public final void refreshReport() {
        if (isAttached()) {
            hideLoading();
            EHHuntingReport report = HuntingDb.findHuntingReport(reportId);
            ReportInfoAdapter adapter = ((HuntingReportCreateFragment) view).reportItemsPresenter;
            if (adapter != null) {
                adapter.report = report;
                adapter.setTab(adapter.tabType);
            }
        }
    }

    @Override
    public final void onAttach() {
        register();
        final EHHuntingReport report;
        if (reportId == null) {
            report = new EHHuntingReport();

            // Stored in seconds, matching report dates that are multiplied by 1000 for display.
            // Start and end get the same value, so a new report begins with zero length.
            final long date = DateTime.now().getMillis() / 1000;
            report.setStartDate(date);
            report.setEndDate(date);

            report.initializeSublists();
        } else {
            report = HuntingDb.findHuntingReport(reportId);
        }
        this.report = report;
        // Cancelling the previous callback stops an older team list response from starting a
        // second details load after a repeated attach.
        if (createCallback != null) {
            createCallback.cancel();
        }
        createCallback = new ReportCreateCallback(this, report);
        showLoading();

        ((ApiClient) networkHelper).getAllTeams(createCallback);

        if (reportLoadCallback != null) {
            reportLoadCallback.cancel();
        }
        reportLoadCallback = new ReportSaveCallback2(this);
        showLoading();

        ApiClient manager = EasyhuntApp.syncManager;
        ReportSaveCallback2 callback = reportLoadCallback;
        // This request takes its wrapper from the manager's request task, not from the
        // error-handling wrapper used by the other requests.
        RequestUtilsKt.enqueueCall(new LoadAllCallable2(manager), manager.createRequestTask(callback, false), callback);

    }

    @Override
    public final void onStart() {
        // no-op
    }

    @Override
    public final void onStop() {
        // no-op
    }

    @Override
    public final void detach() {
        // Base detach runs first; the info, update, details and create callbacks are then
        // cancelled.
        super.detach();
        if (infoLoadCallback != null) {
            infoLoadCallback.cancel();
        }
        if (loadCallback != null) {
            loadCallback.cancel();
        }
        if (detailsCallback != null) {
            detailsCallback.cancel();
        }
        if (createCallback != null) {
            createCallback.cancel();
        }
    }

    /** Cancels the callbacks still in flight so late results cannot reach a released view. */
    public final void cancelNetworkOperations() {
        if (infoLoadCallback != null) {
            infoLoadCallback.cancel();
        }
        if (loadCallback != null) {
            loadCallback.cancel();
        }
        if (detailsCallback != null) {
            detailsCallback.cancel();
        }
        if (createCallback != null) {
            createCallback.cancel();
        }
    }

    @Override
    public final void clearView() {
        // hideLoading runs while the view field is still set, and the view is cleared last.
        hideLoading();
        cancelNetworkOperations();
        view = null;
    }

    @Override
    public void onEventMainThread(ReportChangedEvent event) {
        refreshReport();
    }

    @Override
    public void onEventMainThread(ReportSavedEvent event) {
        refreshReport();
    }


    /**
     * Re-prepares the options menu so its items follow the new connection state. The item list is
     * redrawn only when the awards tab is showing.
     */
    @Override
    public final void onConnectivityChanged(boolean hasInternet) {
        if (isAttached()) {
            final HuntingReportCreateFragment fragment = (HuntingReportCreateFragment) view;
            final Menu menu = fragment.optionsMenu;
            if (menu != null) {
                fragment.onPrepareOptionsMenu(menu);
            }
            final ReportInfoAdapter adapter = fragment.reportItemsPresenter;
            if (adapter != null && adapter.tabType == ReportInfoTabMenuHelper$ReportInfoTabBarEnum.AWARDS) {
                adapter.setTab(adapter.tabType);
            }
        }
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
    public void onEventMainThread(UserIdHolder event) {
        refreshReport();
    }

    /**
     * Shows the error's cause, or a generic message when the cause is null or empty, since
     * TextUtils.isEmpty covers both cases. The keyboard is hidden first.
     */
    public static void showSaveError(ReportInfoPresenter presenter, EHAPIError error) {
        if (presenter.isAttached()) {
            presenter.hideLoading();
            final String cause = error.getCauseString();
            final HuntingReportCreateFragment f = (HuntingReportCreateFragment) presenter.view;
            final String title = f.getString(R.string.error_create_report_failed_title);
            final String errText = TextUtils.isEmpty(cause) ? f.getString(R.string.error_generic_message) :
                    cause;
            AppUtils.hideKeyboardDelayed(f.requireActivity());
            f.showErrorDialog(title, errText);
        }
    }

    /**
     * Null booking info turns sharing off but keeps the earlier booking id and name. For example,
     * id 12 with the name "North" gives true, while id 0 or an empty name gives false.
     */
    public static void applyBookingInfo(ReportInfoPresenter presenter, MainTeamInfo bookingInfo) {
        if (bookingInfo != null) {
            presenter.bookingId = bookingInfo.getMainTeamId();
            presenter.bookingName = bookingInfo.getMainTeamName();
            presenter.shareToTu = presenter.bookingId != null && presenter.bookingId.intValue() != 0 && presenter.bookingName != null && presenter.bookingName.length() != 0;
        } else {
            presenter.shareToTu = Boolean.FALSE;
        }
        if (presenter.isAttached()) {
            final HuntingReportCreateFragment fragment = (HuntingReportCreateFragment) presenter.view;
            // shareToTu is unboxed here; both branches above have just set it.
            fragment.showInTeamUnionSwitch.setVisibility(fragment.reportPresenter.shareToTu.booleanValue() ? View.VISIBLE : View.GONE);
            if (fragment.reportPresenter.shareToTu) {
                // The translation uses iOS-style "%@" placeholders
                final String format = TranslationManager.getInstance().translateResource(R.string.show_in_GMA).replace("%@", "%s");
                final boolean shareBookingToTU = fragment.reportPresenter.report.isShareBookingToTU();
                fragment.showInTeamUnionSwitch.setText(String.format(format, fragment.reportPresenter.bookingName));
                // If the report's booking already shares to the union, the switch shows as checked
                // and locked. Otherwise it shows the report's own choice and can be changed.
                fragment.showInTeamUnionSwitch.setChecked(shareBookingToTU || fragment.reportPresenter.report.isShowInTU());
                fragment.showInTeamUnionSwitch.setEnabled(!shareBookingToTU);
            }
        }
    }
}
