/*
 * Stamps the received EHStand with the current team id from AppPreferences and posts it, wrapped
 * in a MapStandHolder, on the app event bus.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHStand;
import com.application.hunting.events.map.MapStandHolder;

import java.util.function.Consumer;

public final class StandConsumer implements Consumer {
    @Override
    public final void accept(Object object) {
        EHStand stand = (EHStand) object;
        // The team id is set before posting, so receivers see the stand already tied to the
        // current team.
        stand.setTeamId(Long.valueOf((long) AppPreferences.getTeamId()));
        MapStandHolder event = new MapStandHolder();
        event.stand = stand;
        EasyhuntApp.eventBus.post(event);
    }
}
