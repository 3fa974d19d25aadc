/*
 * Refreshes a FeedImagesFragment without replacing its images. It updates pull-to-refresh for the
 * login state, fills the empty view only while the session is active, applies the load-more state
 * and redraws the adapter.
 */
package com.application.hunting.feed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.callbacks.ItemsState;

public final class ImagesRefreshRunnable
implements Runnable {
	public final FeedImagesFragment fragment;
	public final ItemsState state;

	public ImagesRefreshRunnable(FeedImagesFragment fragment, ItemsState state) {
		this.fragment = fragment;
		this.state = state;
	}

	@Override
	public void run() {
		FeedImagesFragment fragment = this.fragment;
		ItemsState state = this.state;
        if (fragment.imagesRecyclerView != null) {
            boolean  enable = fragment.isLoggedIn();
            SwipeRefreshLayout  swipeLayout = fragment.imagesRecyclerView.mSwipeRefreshLayout;
            if (swipeLayout != null) {
                swipeLayout.setEnabled(enable);
            }
        }

        if (fragment.isSessionActive()) {
            fragment.updateEmptyView();
        }

        // The presenter posts this on a connectivity change with hasMore true, so this step
        // switches load-more back on.
        fragment.showLoadResult(state);
        fragment.adapter.notifyDataSetChanged();
	}

}
