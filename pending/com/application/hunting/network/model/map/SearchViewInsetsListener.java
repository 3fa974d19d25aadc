/*
 * Passes the window insets a view receives, together with the stored search view, to SearchView.e,
 * and returns the same insets unchanged to the caller.
 */
package com.application.hunting.network.model.map;

import android.view.View;

import com.google.android.material.search.SearchView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class SearchViewInsetsListener implements OnApplyWindowInsetsListener {
    /**
     * Held as Object and cast to SearchView on every insets pass, so a wrong type only fails with
     * ClassCastException when insets arrive, not at construction.
     */
    public final Object searchView;

    public SearchViewInsetsListener(Object searchView) {
        this.searchView = searchView;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        SearchView.e((SearchView) this.searchView, insets);
        return insets;
    }
}
