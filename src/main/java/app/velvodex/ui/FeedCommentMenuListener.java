/*
 * Handles the popup menu shown for one feed comment. The update item opens an edit dialog on the
 * fragment attached to the presenter: it reuses a dialog already registered under the dialog's
 * tag, or builds one from the stored comment text and ids. The delete item asks the presenter to
 * confirm deletion. The cancel item only consumes the click.
 */
package app.velvodex.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import com.application.hunting.R;
import com.application.hunting.fragments.feed.UpdateFeedCommentFragment;

public final class FeedCommentMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final ReportInfoFragment view;
    public final long commentId;
    public final long feedId;
    public final String commentText;

    public FeedCommentMenuListener(ReportInfoFragment view, long commentId, long feedId, String commentText) {
        this.view = view;
        this.commentId = commentId;
        this.feedId = feedId;
        this.commentText = commentText;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.updateFeedCommentItem) {
            final ReportInfoPresenter2 presenter = view.presenter;
            // Without an attached view there is no fragment manager to show the dialog on, so
            // nothing is shown, but the click is still reported as handled.
            if (presenter.isAttached()) {
                final ReportInfoFragment target = (ReportInfoFragment) presenter.view;
                final String tag = UpdateFeedCommentFragment.TAG;
                Fragment dialog = target.getFragmentManager().findFragmentByTag("com.application.hunting.fragments.feed.UpdateFeedCommentFragment");
                if (dialog == null) {
                    dialog = UpdateFeedCommentFragment.newInstance(commentText, commentId, feedId);
                }
                // The dialog carries the target fragment and request code 8001, so its result can
                // be routed back to that fragment.
                dialog.setTargetFragment(target, 8001);
                target.showDialogFragment(dialog, "com.application.hunting.fragments.feed.UpdateFeedCommentFragment");
            }
            return true;
        } else if (id == R.id.deleteFeedCommentItem) {
            view.presenter.confirmDeleteComment(commentId, feedId);
            return true;
        } else if (id == R.id.cancelItem) {
            return true;
        }
        // An item id not matched above returns false, which leaves the click to other handlers.
        return false;
    }
}
