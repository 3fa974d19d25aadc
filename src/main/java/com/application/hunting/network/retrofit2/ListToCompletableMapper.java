/*
 * Maps a list of Garmin devices to a Completable that runs ReplaceAllGarminDevicesRunnable with
 * them on subscription.
 */
package com.application.hunting.network.retrofit2;

import app.brilario.db.GarminDeviceDao;
import app.brilario.db.ReplaceAllGarminDevicesRunnable;


import java.util.List;
import java.util.function.Function;
import io.reactivex.Completable;

public final class ListToCompletableMapper implements Function {
    public final ApiClient repository;

    public ListToCompletableMapper(final ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(final Object object) {
        final List devices = (List) object;
        // The DAO is fetched from ApiClient's database here, when the mapper is applied, not later
        // when the Completable is subscribed.
        final GarminDeviceDao garminDeviceDao = ApiClient.getDatabase().getGarminDeviceDao();
        final ReplaceAllGarminDevicesRunnable task = new ReplaceAllGarminDevicesRunnable(garminDeviceDao, devices);
        return Completable.fromRunnable(task);
    }
}
