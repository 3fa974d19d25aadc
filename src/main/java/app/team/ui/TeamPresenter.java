/*
 * Drives the team screen: on attach it restores the saved tab, rebuilds the team spinner, installs
 * a new tab pager adapter and refreshes the calendar badge. It repeats the spinner and badge work
 * on connectivity changes, and the badge alone on counter events. Every handler casts the view to
 * the team fragment, so the attached view must be one. Any team switch still running is cancelled
 * on detach.
 */
package app.team.ui;

import androidx.viewpager.widget.ViewPager;

import com.application.hunting.AppPreferences;
import com.application.hunting.team.TeamFragment;
import com.application.hunting.team.TeamNavigationTabs;

import java.util.ArrayList;

import counters.CountersUpdatedEvent;
import app.presenter.BasePresenter;

public final class TeamPresenter extends BasePresenter implements TeamEventSubscriber {

    /**
     * Callback of the running team switch, or null; only one is kept, and it is cancelled when a
     * new switch starts or the presenter detaches.
     */
    public TeamSwitchCallback pendingSwitch;
    public ArrayList teams;

    @Override
    public final void onAttach() {
        if (isAttached()) {
            int i = AppPreferences.getTeamId();
            // For a guest whose saved tab is REPORTS or GUEST_CODES, the default tab is used and
            // the preference is overwritten with it.
            TeamNavigationTabs selectedTab = TeamNavigationTabs.fromString(AppPreferences.prefs.getString("teamNavigationTabPref", null));
            if (!isTabAllowed(selectedTab)) {
                selectedTab = TeamNavigationTabs.getDefault();
                AppPreferences.prefs.edit().putString("teamNavigationTabPref", selectedTab.name()).apply();
            }
            TeamFragment fragment = (TeamFragment) (TeamSubscriber) this.view;
            fragment.setupTeamSpinner(i);

            // The new adapter starts with tabs enabled and is kept on the fragment, where the
            // switch callback later toggles it.
            TeamTabsAdapter pageAdapter = new TeamTabsAdapter(fragment.getFragmentManager());
            pageAdapter.tabsEnabled = true;
            fragment.sessionHelper = pageAdapter;
            fragment.teamViewPager.setAdapter(pageAdapter);
            fragment.teamViewPager.setOffscreenPageLimit(1);

            ViewPager teamViewPager = fragment.teamViewPager;
            TeamTabPageChangeListener helper = fragment.helper;
            // The page listener is removed while the saved tab is selected, so this programmatic
            // move does not reach onPageSelected and rewrite the preference.
            teamViewPager.removeOnPageChangeListener(helper);
            fragment.teamViewPager.setCurrentItem(selectedTab.getPosition());
            fragment.teamViewPager.addOnPageChangeListener(helper);
            fragment.teamMenuTabLayout.setupWithViewPager(fragment.teamViewPager);

            fragment.setupTabIcons();
            fragment.updateCalendarBadge();
        }
    }

    @Override
    public final void detach() {
        super.detach();
        stopLifecycle();

        if (pendingSwitch != null) {
            pendingSwitch.cancel();
            pendingSwitch = null;
        }
    }


    @Override
    public final void onConnectivityChanged(boolean hasInternetConnection) {
        if (isAttached()) {
            int currentTeamId = AppPreferences.getTeamId();
            TeamFragment fragment = (TeamFragment) (TeamSubscriber) this.view;
            // The selection listener is cleared before the rebuild, so selections during the
            // rebuild do not start a team switch.
            fragment.teamSpinner.setOnItemSelectedListener(null);
            fragment.setupTeamSpinner(currentTeamId);
            ((TeamFragment) (TeamSubscriber) this.view).updateCalendarBadge();
        }
    }

    @Override
    public final void onEventMainThread(CountersUpdatedEvent brokerMessage) {
        if (isAttached()) {
            ((TeamFragment) (TeamSubscriber) this.view).updateCalendarBadge();
        }
    }

    /**
     * Only GUEST_CODES and REPORTS are restricted, and only for the guest role; for a guest,
     * REPORTS gives false and MEMBERS gives true.
     */
    public static boolean isTabAllowed(TeamNavigationTabs tab) {
        switch (tab) {
            case GUEST_CODES:
            case REPORTS:
                return !AppPreferences.hasGuestRole();
            default:
                return true;
        }
    }

    /** Subscribes to the event bus, for the calendar badge counters. */
    public final void prepare() {
        register();
    }

    /** Starts connectivity monitoring, so the spinner is rebuilt when the connection changes. */
    public final void loadState() {
        startLifecycle();
    }

    /** Builds the spinner and tabs on the attached view. */
    public final void start() {
        onAttach();
    }

    /** Unsubscribes, stops monitoring and cancels a pending team switch. */
    public final void stop() {
        detach();
    }

    public final void release() {
        clearView();
    }

    @Override
    public final void clearView() {
        hideLoading();
        view = null;
    }

}
