/*
 * Handles choices from a comment's update/delete popup, using the feed id, comment id and text
 * captured when the menu was opened. Cancel and delete are consumed directly, and delete goes to
 * the feed presenter's confirmation dialog. Update opens the comment editor as a dialog fragment
 * on the feed fragment.
 */
package com.application.hunting.fragments.feed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import com.application.hunting.R;
import com.application.hunting.feed.FeedFragment;
import com.application.hunting.feed.FeedPresenter;
import app.presenter.BasePresenter;

public final class CommentMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final long feedId;
    public final long commentId;
    public final String commentText;

    public final CommentViewHolder holder;

    public CommentMenuItemClickListener(CommentViewHolder holder, long feedId, long commentId, String commentText) {
        this.holder = holder;
        this.feedId = feedId;
        this.commentId = commentId;
        this.commentText = commentText;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.cancelItem) {
            // do nothing
            return true;
        }
        if (itemId == R.id.deleteFeedCommentItem) {
            ((FeedPresenter) holder.adapter.presenter).showDeleteCommentDialog(feedId, commentId);
            return true;
        }
        // Any other item id returns false, so the menu leaves it unhandled.
        if (itemId != R.id.updateFeedCommentItem) {
            return false;
        }
        BasePresenter presenter = (FeedPresenter) holder.adapter.presenter;
        // The presenter's view is used only while the presenter is attached. When it is detached,
        // the update click is still reported as handled but nothing opens.
        if (presenter.isAttached()) {
            FeedFragment feedFragment = (FeedFragment) presenter.view;
            // reuse an already shown update fragment if there is one
            Fragment fragment = feedFragment.getFragmentManager().findFragmentByTag("com.application.hunting.fragments.feed.UpdateFeedCommentFragment");
            if (fragment == null) {
                fragment = UpdateFeedCommentFragment.newInstance(commentText, feedId, commentId);
            }
            // The feed fragment becomes the target with request code 7011, whether the editor was
            // newly created or found again by its tag.
            fragment.setTargetFragment(feedFragment, 7011);
            feedFragment.showDialogFragment(fragment, "com.application.hunting.fragments.feed.UpdateFeedCommentFragment");
        }
        return true;
    }
}
