/*
 * Handles one loaded record, routed by kind. Kind 0 inserts or updates an EHCalendarEvent in both
 * the month list and the selected-date list of CalendarPresenter, then refreshes the view, all
 * only while attached. Any other kind makes the EHHuntingReport the report of ReportInfoPresenter2
 * and, when attached with an items adapter, binds it and redraws the selected tab. Errors go to
 * the matching presenter's showError.
 */
package app.calendar;

import reportitems.ReportItemsAdapter;
import app.velvodex.ui.ReportInfoFragment;
import app.velvodex.ui.ReportInfoPresenter2;
import network.BaseCallback;
import app.presenter.BasePresenter;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.network.error.EHAPIError;

import java.util.ArrayList;

public final class ReportLoadCallback extends BaseCallback {

    public final BasePresenter target;
    public final int               kind;

    public ReportLoadCallback( BasePresenter t, int k ) {
        super( null );
        this.target = t;
        this.kind = k;
    }


    @Override
    public void onError(EHAPIError error) {
        switch ( kind ) {
            case 0:
                ((CalendarPresenter) target).showError( error, false );
                break;
            default:
                ((ReportInfoPresenter2) target).showError( error, false );
                break;
        }

    }

    @Override
    public void onSuccess(Object o) {
        switch ( kind ) {
            case 0: {
                EHCalendarEvent event = (EHCalendarEvent) o;
                CalendarPresenter presenter = (CalendarPresenter) target;
                // For kind 0 nothing is stored while detached, so the loaded event is dropped.
                if (presenter.isAttached()) {
                    presenter.hideLoading();
                    // The lists can be null before the first load, so each is created first and
                    // upsertEvent always gets a list.
                    if (presenter.monthEvents == null) {
                        presenter.monthEvents = new ArrayList<>();
                    }
                    CalendarPresenter.upsertEvent(event, presenter.monthEvents);
                    if (presenter.teamEvents == null) {
                        presenter.teamEvents = new ArrayList<>();
                    }
                    CalendarPresenter.upsertEvent(event, presenter.teamEvents);
                    // refreshView runs after both lists are updated, so it sees the event in each.
                    presenter.refreshView();
                }
                break;
            }
            default: {
                EHHuntingReport huntingReport = (EHHuntingReport) o;
                ReportInfoPresenter2 presenter = (ReportInfoPresenter2) target;
                // The report is stored before the attach check, so it is kept even while no view
                // is attached.
                presenter.report = huntingReport;
                if (presenter.isAttached()) {
                    presenter.hideLoading();
                    ReportInfoFragment fragment = (ReportInfoFragment) presenter.view;
                    EHHuntingReport report = presenter.report;
                    // Without an adapter the report is not shown. With one, the selected tab's
                    // rows are built again from it.
                    if (fragment.itemsAdapter != null) {
                        fragment.bindReport(report);
                        ReportItemsAdapter adapter = fragment.itemsAdapter;
                        adapter.report = report;
                        // showTab gets the adapter's current selectedTab, so the rebuilt rows stay
                        // on the tab already chosen.
                        adapter.showTab(adapter.selectedTab);
                    }
                }
                break;
            }
        }

    }
}
