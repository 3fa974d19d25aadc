package com.application.hunting.network.model;

import org.joda.time.DateTime;

public class ReportsFragmentBuilder {

    // Creation time of this builder (epoch time in seconds)
    private final long updated;

    /**
     * Captures creation time once, in seconds. The division truncates, e.g. 1234567 ms gives 1234.
     */
    public ReportsFragmentBuilder() {
        DateTime dateTime = DateTime.now();
        long dateTimeMillis = dateTime.getMillis();
        updated = dateTimeMillis / 1000;
    }
}
