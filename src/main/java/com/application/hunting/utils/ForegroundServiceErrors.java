/*
 * Tells whether a runtime exception is the platform's refusal to start a foreground service.
 */
package com.application.hunting.utils;

import android.app.ForegroundServiceStartNotAllowedException;

public abstract class ForegroundServiceErrors {

    public static boolean isForegroundServiceStartNotAllowed(RuntimeException e) {
        return e instanceof ForegroundServiceStartNotAllowedException;
    }
}
