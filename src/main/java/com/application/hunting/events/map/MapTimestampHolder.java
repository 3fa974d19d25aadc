/*
 * Answers StandRemovedEvent's getStandId with its public timestamp field, zero until set.
 */
package com.application.hunting.events.map;

public final class MapTimestampHolder implements StandRemovedEvent {

    public long timestamp;

    @Override
    public long getStandId() {
        return timestamp;
    }
}
