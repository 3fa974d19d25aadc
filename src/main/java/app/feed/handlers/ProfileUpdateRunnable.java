/*
 * Sets or clears the adapter's profile user, rebuilds the rows, so a profile row comes first only
 * while the user is non-null, and redraws the whole list.
 */
package app.feed.handlers;

import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.feed.FeedFragment;

public final class ProfileUpdateRunnable implements Runnable {

	public final FeedFragment fragment;

	public final EHFeedUser profile;

	public ProfileUpdateRunnable(FeedFragment fragment, EHFeedUser
							profile) {
		this.fragment = fragment;
		this.profile = profile;
	}

	@Override
	public final void run() {
		FeedFragment fragment = this.fragment;
		FeedAdapter feedAdapter = fragment.feedAdapter;

		feedAdapter.profileUser = profile;
		// The rebuild must come before notifyDataSetChanged, because the adapter reads view types
		// and ids from rows.
		feedAdapter.rebuildRows();
		feedAdapter.notifyDataSetChanged();
	}

}
