package com.application.hunting.network.model.map;

import android.view.View;

import com.google.android.material.search.SearchView;

import s0.d0_2;
import s0.e4_2;

/**
 * The stored object is cast to SearchView on every call; insets are passed through and returned
 * unchanged.
 */
public final class SearchViewInsetsListener implements d0_2 {
    public final Object searchView;

    public SearchViewInsetsListener(Object searchView) {
        this.searchView = searchView;
    }

    @Override
    public e4_2 c(View view, e4_2 insets) {
        SearchView.e((SearchView) this.searchView, insets);
        return insets;
    }
}
