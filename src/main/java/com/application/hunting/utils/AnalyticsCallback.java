/*
 * Acts as a network callback that ignores both results, a supplier that returns a Long read from
 * ub_2.b.b() after calling sb_2.e.get(), and a selection listener that posts each chosen index on
 * the app event bus as a new PendingIndex.
 */
package com.application.hunting.utils;

import network.ResponseCallback;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;
import com.google.android.gms.internal.measurement.sb_2;
import com.google.android.gms.internal.measurement.ub_2;

import app.ui.dialogs.PendingIndex;

import eventbus.EventHub;

import flags.ListConstants;
import flags.ObjectSupplier;

import java.util.List;

import app.map.events.SelectionListener;

public final class AnalyticsCallback implements ResponseCallback, ObjectSupplier, SelectionListener {
    @Override
    public void onSuccess(Object obj) {
    }

    @Override
    public void onError(EHAPIError error) {
    }

    @Override
    public Object get() {
        List list = ListConstants.ENTRIES;
        sb_2.e.get();
        // The cast expects a Long, so a value of any other type throws ClassCastException here.
        Long value = (Long) ub_2.b.b();
        return value;
    }

    @Override
    public void onItemSelected(int index)
    {
        // Each selection gets its own PendingIndex, so an event posted earlier is not changed by a
        // later selection.
        EventHub bus = EasyhuntApp.eventBus;
        PendingIndex pendingIndex = new PendingIndex();
        pendingIndex.index = index;
        bus.post(pendingIndex);
    }

}
