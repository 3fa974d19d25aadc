package search;

import androidx.appcompat.widget.SearchView;

import com.application.hunting.AppPreferences;
import com.application.hunting.feed.search.SearchFragment;

/**
 * Runs the people search on every change of the search text and keeps the search for the next
 * visit. Submitting only closes the keyboard, the results are already shown.
 */
public final class QueryTextListener implements SearchView.OnQueryTextListener {

    public final SearchFragment fragment;

    public QueryTextListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        SearchParams params = fragment.presenter.buildSearchParams();
        AppPreferences.putJsonPref(params, "searchRequestPref");
        fragment.presenter.applySearch(params);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        fragment.searchView.clearFocus();
        return true;
    }
}
