/*
 * Ignores its argument and posts a new MapTimestampHolder on the app event bus, carrying the
 * timestamp given at construction.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.events.map.MapTimestampHolder;

import java.util.function.Consumer;

import eventbus.EventHub;

public final class PublishEventConsumer implements Consumer {
    public final long timestamp;

    public PublishEventConsumer(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final void accept(Object obj) {
        EventHub eventBus;
        MapTimestampHolder mapTimestampHolder;
        eventBus = EasyhuntApp.eventBus;
        mapTimestampHolder = new MapTimestampHolder();
        // The timestamp is set before posting, so subscribers receive a holder that is already
        // filled in.
        mapTimestampHolder.timestamp = this.timestamp;
        eventBus.post(mapTimestampHolder);
    }
}
