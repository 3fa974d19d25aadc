/*
 * Stores the chosen tab on the fragment's presenter. While a view is attached, it clears the item
 * list's child views and shows that tab. Choosing the comments tab also reloads the comments, even
 * when no view is attached.
 */
package app.velvodex.ui;

import com.application.hunting.team.reports.ReportInfoTabMenuHelper$ReportInfoTabBarEnum;

public final class ReportTabSelectListener implements ReportInfoTabListener {

    public final ReportInfoFragment view;

    public ReportTabSelectListener(ReportInfoFragment view) {
        this.view = view;
    }

    @Override
    public final void onTabSelected(ReportInfoTabMenuHelper$ReportInfoTabBarEnum stabItemSelected) {
        final ReportInfoPresenter2 presenter = view.presenter;
        presenter.selectedTab = stabItemSelected;
        if (presenter.isAttached()) {
            final ReportInfoFragment fragment = (ReportInfoFragment) presenter.view;
            final ReportInfoTabMenuHelper$ReportInfoTabBarEnum tab = presenter.selectedTab;
            // Before the items adapter exists there is nothing to redraw, but the tab stays stored
            // on the presenter.
            if (fragment.itemsAdapter != null) {
                fragment.itemsRecyclerView.removeAllViews();
                fragment.itemsAdapter.showTab(tab);
            }
        }
        if (stabItemSelected == ReportInfoTabMenuHelper$ReportInfoTabBarEnum.COMMENTS) {
            presenter.reloadComments();
        }
    }
}
