/*
 * Reacts to a change in the object-type radio group of SearchOnMapDialog. It stores the chosen
 * MapObjectType name in preferences and clears the stored search text. It then resets the search
 * view's query without firing its listener and re-runs the dialog's filter.
 */
package com.application.hunting.dialogs;

import android.widget.RadioGroup;

import com.application.hunting.R;
import com.application.hunting.AppPreferences;
import com.application.hunting.map.MapObjectType;

public final class ObjectTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final SearchOnMapDialog searchDialog;

    public ObjectTypeCheckedListener(SearchOnMapDialog searchDialog) {
        this.searchDialog = searchDialog;
    }

    @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        MapObjectType selection;
        // The selection is read from the dialog's radio group, not from the checkedId argument. An
        // unrecognised id stores null, meaning no object type.
        switch (searchDialog.objectTypesRadioGroup.getCheckedRadioButtonId()) {
            case R.id.stands_radio_button:
                selection = MapObjectType.STAND;
                break;
            case R.id.grounds_radio_button:
                selection = MapObjectType.GROUND;
                break;
            case R.id.labels_radio_button:
                selection = MapObjectType.LABEL;
                break;
            case R.id.dogs_radio_button:
                selection = MapObjectType.DOG;
                break;
            case R.id.users_radio_button:
                selection = MapObjectType.USER;
                break;
            default:
                selection = null;
        }
        AppPreferences.prefs.edit().putString("searchOnMapObjectTypePref",
                selection == null ? null : selection.name()).apply();
        AppPreferences.prefs.edit().putString("searchOnMapTextPref", "").apply();
        // The query listener is detached while the query is set in code, so searchQueryListener
        // does not react to the reset. It is reattached right after, and applyFilter then runs
        // once explicitly.
        searchDialog.mapObjectsSearchView.setOnQueryTextListener(null);
        String mapObjectsSearchText = AppPreferences.prefs.getString("searchOnMapTextPref", null);
        searchDialog.mapObjectsSearchView.setQuery(
                mapObjectsSearchText,
                false
        );
        searchDialog.mapObjectsSearchView.setOnQueryTextListener(searchDialog.searchQueryListener);
        searchDialog.applyFilter();
    }
}
