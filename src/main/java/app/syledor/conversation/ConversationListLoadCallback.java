/*
 * Handles the result of a list load started by ConversationListPresenter.loadConversations. A
 * success stores the list on the presenter and sorts it with ConversationUpdateComparator. If a
 * view is attached, it also hides loading and gives the same list to the fragment's adapter. An
 * error cancels the presenter's current load callback and shows the error.
 */
package app.syledor.conversation;

import com.application.hunting.syledor.SyledorListFragment;
import com.application.hunting.network.error.EHAPIError;

import java.util.Collections;
import java.util.List;

import app.adapters.ConversationListAdapter;
import network.BaseCallback;

public final class ConversationListLoadCallback extends BaseCallback {
    public final ConversationListPresenter presenter;

    public ConversationListLoadCallback(ConversationListPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public final void onError(EHAPIError e) {
        ConversationListPresenter p = presenter;
        if (p.loadCallback != null) {
            p.loadCallback.cancel();
        }
        p.showError(e, false);
    }

    @Override
    public final void onSuccess(Object o) {
        // The result must be a List, or this cast throws ClassCastException.
        List conversations = (List) o;
        ConversationListPresenter p = presenter;
        p.conversations = conversations;
        // The list is sorted after it is assigned, but it is the same object, so the presenter
        // holds the sorted order. Updated times 5, null and 9 become null, 9, 5.
        Collections.sort(conversations, new ConversationUpdateComparator());
        if (p.isAttached()) {
            p.hideLoading();
            SyledorListFragment fragment = (SyledorListFragment) p.view;
            ConversationListAdapter adapter = fragment.adapter;
            // Without an adapter, only the presenter's copy is updated.
            if (adapter != null) {
                adapter.conversations = p.conversations;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
