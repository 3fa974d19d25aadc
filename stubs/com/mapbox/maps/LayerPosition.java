package com.mapbox.maps;

/**
 * Stand-in for the Mapbox Maps SDK v11 LayerPosition (not served): where a new layer goes, directly
 * above one layer, directly below one, or at an index. All null puts it on top.
 */
public final class LayerPosition {
    private final String above;
    private final String below;
    private final Integer at;

    public LayerPosition(String above, String below, Integer at) {
        this.above = above;
        this.below = below;
        this.at = at;
    }

    public String getAbove() {
        return above;
    }

    public String getBelow() {
        return below;
    }

    public Integer getAt() {
        return at;
    }
}
