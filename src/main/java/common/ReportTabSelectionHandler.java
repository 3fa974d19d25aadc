package common;

import com.application.hunting.team.reports.ReportInfoTabMenuHelper$ReportInfoTabBarEnum;

import app.velvodex.ui.HuntingReportCreateFragment;
import app.velvodex.ui.ReportInfoTabListener;

/**
 * Switches the report form's item list to the selected tab. Before the report's items are
 * loaded there is no adapter, and a selection changes nothing.
 */
public final class ReportTabSelectionHandler implements ReportInfoTabListener {

    public final HuntingReportCreateFragment fragment;

    public ReportTabSelectionHandler(HuntingReportCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(ReportInfoTabMenuHelper$ReportInfoTabBarEnum tab) {
        if (fragment.reportItemsPresenter != null) {
            // The old tab's views are removed before the adapter builds the new tab.
            fragment.reportItemsRecyclerView.removeAllViews();
            fragment.reportItemsPresenter.setTab(tab);
        }
    }
}
