/*
 * Reports the outcome of deleting a whole feed entry. The id is posted inside a MutableLongBox on
 * the presenter's registry, matching the MutableLongBox handler declared in FeedEventListener; the
 * response data itself is not read.
 */
package app.feed.handlers;

import app.holder.MutableLongBox;
import network.ResponseCallback;

import com.application.hunting.R;
import com.application.hunting.feed.FeedPresenter;
import com.application.hunting.network.error.EHAPIError;

// DeleteFeedCallback: on success posts the deleted entry's id,
// otherwise shows a failure status.
public final class DeleteFeedCallback implements ResponseCallback {

	public final FeedPresenter feedPresenter;
	public final long entryId;

	public DeleteFeedCallback(FeedPresenter feedPresenter, long entryId) {
		this.feedPresenter = feedPresenter;
		this.entryId = entryId;
	}

	@Override
	public final void onError(EHAPIError error) {
		feedPresenter.showStatus(R.string.feed_delete_feed_failed_message);
	}

	@Override
	public final void onSuccess(Object data) {
		MutableLongBox box = new MutableLongBox();
		box.value = entryId;
		feedPresenter.registry.post(box);
	}

}
