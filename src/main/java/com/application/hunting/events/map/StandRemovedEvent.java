package com.application.hunting.events.map;

/**
 * Posted when a stand has been deleted on the server, as MapTimestampHolder; the map removes it
 * locally.
 */
public interface StandRemovedEvent {

    /**
     * Id of the deleted stand.
     */
    long getStandId();
}
