/*
 * Pager adapter that creates one page per team navigation tab. While tabsEnabled is false every
 * position yields a blank Fragment; when it is true, the tab at that position decides the screen.
 * Every page reports POSITION_NONE, so notifyDataSetChanged makes the pager discard and recreate
 * all pages through getItem.
 */
package app.team.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.application.hunting.team.TeamNavigationTabs;
import com.application.hunting.team.calendar.CalendarFragment;
import com.application.hunting.team.guest_codes.GuestCodesFragment;
import com.application.hunting.team.members.TeamMembersFragment;
import com.application.hunting.team.reports.HuntingReportListFragment;

import app.map.BaseMapFragment;
import feed.FeedScreenFragment;

public final class TeamTabsAdapter extends FragmentStatePagerAdapter {

    /**
     * Toggled by the presenter and the switch callback; it affects only pages created after the
     * change.
     */
    public boolean tabsEnabled;

    public TeamTabsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int getCount() {
        // One page per enum constant, so positions run from 0 to values().length minus one.
        return TeamNavigationTabs.values().length;
    }

    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public final Fragment getItem(int position) {
        if (!tabsEnabled) {
            return new Fragment();
        }

        switch (TeamNavigationTabs.fromPosition(position)) {
            case MEMBERS:
                return new TeamMembersFragment();
            case FEED: {
                BaseMapFragment feedFragment = new FeedScreenFragment();
                // The feed fragment gets an empty arguments bundle before the pager receives it.
                feedFragment.setArguments(new Bundle());
                return feedFragment;
            }
            case GUEST_CODES:
                return new GuestCodesFragment();
            case REPORTS:
                return new HuntingReportListFragment();
            case CALENDAR:
                return new CalendarFragment();
            default:
                // Any tab without its own screen gets a blank page.
                return new Fragment();
        }
    }
}
