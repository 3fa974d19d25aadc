/*
 * Handles the reply to fetching today's reports for a tapped map point. A failure shows a fixed
 * error snackbar. A non-empty list opens a SimpleFragmentDialog titled with the reports string,
 * whose content TodayReportFragmentBuilder builds from the list and the point. An empty list shows
 * a notice and opens the report-item editor for a new report at that point.
 */
package app.map;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.utils.SnackbarBuilder;
import com.mapbox.geojson.Point;

import network.BaseCallback;
import snackbar.SnackbarHelper;

import java.util.ArrayList;

public final class TodayReportsCallback extends BaseCallback {

    public final HuntingMapFragment fragment;
    public final Point point;

    public TodayReportsCallback(HuntingMapFragment fragment, Point point) {
        super(null);
        this.fragment = fragment;
        this.point = point;
    }

    @Override
    public final void onError(EHAPIError error) {
        final SnackbarBuilder builder = SnackbarHelper.make(fragment.getActivity());
        builder.text = fragment.getString(R.string.get_today_reports_error);
        builder.show();
    }

    @Override
    public final void onSuccess(Object o) {
        // The result is expected to be an ArrayList of reports.
        final ArrayList result = (ArrayList) o;
        if (!result.isEmpty()) {
            final TodayReportFragmentBuilder builder = new TodayReportFragmentBuilder(result, point);
            final String title = fragment.getString(R.string.reports);
            final SimpleFragmentDialog dialog = SimpleFragmentDialog.newInstance(builder, title);
            // The tag lets the fragment manager find this dialog again by name.
            dialog.show(fragment.getParentFragmentManager(), "com.application.hunting.team.reports.TodayReportListFragment");
        } else {
            // no reports yet: open the editor for a new report at this point
            final SnackbarBuilder builder = SnackbarHelper.make(fragment.getActivity());
            builder.text = fragment.resourceHelper.getString(R.string.new_report_will_be_created);
            builder.show();
            fragment.openReportItemEditor(null, null, point);
        }
    }
}
