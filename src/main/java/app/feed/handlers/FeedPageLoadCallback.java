/*
 * Handles the reply for a further batch of feed entries. Success appends the entries to the
 * presenter's list, sets refreshing, and refreshes without clearing. Failure shows the error and,
 * while a view is attached, posts a FeedFragmentTask on the fragment's handler.
 */
package app.feed.handlers;

import network.BaseCallback;
import app.presenter.BasePresenter;

import com.application.hunting.feed.FeedFragment;
import com.application.hunting.feed.FeedPresenter;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.feed.FeedEntry;

import java.util.List;

public final class FeedPageLoadCallback extends BaseCallback {

	public final FeedPresenter presenter;

	public FeedPageLoadCallback(FeedPresenter presenter) {
		super(null);
		this.presenter = presenter;
	}

	@Override
	public final void onError(EHAPIError error) {
		BasePresenter p = presenter;
		p.showError(error, false);
		if (p.isAttached()) {
			FeedFragmentHost displayer = (FeedFragmentHost) p.view;
			FeedFragment fragment = (FeedFragment) displayer;
			fragment.handler.post(new FeedFragmentTask(fragment));
		}
	}

	@Override
	public final void onSuccess(Object data) {
		List<FeedEntry> entries = (List<FeedEntry>) data;
		FeedPresenter p = presenter;
		if (entries != null)
			p.entries.addAll(entries);
		// Example: a batch of 20 entries sets refreshing true; an empty or null batch sets it
		// false.
		p.refreshing = entries != null && entries.size() > 0;
		p.refreshFeed(false);
	}

}
