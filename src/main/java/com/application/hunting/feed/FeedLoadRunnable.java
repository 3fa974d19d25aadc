/*
 * Applies a finished feed load to FeedFragment's adapter. It refreshes pull-to-refresh
 * availability for the login state and updates the empty view, then swaps in the new entries and
 * rebuilds the adapter's items.
 */
package com.application.hunting.feed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.handlers.EntryListHolder;
import app.feed.handlers.FeedAdapter;

import java.util.ArrayList;

public final class FeedLoadRunnable
implements Runnable {
	public final FeedFragment fragment;
	public final EntryListHolder response;

	public FeedLoadRunnable(FeedFragment fragment, EntryListHolder response) {
		this.fragment = fragment;
		this.response = response;
	}

	@Override
	public void run() {
		FeedFragment fragment = this.fragment;
		EntryListHolder response = this.response;
        if (fragment.recyclerView != null) {
            boolean  enable = fragment.isLoggedIn();
            SwipeRefreshLayout  swipeLayout = fragment.recyclerView.mSwipeRefreshLayout;
            if (swipeLayout != null) {
                swipeLayout.setEnabled(enable);
            }
        }

        fragment.updateEmptyView();

		FeedAdapter adapter = fragment.feedAdapter;
		ArrayList entries = response.entries;
		// Null entries become an empty list, so the adapter never holds null.
		if (entries == null) {
			adapter.entries = new ArrayList<>();
		} else {
			adapter.entries = entries;
		}
		adapter.loadFinished = true;
		adapter.pendingLoad = null;
		// When canLoad is false, the adapter shows nothing even though the entries are stored.
		adapter.visibleEntries = adapter.canLoad ? adapter.entries : new ArrayList<>();
		adapter.rebuildItems();
		adapter.notifyDataSetChanged();
		adapter.onEntriesChanged();
	}

}
