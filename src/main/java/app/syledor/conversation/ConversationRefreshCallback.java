/*
 * Reloads a conversation's items from the local database after a request that returns no body, and
 * pushes them into the existing list. On success the presenter's items are replaced from
 * HuntingDb. Only when a view is attached is the fragment's adapter given the new list and told
 * that everything changed. On error the error is shown.
 */
package app.syledor.conversation;

import app.adapters.ConversationItemAdapter;
import network.BaseCallback;
import app.database.HuntingDb;
import com.application.hunting.syledor.SyledorInfoFragment;
import com.application.hunting.network.error.EHAPIError;

import java.util.List;

public final class ConversationRefreshCallback extends BaseCallback {
    public final ConversationInfoPresenter infoPresenter;

    public ConversationRefreshCallback(ConversationInfoPresenter infoPresenter) {
        super(null);
        this.infoPresenter = infoPresenter;
    }

    @Override
    public final void onSuccess(Object o) {
        Void response = (Void) o;
        this.infoPresenter.hideLoading();
        this.infoPresenter.conversationItems = HuntingDb.findConversationItems(this.infoPresenter.conversationId);
        ConversationInfoPresenter conversationInfoPresenter = this.infoPresenter;
        if (conversationInfoPresenter.isAttached()) {
            SyledorInfoFragment fragment = (SyledorInfoFragment) conversationInfoPresenter.view;
            List list = conversationInfoPresenter.conversationItems;
            // The adapter is the one ConversationListCallback put on the fragment, so the list
            // must have loaded once before this runs.
            ConversationItemAdapter adapter = fragment.conversationPresenter;
            adapter.data = list;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onError(EHAPIError error) {
        this.infoPresenter.showError(error, false);
    }
}
