package app.syledor.conversation;

import android.widget.SearchView;

import com.application.hunting.syledor.SyledorUserListFragment;

public final class UserSearchQueryListener implements SearchView.OnQueryTextListener {
    public final SyledorUserListFragment fragment;

    public UserSearchQueryListener(SyledorUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit to the SearchView's own handling. Searching happens while
        // typing.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String s) {
        // Each keystroke stores the query and searches it within the selected teams. Returning true
        // marks the change as handled.
        ConversationSearchPresenter presenter = this.fragment.searchRequest;
        presenter.lastQuery = s;
        presenter.searchConversations(s, presenter.searchTeams);
        return true;
    }
}
