/*
 * After positions are posted, reschedules the alive alarm and marks the posted positions as sent
 * in the local database.
 */
package com.application.hunting.network.retrofit2;

import app.database.HuntingDb;
import app.hunting.background.LocationTimers;
import com.application.hunting.dao.EHUserPosition;

import java.util.List;
import java.util.function.Consumer;

public final class MarkPositionsSentConsumer implements Consumer {
    public final List positions;

    public MarkPositionsSentConsumer(List positions) {
        this.positions = positions;
    }

    @Override
    public final void accept(Object obj) {
        Void unused = (Void) obj;
        // The alarm is rescheduled before any position is touched.
        LocationTimers.scheduleIamAliveAlarm();
        List<EHUserPosition> list = this.positions;
        for (EHUserPosition userPosition : list) {
            userPosition.setSent(Boolean.TRUE);
        }
        // An empty list skips the database write, so only the alarm is rescheduled; otherwise all
        // rows are updated in one transaction.
        if (!list.isEmpty()) {
            HuntingDb.openWritableSession().getEHUserPositionDao().updateInTx(list);
        }
    }
}
