/*
 * Presenter for the conversation-list screen, a SyledorListFragment. Most refresh paths call
 * loadConversations(0): onStop, the created, changed and deleted events, a read event for an
 * unlisted conversation, and regaining the network with an empty list. Each load replaces the
 * pending ConversationListLoadCallback, which then stores, sorts and shows the result.
 * ConversationListScrollListener drives paging by passing the last shown conversation's id. Bus
 * events arrive only between onResume and onPause.
 */
package app.syledor.conversation;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHSyledorConversation;
import com.application.hunting.syledor.SyledorListFragment;
import com.application.hunting.network.retrofit2.RequestUtilsKt;
import com.application.hunting.network.retrofit2.RefreshListConsumer;
import com.application.hunting.network.retrofit2.LoadConversationsFunction;
import com.application.hunting.network.retrofit2.QueryTimeRangeCallable;
import com.application.hunting.network.retrofit2.LoadByKeyCallable;
import com.application.hunting.network.retrofit2.ConsumerErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ApiClient;

import java.util.List;

import app.adapters.ConversationListAdapter;
import contracts.ConversationListView;
import app.hunting.messaging.MessageCounters;
import app.database.HuntingDb;
import events.ConversationChangedEvent;
import events.ConversationCreatedEvent;
import events.ConversationDeletedEvent;
import events.ConversationReadEvent;
import app.presenter.LifecyclePresenter;
import util.CollectionUtils;

public final class ConversationListPresenter extends LifecyclePresenter implements ConversationListView {
    /**
     * Set by ConversationListLoadCallback on success. The adapter is given this same reference.
     */
    public List conversations;
    /**
     * The newest load's callback; a new load cancels and replaces it.
     */
    public ConversationListLoadCallback loadCallback;

    // A non-zero id loads the page that follows that conversation, zero loads the first page
    public final void loadConversations(long lastId) {
        if (this.loadCallback != null) {
            this.loadCallback.cancel();
        }
        this.loadCallback = new ConversationListLoadCallback(this);
        showProgress();
        ApiClient apiClient = EasyhuntApp.syncManager;
        // Each network request asks for 10 conversations.
        long pageSize = 10;
        ConversationListLoadCallback callback = this.loadCallback;
        // When isUserLoggedIn is true, the list is read from HuntingDb and passed straight to
        // onSuccess in the same call, so it is sorted and shown at once and lastId is not used.
        // Otherwise a network request is queued.
        if (ApiClient.isUserLoggedIn()) {
            if (callback != null) {
                callback.onSuccess(HuntingDb.openSession().getEHSyledorConversationDao().queryBuilder().list());
            }
        } else {
            ConsumerErrorHandlingCallback errorCallback =
                    new ConsumerErrorHandlingCallback(apiClient, callback, new RefreshListConsumer(lastId), new LoadConversationsFunction());
            // The first page goes through LoadByKeyCallable. A later page goes through
            // QueryTimeRangeCallable with lastId and the page size. RefreshListConsumer receives
            // lastId in both cases.
            if (lastId != 0L) {
                RequestUtilsKt.enqueueCall(new QueryTimeRangeCallable(apiClient, lastId, pageSize), errorCallback, callback);
            } else {
                RequestUtilsKt.enqueueCall(new LoadByKeyCallable(apiClient, pageSize), errorCallback, callback);
            }
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        this.loadConversations(0L);
    }

    @Override
    public final void detach() {
        super.detach();
        // A pending load is cancelled once the base detach has run.
        if (this.loadCallback != null) {
            this.loadCallback.cancel();
        }
    }

    @Override
    public final void clearView() {
        // Loading is hidden and state cleared while the view is still referenced.
        hideLoading();
        clearState();
        this.view = null;
    }

    @Override
    public final void onPause() {
        unregister();
    }

    @Override
    public final void onResume() {
        register();
    }

    @Override
    public void onEventMainThread(ConversationCreatedEvent event) {
        this.loadConversations(0L);
    }

    @Override
    public final void onConnectivityChanged(boolean isConnected) {
        if (isAttached()) {
            SyledorListFragment fragment = (SyledorListFragment) this.view;
            if (fragment.isOnline()) {
                EndlessScrollListener scrollListener = fragment.scrollListener;
                if (scrollListener != null) {
                    int position = scrollListener.layoutManager.getItemCount();
                    // Back online, the scroll listener's loaded flag is cleared only when the list
                    // holds between 1 and pageSize items. For example, with pageSize 10, 7 items
                    // clear it, but 0 or 15 items do not.
                    if (scrollListener.loaded && position > 0 && position <= scrollListener.pageSize) {
                        scrollListener.loaded = false;
                    }
                }
            }
            RecyclerView.Adapter adapter = fragment.adapter;
            if (adapter != null) {
                // Every row is redrawn after the connectivity change.
                adapter.notifyDataSetChanged();
            }
            fragment.updateNoNetworkWarning();
            // An empty list triggers a fresh first-page load once the network is available.
            if (isNetworkAvailable() && CollectionUtils.isEmpty(this.conversations)) {
                this.loadConversations(0L);
            }
        }
    }

    @Override
    public void onEventMainThread(ConversationReadEvent event) {
        Long conversationId = event.conversationId;
        // The read state comes from MessageCounters, not from the event: a conversation counts as
        // read when its id is not in the unread set.
        boolean isRead = !MessageCounters.getInstance().unreadConversationIds.contains(conversationId);
        // Only the first matching conversation is updated before returning. An id that is not in
        // the loaded list falls through to a full reload of the first page.
        for (EHSyledorConversation conversation : (List<EHSyledorConversation>) this.conversations) {
            if (conversation.getId().equals(conversationId)) {
                conversation.setIsRead(isRead);
                if (isAttached()) {
                    hideLoading();
                    SyledorListFragment fragment = (SyledorListFragment) this.view;
                    ConversationListAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.conversations = this.conversations;
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
            }
        }
        this.loadConversations(0L);
    }

    @Override
    public void onEventMainThread(ConversationChangedEvent event) {
        this.loadConversations(0L);
    }

    @Override
    public void onEventMainThread(ConversationDeletedEvent event) {
        this.loadConversations(0L);
    }
}
