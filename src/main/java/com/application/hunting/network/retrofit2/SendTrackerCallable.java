/*
 * Defers creating a tracker. call() sends tracker.forSending() rather than the tracker itself, and
 * because this runs inside call(), it reflects the tracker's state at that moment.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.network.model.brilario.ZalvoTor;

import java.util.concurrent.Callable;

public final class SendTrackerCallable implements Callable {

    public final ApiClient repository;
    public final ZalvoTor tracker;

    public SendTrackerCallable(final ApiClient repository1, final ZalvoTor tracker1) {
        repository = repository1;
        tracker = tracker1;
    }

    @Override
    public final Object call() {
        return repository.api.createTracker(tracker.forSending());
    }
}
