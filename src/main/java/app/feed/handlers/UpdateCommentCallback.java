/*
 * Handles the reply to editing a comment on one entry. Success closes the fragment registered
 * under the UpdateFeedCommentFragment class name, then refetches the entry and passes the reply to
 * a ReloadUpdatedEntryCallback built around this object. Failure shows an update-failed status.
 */
package app.feed.handlers;

import androidx.appcompat.app.ReloadUpdatedEntryCallback;

import network.ResponseCallback;

import com.application.hunting.R;
import com.application.hunting.feed.FeedFragment;
import com.application.hunting.feed.FeedPresenter;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.ApiClient;

public final class UpdateCommentCallback implements ResponseCallback {

	public final FeedPresenter presenter;
	public final long entryId;

	public UpdateCommentCallback(FeedPresenter presenter, long entryId) {
		this.presenter = presenter;
		this.entryId = entryId;
	}

	@Override
	public final void onError(EHAPIError error) {
		presenter.showStatus(R.string.feed_update_comment_failed_message);
	}

	@Override
	public final void onSuccess(Object data) {
		// Closing needs the attached FeedFragment, but the reload below runs even when detached,
		// so the entry is refetched either way.
		if (presenter.isAttached()) {
			FeedFragmentHost displayer = (FeedFragmentHost) presenter.view;
			((FeedFragment) displayer).closeFragment("com.application.hunting.fragments.feed.UpdateFeedCommentFragment");
		}

		ReloadUpdatedEntryCallback commentCb = new ReloadUpdatedEntryCallback(this);
		((ApiClient) presenter.networkHelper).fetchMemberDetails(entryId, commentCb);
	}

}
