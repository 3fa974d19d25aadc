/*
 * Stores one boolean under a name in the given preferences, committed asynchronously through
 * apply.
 */
package com.application.hunting;

import android.content.SharedPreferences;

public abstract class PreferenceWriter {

    public static void putBoolean2(SharedPreferences prefs, String name, boolean value) {
        prefs.edit().putBoolean(name, value).apply();

    }
}
