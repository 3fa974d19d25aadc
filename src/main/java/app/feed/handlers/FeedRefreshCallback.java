/*
 * Handles a full reload of the feed. Success replaces the presenter's entries with the returned
 * list, sets refreshing when it is non-empty, refreshes with the stored clearExisting flag, then
 * calls onReset. Failure only shows the error.
 */
package app.feed.handlers;

import network.BaseCallback;

import com.application.hunting.feed.FeedPresenter;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.feed.FeedEntry;

import java.util.List;

public final class FeedRefreshCallback extends BaseCallback {

	public final FeedPresenter presenter;

	public final boolean clearExisting;

	public FeedRefreshCallback(FeedPresenter presenter, boolean clearExisting) {
		super(null);
		this.presenter = presenter;
		this.clearExisting = clearExisting;
	}

	@Override
	public final void onError(EHAPIError error) {
		presenter.showError(error, false);
	}

	@Override
	public final void onSuccess(Object data) {
		List<FeedEntry> entries = (List<FeedEntry>) data;
		FeedPresenter p = presenter;
		// Clearing first means a null reply leaves the presenter with no entries, not the old
		// ones.
		p.entries.clear();
		if (entries != null)
			p.entries.addAll(entries);
		p.refreshing = entries != null && entries.size() > 0;
		p.refreshFeed(clearExisting);
		p.onReset();
	}

}
