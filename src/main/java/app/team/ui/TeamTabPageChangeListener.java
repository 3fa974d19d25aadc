/*
 * Reacts to the user changing team tab. It refreshes each tab's activated state from the role
 * check and saves the selected tab as the navigation preference. The presenter and switch callback
 * read that preference back to restore the tab. Scroll callbacks are ignored.
 */
package app.team.ui;

import com.application.hunting.AppPreferences;
import com.application.hunting.team.TeamFragment;
import com.application.hunting.team.TeamNavigationTabs;
import com.google.android.material.tabs.TabLayout;

import androidx.viewpager.widget.ViewPager;

public final class TeamTabPageChangeListener implements ViewPager.OnPageChangeListener {

    public final TeamFragment fragment;

    public TeamTabPageChangeListener(TeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int page) {
        // Mark each tab as active or inactive depending on whether it may be opened
        for (int i = 0; i < fragment.teamMenuTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = fragment.teamMenuTabLayout.getTabAt(i);
            // Tabs without a custom view are skipped; positions map to TeamNavigationTabs by index.
            if (tab != null && tab.getCustomView() != null) {
                TeamNavigationTabs teamTab = TeamNavigationTabs.fromPosition(i);
                boolean tabAvailable = TeamPresenter.isTabAllowed(teamTab);
                tab.getCustomView().setActivated(tabAvailable);
            }
        }
        TeamNavigationTabs newPage = TeamNavigationTabs.fromPosition(page);
        // The presenter and switch callback make their programmatic moves with this listener
        // removed, so only selections that reach here are persisted.
        AppPreferences.prefs.edit().putString("teamNavigationTabPref", newPage.name()).apply();
    }
}
