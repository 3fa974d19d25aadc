package app.ui.dialogs;

import app.map.events.MapObject;
import androidx.arch.core.util.Function;

/**
 * Filter predicate to select map objects whose lower-cased title contains a search query.
 */
public final class TitleFilterPredicate implements Function {
    public final String query;

    public TitleFilterPredicate(String query) {
        this.query = query;
    }

    @Override
    public final Object apply(Object object) {
        final String title = ((MapObject) object).title;
        // Only the title is lower-cased, so the query must already be lower case. Null titles
        // never match.
        return title != null && title.toLowerCase().contains(query);
    }
}
