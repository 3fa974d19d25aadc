/*
 * Receives the full item list of a conversation, shows it on the info screen and marks the
 * conversation read. The list is always stored on the presenter. Only when a view is attached does
 * it build a vertical layout and a new ConversationItemAdapter, scroll to the last item, and
 * refresh the participants, subject and reply button. It then removes the id from the unread set,
 * saves that set, posts a TimestampHolder and clears the conversation's notifications. On error it
 * cancels the list callback and shows the error.
 */
package app.syledor.conversation;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ConversationItemAdapter;
import app.injection.AppComponent;
import app.hunting.messaging.MessageCounters;
import app.model3.TimestampHolder;
import network.BaseCallback;
import com.application.hunting.syledor.SyledorInfoFragment;
import com.application.hunting.firebase.messaging.CloudMessageData$Category;
import com.application.hunting.network.error.EHAPIError;

import java.util.List;

public final class ConversationListCallback extends BaseCallback {
    public final ConversationInfoPresenter infoPresenter;

    public ConversationListCallback(ConversationInfoPresenter infoPresenter) {
        super(null);
        this.infoPresenter = infoPresenter;
    }

    @Override
    public final void onSuccess(Object o) {
        List list = (List) o;
        ConversationInfoPresenter conversationInfoPresenter = this.infoPresenter;
        conversationInfoPresenter.refreshOnResume = true;
        conversationInfoPresenter.hideLoading();
        conversationInfoPresenter.conversationItems = list;
        if (conversationInfoPresenter.isAttached()) {
            SyledorInfoFragment infoFragment = (SyledorInfoFragment) conversationInfoPresenter.view;
            // Orientation 1 is LinearLayoutManager.VERTICAL, and reverse layout is off.
            infoFragment.conversationItemsRecyclerView.setLayoutManager(new LinearLayoutManager(infoFragment.conversationItemsRecyclerView.getContext(), 1, false));
            infoFragment.conversationPresenter = new ConversationItemAdapter(list, new SyledorInfoHolder(infoFragment));
            // Stable ids are switched on before the adapter is attached, because RecyclerView
            // rejects this change once the adapter has observers.
            infoFragment.conversationPresenter.setHasStableIds(true);
            infoFragment.conversationItemsRecyclerView.setAdapter(infoFragment.conversationPresenter);
            // Scrolls to the last position. With three items this is position 2, the newest entry.
            infoFragment.conversationItemsRecyclerView.scrollToPosition(list.size() - 1);
            infoFragment.updateParticipantsText();
            infoFragment.subjectEditText.setText(infoFragment.conversation.getSubject());
            // Replying is enabled only while the fragment reports that it is online.
            infoFragment.replyButton.setEnabled(infoFragment.isOnline());
        }
        ConversationInfoPresenter conversationInfoPresenter2 = this.infoPresenter;
        MessageCounters instance = MessageCounters.getInstance();
        Long id = conversationInfoPresenter2.conversationId;
        // Mark the conversation as read and notify listeners.
        synchronized (instance) {
            // The check, removal, save and post all run under the MessageCounters lock, so two of
            // these callbacks cannot both find the id unread and post twice.
            if (instance.unreadConversationIds.contains(id)) {
                instance.unreadConversationIds.remove(id);
                instance.persistUnreadConversations();
                eventbus.EventHub bus = AppComponent.getInstance().getEventBus();
                TimestampHolder holder = new TimestampHolder();
                // The conversation id is carried in the holder's timestamp field.
                holder.timestamp = id;
                bus.post(holder);
            }
        }
        // SYLEDOR notifications for this conversation are cleared even when the id was already
        // marked read.
        androidx.core.widget.PushMessageUtils.cancelNotifications(CloudMessageData$Category.SYLEDOR, null, conversationInfoPresenter2.conversationId);
    }

    @Override
    public final void onError(EHAPIError error) {
        BaseCallback c = this.infoPresenter.listCallback;
        if (c != null) {
            c.cancel();
        }
        this.infoPresenter.showError(error, false);
    }
}
