/*
 * Click listener for SearchOnMapDialog that only removes focus from the map-objects search view
 * and leaves its query text unchanged.
 */
package com.application.hunting.dialogs;

import android.view.View;

public final class SearchClearListener implements View.OnClickListener {
    public final SearchOnMapDialog searchDialog;
    public SearchClearListener(SearchOnMapDialog searchDialog) {
        this.searchDialog = searchDialog;
    }
    @Override public void onClick(View v) {
        searchDialog.mapObjectsSearchView.clearFocus();
    }
}
