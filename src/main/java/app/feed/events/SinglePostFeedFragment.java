/*
 * Feed presenter for a single post. startLoad fetches it through the API client with a
 * FeedEntryCallback, which hands the refresh callback a one-item list. Fetching by id throws, feed
 * requests come back with dirty cleared, and removing an entry posts its id as a LongBox on the
 * registry.
 */
package app.feed.events;

import com.application.hunting.feed.FeedPresenter;
import com.application.hunting.network.model.feed.FeedEntry;
import com.application.hunting.network.retrofit2.ApiClient;

import app.feed.handlers.EntryListHolder;
import app.feed.handlers.FeedRefreshCallback;
import app.holder.LongBox;
import network.BaseCallback;

public final class SinglePostFeedFragment extends FeedPresenter implements FeedEventSubscriber {

	/**
	 * Must be set before startLoad, since it is the only id sent to fetchMemberDetails.
	 */
	public long postId;

	@Override
	public final void startLoad(final FeedRefreshCallback callback) {
		BaseCallback<FeedEntry> singleCallback = new FeedEntryCallback(callback);
		((ApiClient) networkHelper).fetchMemberDetails(postId, singleCallback);
	}

	@Override
	public final void fetchEntry(long id, final BaseCallback successCallback) {
		throw new IllegalStateException("This method should not be called for a single post.");
	}

	@Override
	public final EntryListHolder createFeedRequest() {
		EntryListHolder holder = super.createFeedRequest();
		holder.dirty = false;
		return holder;
	}

	@Override
	public final void removeEntry(long id) {
		LongBox event = new LongBox();
		event.value = id;
		registry.post(event);
	}

}
