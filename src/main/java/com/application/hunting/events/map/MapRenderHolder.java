/*
 * Returns its public marker-bubble field as a SelectionChangedEvent's selection, null until set.
 */
package com.application.hunting.events.map;

import app.map.bubble.MarkerBubble;

public final class MapRenderHolder implements SelectionChangedEvent {

    public MarkerBubble renderer;

    @Override
    public MarkerBubble getSelection() {
        return renderer;
    }
}
