/*
 * Reacts to the server's answer for a comment added to the feed entry identified by entryId. The
 * follow-up request is answered by a CommentCallback that holds this object and reads its
 * presenter. The work is split in two steps: the text is dropped here, and loading is hidden and
 * the reloaded entry posted there.
 */
package app.feed.handlers;

import network.ResponseCallback;

import com.application.hunting.R;
import com.application.hunting.feed.FeedAdapter$ViewType;
import com.application.hunting.feed.FeedFragment;
import com.application.hunting.feed.FeedPresenter;
import com.application.hunting.fragments.feed.FeedCommentAdapter;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.ApiClient;

import sections.SectionAdapter;

// AddCommentCallback: on success drops the pending comment text of the entry
// and reloads the entry; on failure shows 'add comment failed' status.
public final class AddCommentCallback implements ResponseCallback {

	public final FeedPresenter presenter;
	public final long entryId;

	public AddCommentCallback(FeedPresenter presenter, long entryId) {
		this.presenter = presenter;
		this.entryId = entryId;
	}

	@Override
	public final void onError(EHAPIError error) {
		presenter.showStatus(R.string.feed_add_comment_failed_message);
	}

	@Override
	public final void onSuccess(Object data) {
		// The adapter is reached through the presenter's view cast to FeedFragment, so the text is
		// only dropped while a view is attached; the reload below runs either way.
		if (presenter.isAttached()) {
			FeedFragmentHost displayer = (FeedFragmentHost) presenter.view;
			FeedAdapter adapter = ((FeedFragment) displayer).feedAdapter;
			if (adapter != null) {
				// The FOOTER slot holds the FeedCommentAdapter that FeedAdapter registers, and its
				// commentTexts map is keyed by the boxed entry id, so only this entry's text is
				// removed.
				SectionAdapter comment = adapter.viewTypeAdapters.get(FeedAdapter$ViewType.FOOTER);
				((FeedCommentAdapter) comment).commentTexts.remove(Long.valueOf(entryId));
			}
		}

		CommentCallback commentCb = new CommentCallback(this);
		((ApiClient) presenter.networkHelper).fetchMemberDetails(entryId, commentCb);
	}

}
