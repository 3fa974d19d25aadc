/*
 * Asks the fragment's adapter, when there is one, to rebuild its rows if an entry with the stored
 * id is present; a null adapter or unknown id does nothing.
 */
package app.feed.handlers;

import com.application.hunting.feed.FeedFragment;

public final class ScrollToEntryRunnable implements Runnable {

	public final FeedFragment fragment;

	public final long entryId;

	public ScrollToEntryRunnable(FeedFragment fragment, long entryId) {
		this.fragment = fragment;
		this.entryId = entryId;
	}

	@Override
	public final void run() {
		FeedAdapter adapter = fragment.feedAdapter;
		if (adapter != null)
			adapter.refreshEntry(entryId);
	}
}
