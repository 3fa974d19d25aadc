/*
 * Holds the interval, accuracy and displacement set on the Builder; build copies them as given, so
 * any part never set stays null.
 */
package com.mapbox.common.location;

/**
 * Stand-in for the Mapbox common LocationProviderRequest (not served): interval, accuracy and the
 * smallest move (metres) between updates. A null or negative displacement means unset.
 */
public final class LocationProviderRequest {
    private final IntervalSettings interval;
    private final AccuracyLevel accuracy;
    private final Float displacement;

    LocationProviderRequest(IntervalSettings interval, AccuracyLevel accuracy, Float displacement) {
        this.interval = interval;
        this.accuracy = accuracy;
        this.displacement = displacement;
    }

    public IntervalSettings getInterval() {
        return interval;
    }

    public AccuracyLevel getAccuracy() {
        return accuracy;
    }

    public Float getDisplacement() {
        return displacement;
    }

    public static final class Builder {
        private IntervalSettings interval;
        private AccuracyLevel accuracy;
        private Float displacement;

        public Builder interval(IntervalSettings interval) {
            this.interval = interval;
            return this;
        }

        public Builder accuracy(AccuracyLevel accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder displacement(Float displacement) {
            this.displacement = displacement;
            return this;
        }

        public LocationProviderRequest build() {
            return new LocationProviderRequest(interval, accuracy, displacement);
        }
    }
}
