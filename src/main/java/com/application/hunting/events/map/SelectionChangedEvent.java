package com.application.hunting.events.map;

import app.map.bubble.MarkerBubble;

/**
 * Posted when the selected marker bubble on the map changes.
 */
public final class SelectionChangedEvent {

    /**
     * The newly selected bubble; null clears the selection.
     */
    public final MarkerBubble selection;

    public SelectionChangedEvent(MarkerBubble selection) {
        this.selection = selection;
    }
}
