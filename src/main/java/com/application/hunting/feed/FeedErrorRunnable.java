/*
 * Runs after a feed request ends. It clears the adapter's pending load, then decides whether the
 * list may ask for more: a dirty response turns load-more back on, and otherwise load-more is
 * switched off.
 */
package com.application.hunting.feed;

import android.widget.Toast;

import com.application.hunting.R;

import app.feed.handlers.EntryListHolder;

public final class FeedErrorRunnable
implements Runnable {
	public final FeedFragment fragment;
	public final EntryListHolder response;

	public FeedErrorRunnable(FeedFragment fragment, EntryListHolder response) {
		this.fragment = fragment;
		this.response = response;
	}

	@Override
	public void run() {
		FeedFragment fragment = this.fragment;
		fragment.feedAdapter.pendingLoad = null;
		EntryListHolder response = this.response;
		if (response.dirty) {
			fragment.recyclerView.reenableLoadmore();
		} else if (fragment.recyclerView.isLoadMoreEnabled()) {
            fragment.recyclerView.disableLoadmore();
            if (response.entries.size() > 0) {
                if (!fragment.getArgumentsBundle().containsKey("singlePostIdArg")) {
                    Toast.makeText(fragment.requireActivity(), fragment.dialogHelper.translateResource(R.string.feed_no_more_posts), Toast.LENGTH_SHORT).show();
                }
            }
        }
	}

}
