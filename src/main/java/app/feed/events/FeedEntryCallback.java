/*
 * Adapts a single-entry network callback to a list-based refresh callback. Each success wraps the
 * entry in a one-element list. Success and error are both forwarded only when a refresh callback
 * is present and not canceled.
 */
package app.feed.events;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.feed.FeedEntry;

import app.feed.handlers.FeedRefreshCallback;
import network.BaseCallback;

import java.util.Collections;

public final class FeedEntryCallback extends BaseCallback<FeedEntry> {

	public final FeedRefreshCallback callback;

	public FeedEntryCallback(final FeedRefreshCallback callback) {
		super(null);
		this.callback = callback;
	}

	@Override
	public final void onError(final EHAPIError error) {
		if (callback != null && !callback.isCanceled()) {
			callback.onError(error);
		}
	}

	@Override
	public final void onSuccess(FeedEntry entry) {
		if (callback != null && !callback.isCanceled()) {
			callback.onSuccess(Collections.singletonList(entry));
		}
	}
}
