/*
 * Options hold whatever the builder held at build(); unlike the SDK, whose builder's
 * annotatedFeature takes an AnnotatedFeature that can also name a layer feature, this stub ties an
 * annotation to a geometry only.
 */
package com.mapbox.maps;

import com.mapbox.geojson.Geometry;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Mapbox Maps SDK v11 ViewAnnotationOptions (not served): where a view annotation
 * is tied to (a point geometry), its anchors, overlap switches and visibility. The Kotlin
 * extension {@code geometry(..)} sets the geometry.
 */
public final class ViewAnnotationOptions {
    private final Geometry geometry;
    private final List<ViewAnnotationAnchorConfig> variableAnchors;
    private final Boolean allowOverlap;
    private final Boolean allowOverlapWithPuck;
    private final Boolean visible;

    private ViewAnnotationOptions(Builder builder) {
        this.geometry = builder.geometry;
        this.variableAnchors = builder.variableAnchors;
        this.allowOverlap = builder.allowOverlap;
        this.allowOverlapWithPuck = builder.allowOverlapWithPuck;
        this.visible = builder.visible;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public List<ViewAnnotationAnchorConfig> getVariableAnchors() {
        return variableAnchors;
    }

    public Boolean getAllowOverlap() {
        return allowOverlap;
    }

    public Boolean getAllowOverlapWithPuck() {
        return allowOverlapWithPuck;
    }

    public Boolean getVisible() {
        return visible;
    }

    public static final class Builder {
        private Geometry geometry;
        private List<ViewAnnotationAnchorConfig> variableAnchors = Collections.emptyList();
        private Boolean allowOverlap;
        private Boolean allowOverlapWithPuck;
        private Boolean visible;

        /** The geometry the annotation is tied to. */
        public Builder annotatedFeature(Geometry geometry) {
            this.geometry = geometry;
            return this;
        }

        public Builder variableAnchors(List<ViewAnnotationAnchorConfig> variableAnchors) {
            this.variableAnchors = variableAnchors;
            return this;
        }

        public Builder allowOverlap(Boolean allowOverlap) {
            this.allowOverlap = allowOverlap;
            return this;
        }

        public Builder allowOverlapWithPuck(Boolean allowOverlapWithPuck) {
            this.allowOverlapWithPuck = allowOverlapWithPuck;
            return this;
        }

        public Builder visible(Boolean visible) {
            this.visible = visible;
            return this;
        }

        public ViewAnnotationOptions build() {
            return new ViewAnnotationOptions(this);
        }
    }
}
