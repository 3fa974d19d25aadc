/*
 * Holds one comment row of a report and reacts to taps on it. Its view fields and flags are public
 * and filled by other code. onClick reads the comment listener's target as the adapter that holds
 * the presenter. It then either asks that presenter to confirm deleting the comment or, while the
 * presenter has a view, shows an update/delete popup menu whose entries are enabled only when the
 * network is available.
 */
package app.velvodex.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.velvodex.ui.FeedCommentMenuListener;
import app.velvodex.ui.ReportInfoFragment;
import app.presenter.BasePresenter;
import app.strings.TranslationManager;

import com.application.hunting.R;
import reportitems.ReportItemsAdapter;

public final class HuntingCommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {

    public ImageView imageView;

    public TextView titleView;

    public TextView subtitleView;

    public TextView countView;

    public ImageButton menuButton;

    public boolean readOnly;

    public boolean isOwner;

    public long itemId;

    public long userId;

    /**
     * When null, taps are ignored; otherwise its target must be a ReportItemsAdapter.
     */
    public CommentListener comment;
    public String text;

    public HuntingCommentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View view) {

        if (comment == null) {
            return;
        }

        ReportItemsAdapter presenterHolder = (ReportItemsAdapter) comment.target;

        // The entry's owner on a comment written by someone else goes straight to the presenter's
        // delete. The comment's writer gets the popup menu if the presenter still has a view.
        if (isOwner && readOnly) {
            long userId = this.userId;
            long itemId = this.itemId;
            presenterHolder.presenter.confirmDeleteComment(userId, itemId);
        } else {
            long userId = this.userId;
            long itemId = this.itemId;
            String message = text;
            BasePresenter presenter = presenterHolder.presenter;
            if (presenter.isAttached()) {

                ReportInfoFragment fragment = (ReportInfoFragment) presenter.view;
                fragment.getClass();
                Context context = view.getContext();
                PopupMenu popup = new PopupMenu(context, view);
                popup.inflate(R.menu.menu_update_or_delete_feed_comment);
                // Both menu entries are disabled offline, but the menu still opens.
                popup.getMenu().findItem(R.id.updateFeedCommentItem).setEnabled(fragment.presenter.isNetworkAvailable());
                popup.getMenu().findItem(R.id.deleteFeedCommentItem).setEnabled(fragment.presenter.isNetworkAvailable());
                // The listener receives the fragment, both ids and the comment text captured at
                // the moment of the tap.
                popup.setOnMenuItemClickListener(new FeedCommentMenuListener(fragment, userId, itemId, message));
                // Titles are translated after inflation and before show, so the menu appears
                // already translated.
                TranslationManager.getInstance().translatePopupMenu(popup);
                popup.show();
            }
        }
    }
}
