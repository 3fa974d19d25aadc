/*
 * Handles the reply to a request that adds a comment, sending everything back through the held
 * presenter, which must be a ReportInfoPresenter2 or the casts fail. On error it shows a failure
 * status. On success, while a view is attached, it clears the draft, text and focus of the comment
 * row found at the position equal to the current comment count.
 */
package app.velvodex.ui;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import network.ResponseCallback;
import app.connectivity.ConnectivityListener;
import app.network.dto.FeedDto;
import app.velvodex.adapters.CommentViewHolder;

import com.application.hunting.R;
import com.application.hunting.network.error.EHAPIError;

public final class CommentAddCallback implements ResponseCallback {
	public final ConnectivityListener presenter;

	public CommentAddCallback(ConnectivityListener presenter) {
		this.presenter = presenter;
	}

	@Override public void onError(EHAPIError exception) {
		((ReportInfoPresenter2) this.presenter).showStatus(R.string.feed_add_comment_failed_message);
	}

	@Override public void onSuccess(Object result) {
		FeedDto entry = (FeedDto) result;
		ReportInfoPresenter2 presenter = (ReportInfoPresenter2) this.presenter;
		if (presenter.isAttached()) {
			ReportInfoFragment view = (ReportInfoFragment) presenter.view;
			// The position passed is the current comment count; with 3 comments it is 3. The input
			// is cleared only if a CommentViewHolder is shown at that position.
			RecyclerView.ViewHolder row = view.itemsRecyclerView.findViewHolderForAdapterPosition(view.presenter.feedEntry.comments.size());
			if (row instanceof CommentViewHolder) {
				CommentViewHolder comments = (CommentViewHolder) row;
				long entryId = view.presenter.feedEntry.id;
				// Drafts are keyed by feed entry id, so this drops only the unsent text kept for
				// the current entry.
				comments.commentDrafts.remove(entryId);
				EditText commentInput = comments.commentInput;
				commentInput.setText("");
				commentInput.clearFocus();
			}
		}
		// Runs whether or not a view is attached, so every successful add is followed by a fresh
		// comments request.
		presenter.reloadComments();
	}
}
