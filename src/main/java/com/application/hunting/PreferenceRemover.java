/*
 * Deletes one key from the given shared preferences, committing the edit asynchronously through
 * apply.
 */
package com.application.hunting;

import android.content.SharedPreferences;

public abstract class PreferenceRemover {

    public static void removeValue(SharedPreferences prefs, String key) {
        prefs.edit().remove(key).apply();

    }
}
