/*
 * Opens the feed search. The click reuses a SearchFragment already registered under its class-name
 * tag, or creates one, and passes it to FeedActivity.showFragment.
 */
package com.application.hunting.activities;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.application.hunting.feed.search.SearchFragment;

public final class SearchClickListener implements View.OnClickListener {
    public final FeedActivity activity;

    public SearchClickListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String tag = "com.application.hunting.feed.search.SearchFragment";
        Fragment searchFragment;
        Fragment emptyFragment;
        emptyFragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Reusing the fragment found under the tag keeps a second instance from being shown under
        // the same tag.
        if (emptyFragment == null) {
            searchFragment = new SearchFragment();
        } else {
            searchFragment = emptyFragment;
        }
        activity.showFragment(searchFragment, tag, false);
    }
}
