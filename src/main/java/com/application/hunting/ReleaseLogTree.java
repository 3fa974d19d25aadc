package com.application.hunting;

import android.util.Log;

import timber.log.Timber;

/**
 * Logging tree planted in release builds.
 */
public final class ReleaseLogTree extends Timber.Tree {

    /** Only warnings and errors reach the system log. */
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority >= Log.WARN) {
            Log.println(priority, tag, message);
        }
    }
}
