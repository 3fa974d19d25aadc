/*
 * Moves the feed pager straight to the my-posts page after closing the bottom menu; the page index
 * is the tab's enum ordinal, and smooth scrolling is off.
 */
package com.application.hunting.activities;

import android.view.View;

public final class FeedMyPostsClickListener implements View.OnClickListener {

    public final FeedActivity activity;

    public FeedMyPostsClickListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.hideBottomMenu();
        activity.binding.viewPager.setCurrentItem(FeedActivity.FeedNavigationTabs.MY_POSTS.ordinal(), false);
    }
}
