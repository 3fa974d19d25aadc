/*
 * Handles the popup menu shown for one conversation item in a SyledorInfoFragment. Cancel only
 * closes the menu. Delete sends a request for the item through the shared ApiClient, with a
 * ConversationRefreshCallback that reloads the list afterwards. Update copies the item's subject
 * and text into the fragment's edit fields and relabels the reply button. Any other id returns
 * false, so the click is reported as not handled.
 */
package app.syledor.conversation;

import android.view.MenuItem;
import android.widget.PopupMenu;

import network.BaseCallback;
import app.strings.TranslationManager;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHSyledorConversationItem;
import com.application.hunting.syledor.SyledorInfoFragment;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ConversationItemDeleter;
import com.application.hunting.network.retrofit2.ApiClient;
import com.application.hunting.network.retrofit2.ModeSwitchCall;
import com.application.hunting.network.retrofit2.RequestUtilsKt;

public final class ConversationItemMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final SyledorInfoFragment infoFragment;
    public final EHSyledorConversationItem item;

    public ConversationItemMenuListener(SyledorInfoFragment infoFragment, EHSyledorConversationItem item) {
        this.infoFragment = infoFragment;
        this.item = item;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.cancelItem:
                break;
            case R.id.deleteFeedCommentItem:
                ConversationInfoPresenter conversationInfoPresenter = this.infoFragment.presenter;
                Long id = this.item.getId();
                // Any refresh still in flight is cancelled before the new callback replaces it, so
                // a stale response cannot overwrite the list after the delete.
                BaseCallback c = conversationInfoPresenter.refreshCallback;
                if (c != null) {
                    c.cancel();
                }
                conversationInfoPresenter.refreshCallback = new ConversationRefreshCallback(conversationInfoPresenter);
                conversationInfoPresenter.onEmpty();
                final ConversationRefreshCallback callback = conversationInfoPresenter.refreshCallback;
                ApiClient dataManager = EasyhuntApp.syncManager;
                // ModeSwitchCall and ConversationItemDeleter both get the item id.
                // ConsumerErrorHandlingCallback and enqueueCall both get the same refresh
                // callback, whose onSuccess reloads the items.
                RequestUtilsKt.enqueueCall(new ModeSwitchCall(dataManager, id, 1), new ConsumerErrorHandlingCallback(dataManager, callback, new ConversationItemDeleter(id), null), callback);
                break;
            case R.id.updateFeedCommentItem:
                SyledorInfoFragment infoFragment = this.infoFragment;
                EHSyledorConversationItem item = this.item;
                // editingItem must be set first, because the message field is then filled from
                // editingItem rather than from the local item.
                infoFragment.editingItem = item;
                infoFragment.subjectEditText.setText(item.getSubject());
                infoFragment.messageEditText.setText(infoFragment.editingItem.getText());
                infoFragment.cancelButton.setEnabled(true);
                // Visibility 0 is View.VISIBLE, which shows the cancel button while editing.
                infoFragment.cancelButton.setVisibility(0);
                infoFragment.replyButton.setText(TranslationManager.getInstance().translateResource(R.string.update));
                break;
            default:
                return false;
        }
        return true;
    }
}
