/*
 * Stops the pull-to-refresh spinner on the feed fragment's list when run.
 */
package com.application.hunting.feed;

public final class FeedRefreshRunnable
implements Runnable {
	public final FeedFragment fragment;

	public FeedRefreshRunnable(FeedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.recyclerView.setRefreshing(false);
	}
}
