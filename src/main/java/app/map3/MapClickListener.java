/*
 * On a click, posts a MapViewBinding event to the app-wide event bus, carrying the bubble's marker
 * and the clicked view.
 */
package app.map3;

import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.events.map.MapViewBinding;

import app.map.bubble.MarkerBubble;
import app.map.markers.MapItem;

import eventbus.EventHub;

public final class MapClickListener implements View.OnClickListener {
    public final MarkerBubble presenter;

    public MapClickListener(MarkerBubble presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        EventHub eventBus = EasyhuntApp.eventBus;
        // The marker is read at click time, so the event carries whatever marker the bubble holds
        // then.
        MapItem marker = presenter.marker;
        MapViewBinding event = new MapViewBinding();
        event.mapObject = marker;
        event.view = view;
        eventBus.post(event);
    }
}
