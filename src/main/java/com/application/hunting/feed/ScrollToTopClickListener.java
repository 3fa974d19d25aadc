/*
 * Scrolls the feed fragment's inner list smoothly back to its first item when the clicked view is
 * tapped.
 */
package com.application.hunting.feed;

import android.view.View;

import app.ui.handlers.FabScrollTracker;

public final class ScrollToTopClickListener
implements View.OnClickListener {
	public final FeedFragment fragment;

	public ScrollToTopClickListener(FeedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		FeedFragment fragment = this.fragment;
		fragment.recyclerView.mRecyclerView.smoothScrollToPosition(0);
		FabScrollTracker fabScrollTracker = fragment.scrollToTopHelper;
	}
}
