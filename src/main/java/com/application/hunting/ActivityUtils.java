package com.application.hunting;

import android.content.Context;
import android.content.Intent;

/**
 * Activity navigation helpers.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Starts the app's launcher activity with the given intent flags; does nothing when the
     * package has no launcher activity.
     */
    public static void goToMain(Context context, int flags) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(flags);
            context.startActivity(intent);
        }
    }
}
