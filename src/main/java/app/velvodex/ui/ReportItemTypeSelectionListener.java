/*
 * Shows the weight field for every report item type except observed by comparing the selected
 * position with that enum's ordinal, so the spinner entries must follow the enum's order. When the
 * selection is cleared, the field is left as it was.
 */
package app.velvodex.ui;

import android.view.View;
import android.widget.AdapterView;

import com.application.hunting.team.reports.HuntingReportItemCreateFragment;
import com.application.hunting.team.reports.helpers.HuntingReportHelper$ReportItemType;

public final class ReportItemTypeSelectionListener implements AdapterView.OnItemSelectedListener {
	public final HuntingReportItemCreateFragment fragment;

	public ReportItemTypeSelectionListener(HuntingReportItemCreateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterView, View view,
							   int position, long id) {
		if (position == HuntingReportHelper$ReportItemType.HUNT_ITEM_OBSERVED.ordinal()) {
			fragment.weightLayout.setVisibility(View.GONE);
		} else {
			fragment.weightLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) {
		// nothing to do
	}
}
