package com.mapbox.common.location;

/**
 * Stand-in for the Mapbox common IntervalSettings (not served): the wanted and the shortest time
 * between location updates, in milliseconds. A null or negative value means unset.
 */
public final class IntervalSettings {
    private final Long interval;
    private final Long minimumInterval;

    IntervalSettings(Long interval, Long minimumInterval) {
        this.interval = interval;
        this.minimumInterval = minimumInterval;
    }

    public Long getInterval() {
        return interval;
    }

    public Long getMinimumInterval() {
        return minimumInterval;
    }

    public static final class Builder {
        private Long interval;
        private Long minimumInterval;

        public Builder interval(Long interval) {
            this.interval = interval;
            return this;
        }

        public Builder minimumInterval(Long minimumInterval) {
            this.minimumInterval = minimumInterval;
            return this;
        }

        public IntervalSettings build() {
            return new IntervalSettings(interval, minimumInterval);
        }
    }
}
