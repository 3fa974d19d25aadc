/*
 * Reacts to a picked list row, with the behaviour chosen by kind. The fragment passed in must
 * match the kind, TodayReportListFragment for 0 and MapIconsSizeFragment otherwise, or the cast in
 * onItemSelected fails. data must be the list that the positions index.
 */
package app.velvodex.ui;

import android.content.Intent;

import app.map.BaseMapFragment;
import eventbus.EventHub;
import reportevents.CreateReportItemEvent;
import app.map.events.SelectionListener;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.team.reports.TodayReportListFragment;
import com.application.hunting.ui.map.menu_forms.MapIconsSizeFragment;
import com.mapbox.geojson.Point;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serves two uses picked by kind. Kind 0 selects a report from today's list. Any other kind
 * returns the chosen scale to MapIconsSizeFragment's target.
 */
public final class ReportListClickHandler implements SelectionListener {

    public final int kind;
    public final Object data;
    public final Object context;

    public ReportListClickHandler(BaseMapFragment fragment, ArrayList reports, int kind) {
        this.kind = kind;
        context = fragment;
        data = reports;
    }

    @Override
    public void onItemSelected(int position) {
        switch (kind) {
            case 0: {
                TodayReportListFragment fragment = (TodayReportListFragment) context;
                // Taps while the fragment is busy are ignored.
                if (!fragment.isBusy()) {
                    EHHuntingReport report = ((ArrayList<EHHuntingReport>) data).get(position);

                    EventHub bus = EasyhuntApp.eventBus;
                    Long reportId = report.getId();
                    Point point = fragment.point;

                    // The chosen report's id and the fragment's point are posted as a
                    // CreateReportItemEvent on the app event bus.
                    bus.post(new CreateReportItemEvent(reportId, point));
                }
                break;
            }
            default: {
                MapIconsSizeFragment fragment = (MapIconsSizeFragment) context;
                if (fragment.getTargetFragment() != null) {
                    Intent result = new Intent();
                    Serializable selected = ((ArrayList<Serializable>) data).get(position);
                    result.putExtra(MapIconsSizeFragment.EXTRA_SELECTED_SCALE_KEY, selected);
                    // Result code -1 is Activity.RESULT_OK, so the target handles this as a
                    // successful pick; without a target fragment the pick is dropped.
                    fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(), -1, result);
                }
                break;
            }
        }
    }
}
