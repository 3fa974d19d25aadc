package com.mapbox.maps.plugin.animation;

/**
 * Stand-in for the Mapbox Maps SDK v11 MapAnimationOptions (not served): how long a camera
 * animation runs, in milliseconds. A null duration means the default.
 */
public final class MapAnimationOptions {
    private final Long duration;

    private MapAnimationOptions(Long duration) {
        this.duration = duration;
    }

    public Long getDuration() {
        return duration;
    }

    public static final class Builder {
        private Long duration;

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public MapAnimationOptions build() {
            return new MapAnimationOptions(duration);
        }
    }
}
