/*
 * Switches from the feed screen to the map: the click starts MapActivity and then finishes
 * FeedActivity, so going back does not return to the feed.
 */
package com.application.hunting.activities;

import android.content.Intent;
import android.view.View;

public final class MapNavigationClickListener implements View.OnClickListener {
    public final FeedActivity activity;

    public MapNavigationClickListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, MapActivity.class));
        this.activity.finish();
    }
}
