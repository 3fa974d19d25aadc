package com.google.android.material.button;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.FeedProfilePresenter;

import com.application.hunting.feed.FeedFragment;
import com.application.hunting.feed.FeedPresenter;

/**
 * Pull-to-refresh of a feed: reloads it from the start. A profile feed reloads the profile as
 * well, as it does when it is attached.
 */
public final class FeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final FeedFragment fragment;

    public FeedRefreshListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        Object presenter = fragment.feedPresenter;
        if (presenter instanceof FeedProfilePresenter) {
            ((FeedProfilePresenter) presenter).loadFeed(true, true);
        } else if (presenter instanceof FeedPresenter) {
            ((FeedPresenter) presenter).loadFeed(true);
        }
    }
}
