/*
 * Prepares a sync response and hands it to an asynchronous greenDAO transaction. User positions
 * are marked sent and chat messages get the current team id; then SyncPositionsTask saves the
 * response while DogPositionCallback receives the outcome. run() returns once the work is queued,
 * so completion is seen only through the callback.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHChatMessage;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.network.model.ActivityResponse;

import app.database.AsyncResultDispatcher;
import app.database.HuntingDb;
import app.database.SyncPositionsTask;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.async.AsyncSession;

import java.util.List;

public final class SyncChatAndPositionsTask implements Runnable
{
    public final ApiClient repository;
    public final ActivityResponse syncResponse;

    public SyncChatAndPositionsTask(final ApiClient repository, final ActivityResponse syncResponse) {
        this.repository = repository;
        this.syncResponse = syncResponse;
    }

    @Override
    public final void run() {
        final ApiClient repository = this.repository;
        final ActivityResponse syncResponse = this.syncResponse;
        // With a null response the stamping is skipped, but the callback and the save are still
        // set up.
        if (syncResponse != null) {
            final long teamId = AppPreferences.getTeamId();
            if (syncResponse.getPositions() != null) {
                for (final EHUserPosition position : (List<EHUserPosition>) syncResponse.getPositions()) {
                    position.setSent(Boolean.TRUE);
                }
            }
            if (syncResponse.getChatmessages() != null) {
                for (final EHChatMessage message : (List<EHChatMessage>) syncResponse.getChatmessages()) {
                    message.setTeamId(teamId);
                }
            }
        }
        final DogPositionCallback dogPositionCallback = new DogPositionCallback();
        dogPositionCallback.repository = repository;
        dogPositionCallback.response = syncResponse;
        final AbstractDaoSession session = HuntingDb.openWritableSession();
        // If the first request yields no session, one more request is made before starting the
        // async session.
        final AsyncSession startAsyncSession = (session == null ? HuntingDb.openWritableSession() : session).startAsyncSession();
        // The listener is attached before runInTx so that the result of this operation reaches the
        // callback.
        startAsyncSession.setListener(new AsyncResultDispatcher(dogPositionCallback));
        startAsyncSession.runInTx(new SyncPositionsTask(syncResponse));
    }
}
