/*
 * Lets SimpleFragmentDialog create a TodayReportListFragment for a list of reports and a point;
 * each createFragment call builds a new fragment given the same list reference and point.
 */
package app.map;

import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.team.reports.TodayReportListFragment;
import com.mapbox.geojson.Point;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializing an instance succeeds only if the report elements and the point can be serialized
 * too.
 */
public final class TodayReportFragmentBuilder implements SimpleFragmentDialog.FragmentBuilder,
        Serializable {

    public final ArrayList reports;
    public final Point location;

    public TodayReportFragmentBuilder(ArrayList arrayList, Point point) {

        this.reports = arrayList;
        this.location = point;
    }

    @Override
    public final androidx.fragment.app.Fragment createFragment() {
        TodayReportListFragment listFragment;

        listFragment = new TodayReportListFragment();
        listFragment.reportList = this.reports;
        listFragment.point = this.location;

        return listFragment;
    }
}
