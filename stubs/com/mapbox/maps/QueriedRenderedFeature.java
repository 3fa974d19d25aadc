package com.mapbox.maps;

import java.util.List;

/**
 * Stand-in for the Mapbox Maps SDK v11 QueriedRenderedFeature (not served): a feature found at a
 * screen point and the ids of the layers that draw it.
 */
public final class QueriedRenderedFeature {
    private final QueriedFeature queriedFeature;
    private final List<String> layers;

    public QueriedRenderedFeature(QueriedFeature queriedFeature, List<String> layers) {
        this.queriedFeature = queriedFeature;
        this.layers = layers;
    }

    public QueriedFeature getQueriedFeature() {
        return queriedFeature;
    }

    public List<String> getLayers() {
        return layers;
    }
}
