package com.mapbox.common.location;

import android.content.Context;

import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.ExpectedFactory;

/**
 * Stand-in for the Mapbox common LocationServiceFactory (not served): one process-wide service whose
 * device providers read the platform LocationManager.
 */
public final class LocationServiceFactory {
    private static LocationService service;

    private LocationServiceFactory() {
    }

    public static synchronized LocationService getOrCreate() {
        if (service == null) {
            service = request -> {
                Context context = applicationContext();
                if (context == null) {
                    return ExpectedFactory.createError(new LocationError("No application context"));
                }
                return ExpectedFactory.createValue(new PlatformLocationProvider(context, request));
            };
        }
        return service;
    }

    /** The running Application, read as the SDK does without a context argument. */
    private static Context applicationContext() {
        try {
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Context) application;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
