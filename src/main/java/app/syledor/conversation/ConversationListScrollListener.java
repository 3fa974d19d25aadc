/*
 * Endless-scroll hook for the conversation list. onLoadMore asks the fragment's presenter for the
 * page after the last loaded conversation. onIdleLoad reloads the first page, but only while
 * online.
 */
package app.syledor.conversation;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.application.hunting.dao.EHSyledorConversation;
import com.application.hunting.syledor.SyledorListFragment;

import java.util.List;

public final class ConversationListScrollListener extends EndlessScrollListener {

    public final SyledorListFragment fragment;

    public ConversationListScrollListener(SyledorListFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager, 10, 0);
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        ConversationListPresenter presenter = fragment.presenter;
        // With no conversations there is no last id, so nothing is requested. For ids [7, 4, 2]
        // the next request uses lastId 2.
        if (presenter.conversations.size() != 0) {
            List conversations = presenter.conversations;
            long lastId = ((EHSyledorConversation) conversations.get(conversations.size() - 1)).getId();
            presenter.loadConversations(lastId);
        }
    }

    @Override
    public final void onIdleLoad() {
        if (fragment.isOnline()) {
            // Idle loads are skipped while offline.
            fragment.presenter.loadConversations(0L);
        }
    }
}
