/*
 * Passes an updated feed entry from the server to the presenter's updateEntry with a false flag;
 * errors are left to BaseCallback.
 */
package app.feed.handlers;

import network.BaseCallback;

import com.application.hunting.feed.FeedPresenter;
import com.application.hunting.network.model.feed.FeedEntry;

public final class FeedEntryUpdateCallback extends BaseCallback {

	public final FeedPresenter presenter;

	public FeedEntryUpdateCallback(FeedPresenter presenter) {
		super(null);
		this.presenter = presenter;
	}

	@Override
	public final void onSuccess(Object data) {
		FeedEntry entry = (FeedEntry) data;
		presenter.updateEntry(entry, false);
	}

}
