/*
 * Handles the reply to deleting a comment from one feed entry. Failure shows a status message;
 * success refetches the entry and lets a LocationCallback finish, using this object as its owner
 * to hide loading and post the reloaded entry.
 */
package app.feed.handlers;

import network.RequestQueue;
import network.ResponseCallback;

import com.application.hunting.R;
import com.application.hunting.feed.FeedPresenter;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.ApiClient;

public final class DeleteCommentCallback implements ResponseCallback {

	public final FeedPresenter presenter;
	public final long entryId;

	public DeleteCommentCallback(FeedPresenter presenter, long entryId) {
		this.presenter = presenter;
		this.entryId = entryId;
	}
	@Override
	public final void onError(EHAPIError error) {
		presenter.showStatus(R.string.feed_delete_comment_failed_message);
	}

	@Override
	public final void onSuccess(Object data) {
		RequestQueue func = presenter.networkHelper;
		LocationCallback cb = new LocationCallback();
		// owner must be set before the request is sent, because LocationCallback casts it to
		// DeleteCommentCallback in both onSuccess and onError.
		cb.owner = this;
		((ApiClient) func).fetchMemberDetails(entryId, cb);
	}

}
