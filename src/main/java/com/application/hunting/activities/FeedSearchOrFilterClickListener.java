/*
 * Handles two kinds of click chosen by the type given at construction. Type 0 closes the search
 * fragment on a FeedActivity. Any other type posts the tapped map choice as a MapCountHolder event
 * and then dismisses a MapTypeDialogFragment.
 */
package com.application.hunting.activities;

import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.events.map.MapCountHolder;

import app.ui.dialogs.MapTypeDialogFragment;

public final class FeedSearchOrFilterClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public FeedSearchOrFilterClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ((FeedActivity) this.target).removeFragment("com.application.hunting.feed.search.SearchFragment");
                return;
            }
            default: {
                // Here target must be a MapTypeDialogFragment and the view tag an Integer; a
                // missing tag throws NullPointerException on unboxing.
                MapTypeDialogFragment fragment = (MapTypeDialogFragment) this.target;
                // The clicked view's tag carries the selected value
                int intValue = (Integer) view.getTag();
                eventbus.EventHub eventBus = EasyhuntApp.eventBus;
                MapCountHolder event = new MapCountHolder();
                event.count = intValue;
                eventBus.post(event);
                fragment.dismiss();
                return;
            }
        }
    }
}
