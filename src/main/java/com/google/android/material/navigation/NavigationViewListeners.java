package com.google.android.material.navigation;

/**
 * Reads the item-selected listener a NavigationView holds. The view keeps it in a package-private
 * field and has no getter, so the read sits in the view's own package.
 */
public final class NavigationViewListeners {

    private NavigationViewListeners() {
    }

    /** The listener set with setNavigationItemSelectedListener, or null when none is set. */
    public static NavigationView.OnNavigationItemSelectedListener get(NavigationView view) {
        return view.listener;
    }
}
