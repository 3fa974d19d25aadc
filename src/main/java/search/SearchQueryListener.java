package search;

import androidx.appcompat.widget.SearchView;

import com.application.hunting.AppPreferences;
import com.application.hunting.dialogs.SearchOnMapDialog;

/**
 * Filters the map objects of the search dialog while the text is typed. The text is stored first,
 * because applyFilter reads it from the preferences.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final SearchOnMapDialog dialog;

    public SearchQueryListener(SearchOnMapDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        AppPreferences.prefs.edit().putString("searchOnMapTextPref", newText).apply();
        dialog.applyFilter();
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }
}
