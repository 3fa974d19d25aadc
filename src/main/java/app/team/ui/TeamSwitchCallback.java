/*
 * Finishes a successful team switch by clearing the local database and hiding loading. If the view
 * is still attached, it resets the tabs to the allowed saved tab and then rebuilds the pages. For
 * a logged-in user, it then restarts position syncing.
 */
package app.team.ui;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import com.application.hunting.AppPreferences;
import com.application.hunting.database.EHRoomDB;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.team.TeamFragment;
import com.application.hunting.team.TeamNavigationTabs;


import java.util.ArrayList;

import app.map.location.PositionSyncManager;
import app.presenter.PresenterErrorCallback;
import io.reactivex.Scheduler;
import app.functional.Checks;
import io.reactivex.schedulers.Schedulers;
import app.database.HuntingDb;
import io.reactivex.Completable;

public final class TeamSwitchCallback extends PresenterErrorCallback {

    public final TeamPresenter presenter;

    public TeamSwitchCallback(TeamPresenter presenter) {
        super(presenter, "Team switching");
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result must be a login-response team.
        UsernameAndPasswordLogin$Response.Team team = (UsernameAndPasswordLogin$Response.Team) obj;
        HuntingDb.clearDatabase();
        EHRoomDB.getInstance();

        TeamPresenter presenter = this.presenter;
        presenter.hideLoading();
        if (presenter.isAttached()) {
            TeamSubscriber subscriber = (TeamSubscriber) presenter.view;
            team.getId();

            TeamNavigationTabs tabPref = TeamNavigationTabs.fromString(AppPreferences.prefs.getString("teamNavigationTabPref", null));
            if (!TeamPresenter.isTabAllowed(tabPref)) {
                tabPref = TeamNavigationTabs.getDefault();
                AppPreferences.prefs.edit().putString("teamNavigationTabPref", tabPref.name()).apply();
            }

            TeamFragment teamFragment = (TeamFragment) subscriber;
            // Tabs are disabled before the page move, so any page the pager creates meanwhile is a
            // blank placeholder from the adapter.
            teamFragment.sessionHelper.tabsEnabled = false;

            ViewPager teamViewPager = teamFragment.teamViewPager;
            TeamTabPageChangeListener helper = teamFragment.helper;
            // The page listener is detached around the move, so onPageSelected does not write the
            // preference again.
            teamViewPager.removeOnPageChangeListener(helper);
            teamFragment.teamViewPager.setCurrentItem(tabPref.getPosition());
            teamFragment.teamViewPager.addOnPageChangeListener(helper);

            TeamTabsAdapter pageAdapter = teamFragment.sessionHelper;
            // The adapter reports POSITION_NONE for every page, so the notify below makes the
            // pager rebuild all pages, now as real tab screens.
            pageAdapter.tabsEnabled = true;
            // Refresh the pages now that the tabs are enabled again
            pageAdapter.notifyDataSetChanged();

            teamFragment.setupTabIcons();
            teamFragment.updateCalendarBadge();
        }

        // The sync restart runs whether or not the view is still attached.
        PositionSyncManager syncManager = PositionSyncManager.getInstance();
        if (AppPreferences.isLoggedIn()) {
            // Reset the sync state, run a sync in the background and schedule the next one
            syncManager.disposeTimer();
            syncManager.active.set(true);
            syncManager.paused.set(false);
            syncManager.scheduled.set(true);
            syncManager.hasSentPositions.set(false);
            syncManager.uploading.set(false);
            // Only syncUnsentPositions runs on the io scheduler; the Completable is subscribed
            // without callbacks, so nothing here waits for it.
            Runnable runnable = () -> syncManager.syncUnsentPositions();
            Scheduler scheduler = Schedulers.io();
            Completable completable = Completable.fromRunnable(runnable);
            Checks.requireNonNull(scheduler, "scheduler is null");
            completable.subscribeOn(scheduler).subscribe();
            syncManager.schedulePeriodicSend(PositionSyncManager.maxPeriodMillis);
        }
    }
}
