/*
 * Handles the options button on one conversation message. On a tap it reaches the info fragment
 * through the weak conversationRef. Only while the presenter is attached does it search for the
 * message whose id equals conversationId, which the adapter sets when binding. For the first match
 * it builds a popup menu wired to the fragment, enables delete as the fragment decides, translates
 * the entries and shows the menu. Taps on other views, or taps with no matching message, do
 * nothing.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.syledor.conversation.ConversationInfoPresenter;
import app.syledor.conversation.ConversationItemMenuListener;
import app.syledor.conversation.SyledorInfoHolder;
import app.syledor.conversation.PopupDismissListener;

import com.application.hunting.R;
import com.application.hunting.dao.EHSyledorConversationItem;
import com.application.hunting.syledor.SyledorInfoFragment;

import java.lang.ref.WeakReference;

public final class ConversationCommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Holds the SyledorInfoHolder weakly; onClick assumes the reference has not been cleared.
     */
    public WeakReference conversationRef;
    /**
     * Id of the bound message, set in onBindViewHolder and matched against the presenter's items
     * on a tap.
     */
    public Long conversationId;

    public ImageButton popupButton;
    public ImageView avatarView;
    public TextView titleView;
    public TextView bodyView;
    public TextView readCountView;
    public TextView dateView;
    public ImageView pencilView;

    public RecyclerView attachmentRecycler;
    public AttachmentListAdapter attachmentAdapter;

    public ConversationCommentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == popupButton.getId()) {
            final SyledorInfoHolder fragmentRef = (SyledorInfoHolder) conversationRef.get();
            final Long conversationItemId = conversationId;
            final ConversationInfoPresenter conversationInfoPresenter = fragmentRef.infoFragment.presenter;

            if (conversationInfoPresenter.isAttached()) {
                for (final Object element : conversationInfoPresenter.conversationItems) {
                    final EHSyledorConversationItem conversationItem = (EHSyledorConversationItem) element;
                    if (conversationItem.getId().equals(conversationItemId)) {
                        SyledorInfoFragment fragment = (SyledorInfoFragment) conversationInfoPresenter.view;
                        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                        popupMenu.inflate(R.menu.menu_update_or_delete_feed_comment);
                        popupMenu.setOnMenuItemClickListener(
                                new ConversationItemMenuListener(fragment, conversationItem));
                        popupMenu.setOnDismissListener(new PopupDismissListener(fragment));
                        // Stored on the fragment before the delete item is looked up, so the
                        // fragment keeps a handle to the open menu's items.
                        fragment.menu = popupMenu.getMenu();
                        fragment.menu.findItem(R.id.deleteFeedCommentItem).setEnabled(fragment.isDeleteEnabled());
                        fragment.resourceHelper.translatePopupMenu(popupMenu);
                        popupMenu.show();
                        // Stops at the first match, so one tap opens at most one menu.
                        return;
                    }
                }
            }
        }
    }

}
