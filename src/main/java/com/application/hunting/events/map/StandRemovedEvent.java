package com.application.hunting.events.map;

/**
 * Posted when a stand has been deleted on the server; the map removes it locally.
 */
public final class StandRemovedEvent {

    /**
     * Id of the deleted stand.
     */
    public final long standId;

    public StandRemovedEvent(long standId) {
        this.standId = standId;
    }
}
