/*
 * Supplies the feed activity's view pager with one fragment per navigation tab and reacts to page
 * changes. Each fragment returned by instantiateItem is recorded by position in fragments and
 * dropped again in destroyItem. onPageSelected tells the activity to refresh its search state and
 * tab selection. setPrimaryItem keeps the menu and user-visible flags on the activity's top
 * fragment only, clearing them on the one flagged before.
 */
package com.application.hunting.activities;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.application.hunting.feed.FeedFragment;
import com.application.hunting.feed.FeedStream;
import com.application.hunting.team.TeamFragment;

public final class FeedPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
    /**
     * Fragment last given the menu and user-visible flags by setPrimaryItem; null until the first
     * call.
     */
    public Fragment currentFragment;
    public final FeedActivity activity;
    /**
     * Maps position to fragment. An entry is added whenever instantiateItem returns a fragment and
     * removed when destroyItem runs for that position.
     */
    public final SparseArray fragments;

    public FeedPagerAdapter(FeedActivity activity, androidx.fragment.app.FragmentManager fm) {
        super(fm);
        this.activity = activity;
        fragments = new SparseArray();
    }

    @Override
    public final void onPageScrollStateChanged(int scrollState) {
    }

    @Override
    public final void onPageSelected(int position) {
        activity.updateSearchState();
        activity.updateTabSelection(FeedActivity.FeedNavigationTabs.forPosition(position));
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is dropped before the superclass removes the fragment, so fragments keeps no
        // entry for a destroyed page.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public final void onPageScrolled(int position, float offset, int pixels) {
    }

    @Override
    public final int getCount() {
        // Page count equals the number of FeedNavigationTabs values. A new tab adds a page, and
        // getItem then needs a case for its ordinal or returns null.
        return FeedActivity.FeedNavigationTabs.values().length;
    }

    @Override
    public final int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE: every page is reported as moved, so
        // notifyDataSetChanged destroys and re-creates all pages instead of keeping them.
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup view, int position) {
        // The superclass either restores an existing fragment or calls getItem; recording the
        // result here covers both cases.
        Fragment fragment = ((Fragment) super.instantiateItem(view, position));
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Moves the visibility flags from the previously shown fragment to the current one
        Fragment fragment = this.activity.findTopFragment();
        // Uses the activity's top fragment rather than the object passed in, and does nothing when
        // that fragment is already the flagged one.
        if (fragment != this.currentFragment) {
            if (this.currentFragment != null) {
                this.currentFragment.setMenuVisibility(false);
                this.currentFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            this.currentFragment = fragment;
        }
    }

    @Override
    public final Fragment getItem(int position) {
        // Ordinal 0 gives the main feed, 1 the team view, and 2 a feed marked with
        // currentUserProfilePref and set to the POSTS stream. Any other ordinal yields null.
        switch (FeedActivity.FeedNavigationTabs.forPosition(position).ordinal()) {
            default: {
                return null;
            }
            case 2: {
                FeedFragment fragment = com.application.hunting.feed.FeedFragment.newInstance();
                fragment.getArgumentsBundle().putBoolean("currentUserProfilePref", true);
                fragment.activeStream = FeedStream.POSTS;
                return fragment;
            }
            case 1: {
                return new TeamFragment();
            }
            case 0: {
                return FeedFragment.newInstance();
            }
        }
    }
}
