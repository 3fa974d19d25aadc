/*
 * Presenter behind a single conversation's detail screen, a SyledorInfoFragment. loadConversation
 * fetches the items for conversationId through the sync manager's ApiClient, cancelling any load
 * still pending, and refreshItems pushes conversationItems into the fragment's adapter. Reloads
 * happen on attach, on a CountersUpdatedEvent, and in onStop when refreshOnResume is set; the last
 * two reload only if the conversation is in MessageCounters' unread ids. Bus events arrive only
 * between onResume and onPause, and connectivity changes toggle the delete menu item and the reply
 * button.
 */
package app.syledor.conversation;

import android.view.Menu;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.syledor.SyledorInfoFragment;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import app.feed.callbacks.FeedLoadCallback;
import com.application.hunting.network.retrofit2.SaveItemsConsumer;
import com.application.hunting.network.retrofit2.ListByIdFunction;
import com.application.hunting.network.retrofit2.RemoveByIdCallable;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ApiClient;

import java.util.List;

import app.adapters.ConversationItemAdapter;
import contracts.ConversationInfoView;
import counters.CountersUpdatedEvent;
import app.hunting.messaging.MessageCounters;
import app.syledor.conversation.ConversationIdCallback;
import app.presenter.LifecyclePresenter;

public final class ConversationInfoPresenter extends LifecyclePresenter implements ConversationInfoView {
    /**
     * refreshItems gives this same list reference to the adapter's data field.
     */
    public List conversationItems;
    /**
     * When null, loadConversation does nothing. It is also the key looked up in the unread-id set.
     */
    public Long conversationId;
    /**
     * Read only in onStop: when true, an unread conversation is reloaded there.
     */
    public boolean refreshOnResume;
    /**
     * Callback of the newest load. It is replaced on each load and cancelled before a new load
     * starts or on detach.
     */
    public ConversationListCallback listCallback;
    public FeedLoadCallback feedLoadCallback;
    public ConversationRefreshCallback refreshCallback;
    public ConversationDeleteCallback deleteCallback;
    public ConversationIdCallback idCallback;
    public ConversationLongIdCallback longIdCallback;

    // Shows the loaded items, scrolls to the last one and clears the reply form
    public static void refreshItems(
        ConversationInfoPresenter conversationInfoPresenter) {
        // Nothing happens when isAttached is false, so results that arrive after detach never
        // touch the fragment.
        if (conversationInfoPresenter.isAttached()) {
            SyledorInfoFragment fragment = (SyledorInfoFragment) conversationInfoPresenter.view;
            List items = conversationInfoPresenter.conversationItems;
            ConversationItemAdapter adapter = fragment.conversationPresenter;
            adapter.data = items;
            adapter.notifyDataSetChanged();
            // Scrolls to index count minus one, the last item; with 3 items the target is position
            // 2.
            fragment.conversationItemsRecyclerView.scrollToPosition(fragment.conversationPresenter.getItemCount() - 1);
            fragment.messageEditText.setText("");
            fragment.messageEditText.clearFocus();
            fragment.subjectEditText.clearFocus();
        }
    }

    public final void loadConversation() {
        if (conversationId != null) {
            // Only one load is kept: the previous callback is cancelled before a new one takes its
            // place.
            if (listCallback != null) {
                listCallback.cancel();
            }
            listCallback = new ConversationListCallback(this);
            // The progress shown here is hidden again through onRequestFinished or clearView.
            showProgress();
            ApiClient apiClient = EasyhuntApp.syncManager;
            Long id = conversationId;
            ConversationListCallback callback = listCallback;
            // The error-handling wrapper combines apiClient, the callback, a SaveItemsConsumer and
            // a ListByIdFunction for this id. It is queued together with a RemoveByIdCallable for
            // the same id.
            ConsumerErrorHandlingCallback errorCallback =
                    new ConsumerErrorHandlingCallback(apiClient, callback, new SaveItemsConsumer(), new ListByIdFunction(id));
            RequestUtilsKt.enqueueCall(new RemoveByIdCallable(apiClient, id), errorCallback, callback);
        }
    }

    @Override
    public final void onStart() {
        clearState();
    }

    @Override
    public final void onStop() {
        refreshState();
        if (refreshOnResume) {
            // Only a conversation still in MessageCounters' unread set is reloaded.
            if (MessageCounters.getInstance().unreadConversationIds.contains(conversationId)) {
                loadConversation();
            }
        }
    }

    @Override
    public final void onAttach() {
        // Attaching always loads, read or unread, provided conversationId is set.
        loadConversation();
    }

    @Override
    public final void detach() {
        super.detach();
        // A pending load is cancelled once the base detach has run.
        if (listCallback != null) {
            listCallback.cancel();
        }
    }

    @Override
    public final void clearView() {
        // Loading is hidden while the view is still referenced, and the reference is dropped
        // afterwards.
        hideLoading();
        view = null;
    }

    @Override
    public void onEventMainThread(CountersUpdatedEvent event) {
        // Counter updates reload this screen only when its own conversation is among the unread
        // ids.
        if (MessageCounters.getInstance().unreadConversationIds.contains(conversationId)) {
            loadConversation();
        }
    }

    @Override
    public final void onPause() {
        // Event delivery is limited to the resumed period; onResume registers again.
        unregister();
    }

    @Override
    public final void onResume() {
        register();
    }

    @Override
    public final void onConnectivityChanged(boolean connected) {
        if (isAttached()) {
            // The attached view must be a SyledorInfoFragment, or this cast throws.
            SyledorInfoFragment fragment = (SyledorInfoFragment) this.view;
            fragment.updateParticipantsText();
            Menu menu = fragment.menu;
            // The options menu may not exist yet. In that case only the participants text and the
            // reply button are updated.
            if (menu != null) {
                menu.findItem(R.id.deleteFeedCommentItem).setEnabled(fragment.isOnline());
            }
            fragment.replyButton.setEnabled(fragment.isOnline());
        }
    }

    /**
     * A conversation request has ended, so the loading indicator is hidden.
     */
    public final void onRequestFinished() {
        hideLoading();
    }
}
