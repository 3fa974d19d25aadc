/*
 * Toggles the bottom menu on each click: it is shown when its visibility is GONE and hidden
 * otherwise.
 */
package com.application.hunting.activities;

import android.view.View;

public final class FeedToggleClickListener implements View.OnClickListener {

    public final FeedActivity activity;

    public FeedToggleClickListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only GONE counts as hidden, so a menu that is INVISIBLE gets hidden again rather than
        // shown.
        if (activity.binding.bottomMenu.getVisibility() == View.GONE)
            activity.showBottomMenu();
        else
            activity.hideBottomMenu();
    }
}
