/*
 * Receives user-search results for a ConversationSearchPresenter. On success, the result list
 * becomes the presenter's lastResults and, when a view is attached, is given to the
 * SyledorUserListFragment's usersAdapter. On error, the presenter's current searchCallback is
 * cancelled and the error is shown.
 */
package app.syledor.conversation;

import com.application.hunting.syledor.SyledorUserListFragment;
import com.application.hunting.network.error.EHAPIError;

import java.util.ArrayList;

import app.adapters.SearchUserAdapter;
import network.BaseCallback;
import app.presenter.PresenterView;

public final class ConversationParticipantsCallback extends BaseCallback {
    public final ConversationSearchPresenter presenter;

    public ConversationParticipantsCallback(ConversationSearchPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public final void onError(EHAPIError e) {
        ConversationSearchPresenter p = presenter;
        if (p.searchCallback != null) {
            p.searchCallback.cancel();
        }
        p.showError(e, false);
    }

    @Override
    public final void onSuccess(Object o) {
        // The result must be an ArrayList, or this cast throws ClassCastException.
        ArrayList results = (ArrayList) o;
        ConversationSearchPresenter p = presenter;
        p.hideLoading();
        // lastResults is updated even with no view attached, so it always holds the latest
        // results, and the adapter gets that same list.
        p.lastResults = results;
        if (p.isAttached()) {
            p.hideLoading();
            PresenterView listView = p.view;
            // The attached view must be an SyledorUserListFragment, otherwise this cast throws.
            SearchUserAdapter adapter = ((SyledorUserListFragment) listView).usersAdapter;
            adapter.items = p.lastResults;
            adapter.notifyDataSetChanged();
        }
    }
}
