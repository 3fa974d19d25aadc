package com.mapbox.maps;

import android.os.Handler;
import android.os.Looper;

import com.mapbox.bindgen.ExpectedFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mapbox Maps SDK v11 (legacy) OfflineRegionManager (not served): every manager
 * shares one in-memory store of regions for the process. Callbacks arrive on the main thread.
 */
public final class OfflineRegionManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<OfflineRegion> REGIONS = new ArrayList<>();
    private static long nextIdentifier = 1;

    public void createOfflineRegion(OfflineRegionGeometryDefinition definition, OfflineRegionCreateCallback callback) {
        OfflineRegion region;
        synchronized (REGIONS) {
            region = new OfflineRegion(nextIdentifier++, definition);
            REGIONS.add(region);
        }
        MAIN.post(() -> callback.run(ExpectedFactory.createValue(region)));
    }

    public void getOfflineRegions(OfflineRegionCallback callback) {
        List<OfflineRegion> copy;
        synchronized (REGIONS) {
            copy = new ArrayList<>(REGIONS);
        }
        MAIN.post(() -> callback.run(ExpectedFactory.createValue(copy)));
    }

    static void remove(OfflineRegion region) {
        synchronized (REGIONS) {
            REGIONS.remove(region);
        }
    }
}
