package com.application.hunting.events.map;

import app.map.bubble.MarkerBubble;

public final class MapRenderHolder {

    /**
     * Public and mutable; null until a caller assigns it.
     */
    public MarkerBubble renderer;
}
