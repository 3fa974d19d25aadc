package com.application.hunting.events.map;

import app.map.bubble.MarkerBubble;

/**
 * Posted when the selected marker bubble on the map changes: as MapRenderHolder when a layer
 * shows an item's bubble.
 */
public interface SelectionChangedEvent {

    /**
     * The newly selected bubble; null clears the selection.
     */
    MarkerBubble getSelection();
}
