/*
 * Writes a transmission interval onto the locally stored tracker with the given device id.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHTracker;
import app.database.HuntingDb;

import java.util.function.Consumer;

public final class UpdateTransmissionIntervalConsumer implements Consumer {
    public final float interval;

    public final String deviceId;

    public UpdateTransmissionIntervalConsumer(String deviceId, float interval) {
        this.deviceId = deviceId;
        this.interval = interval;
    }

    @Override
    public final void accept(Object obj) {
        Void unused = (Void) obj;
        EHTracker findTrackerByDeviceId = HuntingDb.findTrackerByDeviceId(this.deviceId);
        // If no tracker matches the device id, nothing is written.
        if (findTrackerByDeviceId != null) {
            findTrackerByDeviceId.setTransmissionInterval(this.interval);
            // The change is persisted with a single update on a writable session.
            HuntingDb.openWritableSession().getEHTrackerDao().update(findTrackerByDeviceId);
        }
    }
}
