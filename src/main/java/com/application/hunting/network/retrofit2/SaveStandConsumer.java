/*
 * Takes an EHStand, stamps it with the team id from AppPreferences, saves it through HuntingDb,
 * then posts a MapEventCounter on the app event bus.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHStand;
import com.application.hunting.events.map.MapEventCounter;

import app.database.HuntingDb;

import java.util.function.Consumer;

public final class SaveStandConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        EHStand stand = (EHStand) obj;
        // The team id is set before saveStand, so the stored stand carries the current team.
        stand.setTeamId((long) AppPreferences.getTeamId());
        HuntingDb.saveStand(stand);
        EasyhuntApp.eventBus.post(new MapEventCounter());
    }
}
