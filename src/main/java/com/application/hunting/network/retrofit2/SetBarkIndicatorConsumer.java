/*
 * After a Void completion, copies the bark indicator into the locally stored tracker for the given
 * device id.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHTracker;

import app.database.HuntingDb;

import java.util.function.Consumer;

public final class SetBarkIndicatorConsumer implements Consumer {

    public final String deviceId;
    public final String indicator;

    public SetBarkIndicatorConsumer(final String deviceId1, final String indicator1) {
        deviceId = deviceId1;
        indicator = indicator1;
    }

    @Override
    public final void accept(Object o) {
        Void v = (Void) o;
        EHTracker tracker = HuntingDb.findTrackerByDeviceId(deviceId);
        // With no stored tracker for the device, nothing is written and no tracker is inserted.
        if (tracker != null) {
            tracker.setBarkIndicator(indicator);
            // Rewrites the row of the tracker just loaded, whose only change is the indicator.
            HuntingDb.openWritableSession().getEHTrackerDao().update(tracker);
        }
    }
}
