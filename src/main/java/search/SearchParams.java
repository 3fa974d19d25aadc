package search;

import com.application.hunting.feed.search.enums.SearchFields;

/**
 * One people search: the typed text and the field it is matched against. The last search is kept
 * in the preferences as JSON ("searchRequestPref") and restored when the search opens again.
 */
public class SearchParams {

    public final String query;
    public final SearchFields fields;

    public SearchParams(String query, SearchFields fields) {
        this.query = query;
        this.fields = fields;
    }
}
