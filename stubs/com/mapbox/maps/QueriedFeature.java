package com.mapbox.maps;

import com.mapbox.geojson.Feature;

/**
 * Stand-in for the Mapbox Maps SDK v11 QueriedFeature (not served): a feature and the source it
 * came from.
 */
public final class QueriedFeature {
    private final Feature feature;
    private final String source;

    public QueriedFeature(Feature feature, String source) {
        this.feature = feature;
        this.source = source;
    }

    public Feature getFeature() {
        return feature;
    }

    public String getSource() {
        return source;
    }
}
