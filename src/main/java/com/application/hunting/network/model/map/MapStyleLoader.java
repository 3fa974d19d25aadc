/*
 * Reads the stored map settings synchronously and runs a fetch that repeats until it succeeds.
 * getMapStyleUrl picks the style URL for the chosen map type. fetchUntilSuccess builds a Flowable
 * from MapSettingsFetchOnSubscribe and resubscribes on each error after a delay from
 * RetryDelayFunction. Each emitted settings object then runs the caller's FragmentRunnable through
 * MapLoadCallback. The subscription is kept in one field, so cancelFetch stops only the most
 * recent fetch.
 */
package com.application.hunting.network.model.map;

import androidx.room.RxRoom;

import com.application.hunting.AppPreferences;
import com.application.hunting.database.EHRoomDB;
import com.application.hunting.map.MapType;

import app.brilario.db.MapSettingsDao;
import app.brilario.db.MapSettingsQuery;

import io.reactivex.BackpressureStrategy;

import java.util.concurrent.TimeUnit;

import app.map.FragmentRunnable;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;

public class MapStyleLoader {

    private static final long RETRY_FETCH_MAPBOX_STYLE_URLS_DELAY;
    private static final long RETRY_FETCH_HERE_COPYRIGHTS_DELAY;
    private static final long RETRY_FETCH_FIRST_ATTEMPT_DELAY;

    public static final int PLACEHOLDER;

    private Disposable fetchUntilSuccessDisposable;

    /**
     * Blocks the calling thread until the Room query for FIXED_ID finishes on Schedulers.io(). Callers
     * treat a null result as no stored settings.
     */
    public static MapSettings loadMapSettings() {
        final EHRoomDB eHRoomDB = EHRoomDB.getInstance();
        final MapSettingsDao mapSettingsDao = eHRoomDB.getGlobalMapSettingsDao();
        final MapSettingsQuery mapSettingsQuery = new MapSettingsQuery(mapSettingsDao, MapSettings.FIXED_ID);
        final io.reactivex.Maybe asMaybe = RxRoom.createMaybe(mapSettingsDao.__db, true, false, mapSettingsQuery);
        final Scheduler scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // An empty Maybe makes blockingGet return null, while a query error is rethrown on the
        // calling thread.
        return (MapSettings) asMaybe.subscribeOn(scheduler).blockingGet();
    }

    /**
     * Each branch blocks like loadMapSettings. When no row is stored, the result is an empty
     * string rather than null.
     */
    public static String getMapStyleUrl() {
        String mapStyleUrl;
        final MapType type = AppPreferences.getMapType();
        final MapType eMapNorrland = MapType.EMAP_NORRLAND;
        if (type == eMapNorrland) {
            final MapSettings mapSettings = loadMapSettings();
            mapStyleUrl = mapSettings != null ? mapSettings.getNorrlandMapboxStyleUrl() : "";
        } else {
            final MapSettings mapSettings2 = loadMapSettings();
            mapStyleUrl = mapSettings2 != null ? mapSettings2.getMapboxStyleUrl() : "";
        }
        return mapStyleUrl;
    }

    /**
     * Disposes only a live subscription and always clears the field, so repeated calls do nothing
     * and a later fetchUntilSuccess starts fresh.
     */
    public final void cancelFetch() {
        final Disposable disposable = this.fetchUntilSuccessDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            this.fetchUntilSuccessDisposable.dispose();
        }
        this.fetchUntilSuccessDisposable = null;
    }

    static {
        PLACEHOLDER = 0;
        // In milliseconds: 15000 before the first retry, 60000 between later retries while style
        // URLs are missing, and 900000 once they are stored.
        RETRY_FETCH_FIRST_ATTEMPT_DELAY = TimeUnit.SECONDS.toMillis(15L);
        RETRY_FETCH_MAPBOX_STYLE_URLS_DELAY = TimeUnit.MINUTES.toMillis(1L);
        RETRY_FETCH_HERE_COPYRIGHTS_DELAY = TimeUnit.MINUTES.toMillis(15L);
    }

    public final void fetchUntilSuccess(FragmentRunnable fragmentRunnable) {

        final long firstAttemptDelay = RETRY_FETCH_FIRST_ATTEMPT_DELAY;
        // Blocks the caller on the database read in order to choose the retry interval.
        final MapSettings mapSettings = loadMapSettings();
        // Example: with no stored row, errors on attempts 1, 2 and 3 wait 15 s, 60 s and 60 s.
        // Once both style URLs exist, the waits are 15 s, then 15 min each.
        long retryDelay = (mapSettings != null && mapSettings.hasStyleUrls()) ? RETRY_FETCH_HERE_COPYRIGHTS_DELAY : RETRY_FETCH_MAPBOX_STYLE_URLS_DELAY;
        final MapSettingsFetchOnSubscribe onSubscribe = new MapSettingsFetchOnSubscribe(this);
        final BackpressureStrategy buffer = BackpressureStrategy.BUFFER;
        final int bufferSize = Flowable.bufferSize();
        ObjectHelper.requireNonNull(buffer, "mode is null");
        // BUFFER queues items the subscriber has not yet requested instead of dropping them or
        // signalling an error.
        final Flowable createFlowable = Flowable.create(onSubscribe, buffer);
        final RetryDelayFunction delaySignal = new RetryDelayFunction(firstAttemptDelay, retryDelay);
        // Each error goes to RetryDelayFunction's handler instead of the subscriber. Every item
        // that handler emits resubscribes to the source, which runs the fetch again.
        final Flowable retrying = createFlowable.retryWhen(delaySignal);
        final MapLoadCallback callback = new MapLoadCallback(fragmentRunnable);
        // Errors are not handled, and the subscriber requests Long.MAX_VALUE, so emissions are never
        // held back by demand. cancelFetch disposes only the subscription stored here, which is the
        // latest one started.
        this.fetchUntilSuccessDisposable = retrying.subscribe(callback);
    }
}
