package search;

import com.application.hunting.feed.search.SearchFragment;
import com.application.hunting.feed.search.SearchPresenter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

/**
 * Loads the next page when the people list is scrolled to its end: the next page of the search
 * while a valid query is shown, otherwise more suggestions.
 */
public final class LoadMoreListener implements UltimateRecyclerView.OnLoadMoreListener {

    public final SearchFragment fragment;

    public LoadMoreListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore(int itemsCount, int maxLastVisiblePosition) {
        SearchPresenter presenter = fragment.presenter;
        if (presenter == null || !presenter.isAttached()) {
            return;
        }
        SearchParams params = presenter.searchParams;
        if (params != null && SearchPresenter.isQueryValid(params)) {
            // The server pages by start offset.
            presenter.offset += presenter.pageSize;
            presenter.searchUsers(params, true);
        } else {
            presenter.loadSuggestions(true);
        }
    }
}
