package search;

import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.feed.search.SearchFragment;
import com.application.hunting.feed.search.SearchPresenter;
import com.application.hunting.network.error.EHAPIError;

import java.util.List;

import network.BaseCallback;

/**
 * Answer to a request for suggested people. The users replace the list, or are added to it when
 * more suggestions were asked for; an empty answer ends loading more.
 */
public class SearchCallback extends BaseCallback<List<EHFeedUser>> {

    public final SearchPresenter presenter;
    public final boolean addToExisting;

    public SearchCallback(SearchPresenter presenter, boolean addToExisting) {
        super(null);
        this.presenter = presenter;
        this.addToExisting = addToExisting;
    }

    /** Whether another page may follow this answer. */
    public boolean hasMore(List<EHFeedUser> users) {
        return users != null && !users.isEmpty();
    }

    @Override
    public void onSuccess(List<EHFeedUser> users) {
        presenter.hideLoading();
        if (presenter.isAttached()) {
            ((SearchFragment) presenter.view).updateUsers(users, addToExisting, hasMore(users));
        }
    }

    @Override
    public void onError(EHAPIError error) {
        presenter.hideLoading();
        presenter.showError(error, false);
    }
}
