/*
 * Handles the result of the async save of a sync response. On success it announces that data was
 * loaded and synced, then checks each received dog position against the locally stored dogs and
 * asks for a map reload at most once. The response and repository fields must be set before the
 * callback fires, and response is read as an ActivityResponse. Errors are rethrown wrapped in a
 * RuntimeException.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHDogPosition;
import com.application.hunting.events.map.MapEventFilter;
import com.application.hunting.network.model.ActivityResponse;

import app.database.HuntingDb;
import app.database.ResultCallback;
import app.model2.DataLoadedEvent;
import syncevents.DataSyncedEvent;
import app.text.CharSequenceUtils;

import java.util.Iterator;
import java.util.List;

public final class DogPositionCallback implements ResultCallback
{
    public Object response;
    public Object repository;

    @Override
    public void onError(final Throwable cause) {
        cause.getMessage();
        throw new RuntimeException(cause);
    }

    @Override
    public void onSuccess(final Object result) {
        EasyhuntApp.eventBus.post(new DataLoadedEvent());
        EasyhuntApp.eventBus.post(new DataSyncedEvent());
        final List dogPositions = ((ActivityResponse) this.response).getDogPositions();
        if (dogPositions != null && !dogPositions.isEmpty()) {
            final List allDogs = HuntingDb.findAllDogs();
            for (final EHDogPosition position : (List<EHDogPosition>) dogPositions) {
                // Only a modified flag of exactly false skips a position; null counts as modified.
                if (position.getModified() != null && !position.getModified()) {
                    continue;
                }
                final Long dogId = position.getDogId();
                if (dogId == null) {
                    continue;
                }
                boolean found = false;
                boolean nameChanged = false;
                boolean colorChanged = false;
                final Iterator iterator = allDogs.iterator();
                while (iterator.hasNext()) {
                    final EHDog dog = (EHDog) iterator.next();
                    if (!dogId.equals(dog.getId())) {
                        continue;
                    }
                    // A blank name or colour in the position never counts as a change. For
                    // example, position name "Rex" against stored name "Max" sets nameChanged,
                    // while an empty position name leaves it false.
                    nameChanged = !CharSequenceUtils.isEmpty(position.getDogName())
                            && !position.getDogName().equals(dog.getName());
                    colorChanged = !CharSequenceUtils.isEmpty(position.getTrackColor())
                            && !position.getTrackColor().equals(dog.getTrackColor());
                    found = true;
                    break;
                }
                // An unknown dog or a changed name or track colour needs the map data reloaded
                if (!found || nameChanged || colorChanged) {
                    EasyhuntApp.eventBus.post(new MapEventFilter());
                    // Returning here means one event covers the whole batch, and later positions
                    // are not checked.
                    return;
                }
            }
        }
    }
}
