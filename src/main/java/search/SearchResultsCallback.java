package search;

import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.feed.search.SearchPresenter;

import java.util.List;

/**
 * Answer to one page of a people search. A full page means more may follow; a shorter one is the
 * last.
 */
public final class SearchResultsCallback extends SearchCallback {

    public SearchResultsCallback(SearchPresenter presenter, boolean loadMore) {
        super(presenter, loadMore);
    }

    @Override
    public boolean hasMore(List<EHFeedUser> users) {
        return users != null && users.size() >= presenter.pageSize;
    }
}
